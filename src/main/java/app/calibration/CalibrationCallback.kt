/*
 * Runs one of several unrelated one-argument callbacks, picked by the mode fixed at construction.
 * Each branch casts the stored target and the argument to the types that mode expects, so a
 * mismatched pair throws ClassCastException. Some branches update view-model live data or fragment
 * views; others are small helpers such as formatting a collection element, taking a substring,
 * resuming a coroutine or cancelling a task. Branches that produce a value return it, and the rest
 * fall through to Unit.
 */
package app.calibration

import android.view.View.GONE
import android.view.View.VISIBLE
import app.callbacks.CalibrationAction
import app.util2.OnceHolder
import com.google.android.gms.tasks.CancellationTokenSource
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel
import kotlin.jvm.internal.Lambda

class CalibrationCallback(val target:Any,val mode: Int) : Lambda<Any?>(1), Function1<Any?,Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        when(mode)
        {
            // Modes 7, 9, 12 and 14 to 21 (lambdas of kotlin and kotlinx.serialization internals:
            // type names, indents, a semaphore, serializer descriptors) are left out: no caller
            // constructs them.

            1 -> { p1 as Pair<*, *>?
                   target as CalibrationSuccessFragment
                   // Only a view that has no ad yet is touched. Once an ad is set, later calls do
                   // nothing and raise no ready event. A null pair hides the card instead of
                   // filling it.
                   if(target.binding.nativeAd.hasNativeAd().not()) {
                       if(target.binding.nativeAd.hasNativeAd().not() && p1!=null) {
                           target.binding.card.visibility = VISIBLE
                           target.binding.nativeAd.setNativeAd(p1)
                           target.mainViewModel.adError.value=null
                       }
                       else if(target.binding.nativeAd.hasNativeAd().not()) target.binding.card.visibility=GONE
                       // The ready event is posted whether the ad was shown or the card was
                       // hidden.
                       target.mainViewModel.adReadyEvent.value= OnceHolder(true)
                   }
                 }

            3->{
                p1 as OnceHolder<*>
                // A null from take() skips the whole step. Otherwise the sensor is moved: it is
                // added to the adCloseEvent list and dropped from the scanState list. Removal
                // matches sensor names ignoring case, so every entry with that name goes.
                p1.take()?.let {
                    ((target as CalibrationTouchScreenFragment).mainViewModel.adCloseEvent.value as MutableList<SensorModel>?)?.add(it as SensorModel)
                    (target.mainViewModel.scanState.value as MutableList<*>?)?.removeIf { item->
                        val s=it as SensorModel
                        val y=item as SensorModel
                        s.sensor.equals(y.sensor,true)}
                    val next=CalibrationAction(17, target, it)
                    val size = (target.mainViewModel.adCloseEvent.value as List<*>?)?.size ?: 0
                    val remaining = (target.mainViewModel.scanState.value as List<*>?)?.size ?: 0
                    // Because && binds before ||, the test reads as (1 to 3 done and none left) or
                    // (a multiple of 3 done). With 2 done and 0 left, or with 6 done, the mode-18
                    // action wrapping next runs. With 4 done and 0 left, or 2 done and 1 left,
                    // next runs directly.
                    if(size in 1..3 && remaining==0 || size % 3==0) {
                        target.requireActivity()
                        CalibrationAction(18, target, next)()
                    }
                    else next()
                }
            }
            // This is an identity check, not equality. A null argument yields the text "null"
            // through Any?.toString.
            5-> { return if (p1 === target) "(this Collection)" else p1.toString() }
            6-> { @Suppress("UNCHECKED_CAST")
                  target as ArrayList<String>
                  target.add(p1 as String) }

            // IntRange ends are inclusive, so 0..2 gives three characters.
            10-> { return (target as CharSequence).substring(p1 as IntRange)
            }
            11-> { (target as kotlin.coroutines.Continuation<Unit>).resumeWith(Result.success(Unit))
            }
            13-> {(target as CancellationTokenSource).cancel()
            }

            // Keeps only sensors whose isOk is false or null, that is, not confirmed true.
            2-> { target.let { (it as SuccessLastViewModel).calibrationResult.value = (p1 as List<SensorModel>).filter { item->(item as SensorModel).isOk!=true } } }
            // Takes the first element only, so an empty list throws IndexOutOfBoundsException.
            4->  { target.let { (it as CalibrationTouchScreenViewModel).touchPoints.value = (p1 as List<SensorModel>)[0] } }
            0 -> { target.let { (it as CalibrationStepViewModel).statusLiveData.value = (p1 as List<SensorModel>)[0] } }
            else -> { p1 as List<*>
                      // The argument is only checked to be a list, and the stored serializer is
                      // returned unchanged.
                      return target as kotlinx.serialization.KSerializer<*>
            }
        }
        return Unit
    }
}
