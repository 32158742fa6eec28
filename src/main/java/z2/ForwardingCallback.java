/*
 * Adapts one stored delegate to several unrelated callback interfaces, and each method casts the
 * delegate to the type its own caller supplied. SerialExecutor uses then(Task) to chain runnables:
 * the delegate runs and a completed task lets the next link start. then(Object) hands the delegate
 * back as a finished task, and create turns a single EventListener into an OkHttp factory.
 * onAdRevenuePaid and onClose react to ad revenue reports and to a search view closing.
 */
package z2;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.SearchView;


import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.brarora.AdViewHolder;


// Shared callback object; each interface method serves one caller. The callbacks that only
// reached BidMachine player or Vungle internals, which no caller built, are left out.
public final class ForwardingCallback implements Continuation, SuccessContinuation,
        SearchView.OnCloseListener, MaxAdRevenueListener, EventListener.Factory {

    public final int type;
    public final Object delegate;

    /**
     * The incoming task is never read, and continueWithTask calls this whether the previous link
     * succeeded or failed, so each queued runnable runs even after an earlier one failed.
     */
    @Override
    public final Object then(Task task) {
        ((Runnable) this.delegate).run();
        return Tasks.forResult(null);
    }

    /**
     * No callback left here looks at type (the BidMachine player callbacks that did are left out).
     * Each casts delegate to its own expected class, so a mismatched delegate fails with
     * ClassCastException.
     */
    public ForwardingCallback(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * The success value p0 is ignored; the result is always a completed task holding the delegate.
     */
    @Override
    public final Task then(Object p0) {
        return Tasks.forResult(delegate);
    }

    /**
     * The factory hands back the same listener instance for every call, so all calls share one
     * EventListener.
     */
    @Override
    public final EventListener create(Call call) {
        return Util.asFactory(
                (EventListener) this.delegate
        ).create(call);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        AdViewHolder adViewHolder = (AdViewHolder) delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        // getRevenue returns a double, and it is narrowed to float only for the printed line.
        float revenue = (float) maxAd.getRevenue();
        System.out.println("Revenue: " + revenue);
        try {
            // Only positive revenue enters the block, and any exception raised inside it is
            // printed rather than thrown back to the ad SDK.
            if (maxAd.getRevenue() > 0.0) {
                Context context = adViewHolder.context;
                maxAd.getRevenue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onClose() {
        FileManagerDetailsFragment fileManagerDetailsFragment = (FileManagerDetailsFragment) delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                fileManagerDetailsFragment,
                "this$0"
        );
        FileManagerDetailsViewModel fileManagerDetailsViewModel =
                fileManagerDetailsFragment.viewModel;
        // viewModel is a late-initialized property; when it is unset, the helper throws
        // UninitializedPropertyAccessException, so the throw after it is never reached.
        if (fileManagerDetailsViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Clears the pending event first and then leaves selection mode, reading viewModel again
        // with the same unset check.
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
        // Returning false tells SearchView to go on with its default close handling: clearing the
        // query and collapsing.
        return false;
    }

}
