package splash;

import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.splash.SplashFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import app.coroutines.internal.FunctionLambda;

import loading.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.prompt.AppPrefs;

/**
 * Posts the junk size and calibration state to the main view model.
 */
public final class LoadSplashDataContinuation extends FunctionLambda implements Function2<Object, Object, Object> {

  /**
   * The fragment is read at run time, not capture time, so its mainViewModel must be injected by
   * then.
   */
  public final SplashFragment fragment;
  public final LoadingDialog modelSource;

  public LoadSplashDataContinuation(SplashFragment fragment, LoadingDialog modelSource, Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
    this.modelSource = modelSource;
  }

  @Override
  public Continuation create(Object obj, Continuation continuation) {
    return new LoadSplashDataContinuation(fragment, modelSource, continuation);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    // Builds a fresh instance and runs it to completion at once, because the body never suspends.
    LoadSplashDataContinuation continuation = (LoadSplashDataContinuation) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failed resume value before anything is posted.
    AppPrefs.throwOnFailure(obj);
    SplashFragment fragment = this.fragment;
    MainViewModel mainViewModel = fragment.mainViewModel;
    // mainViewModel is a late-init field. Reading it before injection throws instead of yielding
    // null.
    if (mainViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
      throw null;
    }
    // Junk size is posted before calibration state. The field is read again before the second
    // post, so each value is checked separately.
    mainViewModel.junkSize.postValue(modelSource.getJunkSize());
    MainViewModel mainViewModel2 = fragment.mainViewModel;
    if (mainViewModel2 != null) {
      mainViewModel2.calibrationState.postValue(modelSource.getCalibrationState());
      return Unit.INSTANCE;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
    throw null;
  }
}
