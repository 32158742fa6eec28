/*
 * Coroutine body that copies the junk size and calibration state held by a LoadingDialog into the
 * MainViewModel of a ProgressFragment. invoke builds a fresh instance through create and runs
 * invokeSuspend at once. invokeSuspend finishes without suspending and returns Unit.
 */
package app.progress;

import androidx.lifecycle.MutableLiveData;

import dialog.LoadingDialog;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.progress.ProgressFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressStateSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressFragment this_;
    public final LoadingDialog $loadingDialog;

    public ProgressStateSyncJob(ProgressFragment $receiver, LoadingDialog $loadingDialog, Continuation continuation) {
        super(2, continuation);
        this.this_ = $receiver;
        this.$loadingDialog = $loadingDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any state is posted.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.this_.mainViewModel;
        if (mainViewModel != null) {
            MutableLiveData junkSize = mainViewModel.junkSize;
            // postValue hands the values to the main thread, so this body may run on a background
            // dispatcher. Junk size is posted before calibration state.
            junkSize.postValue(this.$loadingDialog.getJunkSize());
            MainViewModel mainViewModel2 = this.this_.mainViewModel;
            if (mainViewModel2 != null) {
                mainViewModel2.calibrationState.postValue(this.$loadingDialog.getCalibrationState());
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // A null mainViewModel at the first read throws UninitializedPropertyAccessException, and
        // nothing is posted.
        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
        throw null;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new job bound to the same fragment and dialog, with the given
        // continuation.
        return new ProgressStateSyncJob(this.this_, this.$loadingDialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressStateSyncJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
