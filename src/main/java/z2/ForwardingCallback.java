package z2;

import android.content.Context;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.widget.SearchView;

import app.prefs.i0_2;
import app.prefs.j0_2;
import app.prefs.l_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel;
import com.vungle.ads.internal.platform.AndroidPlatform;

import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper;
import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.utils.lazy.LazyValue;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.brarora.AdViewHolder;

import y3.CalibrationResult;
import y3.ProximityCalibrationState;
import y3.StepCalibrationState;

// Shared callback object; `type` picks the behaviour where one interface method serves several cases
public final class ForwardingCallback implements Continuation, SuccessContinuation, o1.d_2,
        SearchView.OnCloseListener, MaxAdRevenueListener, OnSuccessListener, ListenerSet.IterationFinishedEvent, ListenerSet.Event,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter,
        LazyValue, EventListener.Factory {

    public final int type;
    public final Object delegate;

    @Override
    public final void invoke(Object p0) {
        // Type 7 treats delegate as Tracks. Every other value, including unknown ones, treats it
        // as MediaMetadata.
        switch (this.type) {
            case 7:
                SimpleBasePlayer.v(
                        (Tracks) this.delegate,
                        (Player.Listener) p0
                );
                break;

            default:
                SimpleBasePlayer.o(
                        (MediaMetadata) this.delegate,
                        (Player.Listener) p0
                );
                break;
        }
    }

    /**
     * The Tasks API runs this whether the previous task succeeded or failed, so the runnable
     * always runs. If it throws, the returned task fails instead.
     */
    @Override
    public final Object then(Task task) {
        ((Runnable) this.delegate).run();
        return Tasks.forResult(null);
    }

    @Override
    public final void invoke(Object p0, FlagSet p1) {
        SimpleBasePlayer.Y(
                (SimpleBasePlayer) this.delegate,
                (Player.Listener) p0,
                p1
        );
    }

    /**
     * Only invoke(Object) looks at type. Every other callback ignores it and casts delegate to its
     * own expected class, so a mismatched delegate fails with ClassCastException.
     */
    public ForwardingCallback(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Completes at once with the delegate as the result, whatever value arrives in p0.
     */
    @Override
    public final Task then(Object p0) {
        ProximityCalibrationState state = (ProximityCalibrationState) delegate;
        CalibrationResult result = (CalibrationResult) p0;
        int[] codes = StepCalibrationState.codes;
        return Tasks.forResult(state);
    }

    @Override
    public final Object apply(Object p0) {
        l_2 logger = (l_2) delegate;
        i0_2 event = (i0_2) p0;
        // Throws NullPointerException on a null delegate before any encoding happens.
        logger.getClass();
        // The event is logged as text at debug level, then returned as bytes in the charset passed
        // to getBytes.
        String encoded = j0_2.b_3.g(event);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
        byte[] bytes = encoded.getBytes(ja.a_2.a);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final EventListener create(Call call) {
        return Util.b(
                (EventListener) this.delegate,
                call
        );
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition p0) {
        return RandomTrackSelection.Factory.a(
                (RandomTrackSelection.Factory) this.delegate,
                p0
        );
    }

    @Override
    public final Object get() {
        return VideoPlayerActivity.a((VideoPlayerActivity) delegate);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        AdViewHolder adViewHolder = (AdViewHolder) delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        // Narrowing to float can drop digits of the double revenue in the printed line.
        float revenue = (float) maxAd.getRevenue();
        System.out.println("Revenue: " + revenue);
        try {
            if (maxAd.getRevenue() > 0.0) {
                Context context = adViewHolder.context;
                maxAd.getRevenue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears pending events, then leaves selection mode. Returning false lets SearchView still run
     * its default close behaviour of clearing and dismissing.
     */
    @Override
    public final boolean onClose() {
        FileManagerDetailsFragment fileManagerDetailsFragment = (FileManagerDetailsFragment) delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                fileManagerDetailsFragment,
                "this$0"
        );
        FileManagerDetailsViewModel fileManagerDetailsViewModel =
                fileManagerDetailsFragment.viewModel;
        // viewModel is read and null-checked separately before each use. Reaching throw null
        // raises NullPointerException.
        if (fileManagerDetailsViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        fileManagerDetailsViewModel.events.setValue(null);
        FileManagerDetailsViewModel fileManagerDetailsViewModel2 =
                fileManagerDetailsFragment.viewModel;
        if (fileManagerDetailsViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        fileManagerDetailsViewModel2.isSelectionMode.setValue(
                Boolean.FALSE
        );
        return false;
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.delegate, display);
    }

    @Override
    public final void onSuccess(Object p0) {
        AndroidPlatform.a(
                (AndroidPlatform) delegate,
                (AppSetIdInfo) p0
        );
    }

    /**
     * Converts a time in microseconds to a FLAC sample index for the binary search. For example,
     * 1,000,000 µs at 44,100 Hz gives sample 44,100.
     */
    @Override
    public final long timeUsToTargetTime(long j) {
        return ((FlacStreamMetadata)this.delegate).getSampleNumber(j);
    }

}
