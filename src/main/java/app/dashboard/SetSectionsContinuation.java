/*
 * Coroutine block that publishes a list of sections to DashboardViewModel's sensors holder. invoke
 * builds a fresh instance through create and runs its body straight away. The body never suspends,
 * so it always completes with Unit.
 */
package app.dashboard;

import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import app.coroutines.internal.FunctionLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class SetSectionsContinuation extends FunctionLambda implements Function2<Object, Object, Object> {

  public final DashboardViewModel viewModel;
  public final List sections;

  public SetSectionsContinuation(DashboardViewModel viewModel, List sections, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.sections = sections;
  }

  @Override
  public Continuation create(Object obj, Continuation continuation) {
    // Each call makes a new instance with the same view model and list, so the block can be
    // started more than once.
    return new SetSectionsContinuation(viewModel, sections, continuation);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    SetSectionsContinuation continuation = (SetSectionsContinuation) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed value is a failure result, before the view model is touched.
    ResultKt.throwOnFailure(obj);
    viewModel.sensors.setValue(sections);
    return Unit.INSTANCE;
  }
}
