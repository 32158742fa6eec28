package app.sensors.result;

/**
 * The fragment component's injector for SuccessLastFragment: HiltBaseFragment casts the component to it on the first
 * attach. The fragment has no injected members, so it declares no inject method.
 */
public interface SuccessLastInjector {
}
