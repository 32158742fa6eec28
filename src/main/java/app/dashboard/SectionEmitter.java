/*
 * Flow collectors that accept each emitted value and discard it. Twelve shared instances, STEP_0
 * to STEP_11, differ only by index. Every branch of emit does the same work: it casts the value to
 * LoadState and returns Unit.INSTANCE at once, so collection never suspends here.
 */
package app.dashboard;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.data.LoadState;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * No-op flow collectors; each instance casts the emitted value and returns Unit.
 */
public final class SectionEmitter implements FlowCollector {
  ;

  public static final SectionEmitter STEP_0 = new SectionEmitter(0);

  public static final SectionEmitter STEP_1 = new SectionEmitter(1);

  public static final SectionEmitter STEP_2 = new SectionEmitter(2);

  public static final SectionEmitter STEP_3 = new SectionEmitter(3);

  public static final SectionEmitter STEP_4 = new SectionEmitter(4);

  public static final SectionEmitter STEP_5 = new SectionEmitter(5);

  public static final SectionEmitter STEP_6 = new SectionEmitter(6);

  public static final SectionEmitter STEP_7 = new SectionEmitter(7);

  public static final SectionEmitter STEP_8 = new SectionEmitter(8);

  public static final SectionEmitter STEP_9 = new SectionEmitter(9);

  public static final SectionEmitter STEP_10 = new SectionEmitter(10);

  public static final SectionEmitter STEP_11 = new SectionEmitter(11);

  /**
   * Selects the switch branch in emit; 11 and above, as well as negative values, land in the
   * default branch.
   */
  public final int index;

  public SectionEmitter(int index) {
    this.index = index;
  }

  @Override
  public Object emit(Object o, Continuation continuation) {
    // Returning Unit directly, not the suspended marker, tells the caller the emission finished
    // synchronously.
    Unit unit = Unit.INSTANCE;
    switch (index) {
      case 0: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 1: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 2: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 3: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 4: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 5: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 6: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 7: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 8: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 9: {
        LoadState item = (LoadState) o;
        return unit;
      }
      case 10: {
        LoadState item = (LoadState) o;
        return unit;
      }
      default: {
        LoadState item = (LoadState) o;
        return unit;
      }
    }
  }
}
