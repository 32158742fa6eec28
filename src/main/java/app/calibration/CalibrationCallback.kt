package app.calibration

import android.view.View.GONE
import android.view.View.VISIBLE
import app.callbacks.CalibrationAction
import app.data.ConsoleSinkHolder
import app.util.AppUtils
import app.sync.SyncTask
import app.util2.OnceHolder
import app.widget.TextHelpers
import com.google.android.gms.tasks.CancellationTokenSource
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Each mode expects its own target and argument types, and a mismatch throws ClassCastException.
 * Modes not listed fall to the last branch, which returns target.
 */
class CalibrationCallback(val target:Any,val mode: Int) : Lambda<Any?>(1), Function1<Any?,Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        when(mode)
        {
            // Element order fixes indices 0, 1 and 2 for first, second and third.
            19 -> { p1 as ClassSerialDescriptorBuilder
                    val serializers = target as ua.a_2
                    p1.element("first", serializers.b.descriptor)
                    p1.element("second", (serializers.d as ua.c_2).descriptor)
                    p1.element("third", (serializers.e as ua.c_2).descriptor) }
            // Same ad handling as ResultActionLambda: null hides the card, and nothing changes
            // once an ad is shown.
            1 -> { p1 as Pair<*, *>?
                   target as CalibrationSuccessFragment
                   if(target.binding.nativeAd.hasNativeAd().not()) {
                       if(target.binding.nativeAd.hasNativeAd().not() && p1!=null) {
                           target.binding.card.visibility = VISIBLE
                           target.binding.nativeAd.setNativeAd(p1)
                           target.mainViewModel.adError.value=null
                       }
                       else if(target.binding.nativeAd.hasNativeAd().not()) target.binding.card.visibility=GONE
                       target.mainViewModel.adReadyEvent.value= OnceHolder(true)
                   }
                 }

            3->{
                p1 as OnceHolder<*>
                p1.take()?.let {
                    ((target as CalibrationTouchScreenFragment).mainViewModel.adCloseEvent.value as MutableList<SensorModel>?)?.add(it as SensorModel)
                    // Drops pending sensors whose name matches, ignoring case, so "Gyro" removes
                    // "gyro".
                    (target.mainViewModel.scanState.value as MutableList<*>?)?.removeIf { item->
                        val s=it as SensorModel
                        val y=item as SensorModel
                        s.sensor.equals(y.sensor,true)}
                    val next=CalibrationAction(17, target, it)
                    val size = (target.mainViewModel.adCloseEvent.value as List<*>?)?.size ?: 0
                    val remaining = (target.mainViewModel.scanState.value as List<*>?)?.size ?: 0
                    // && binds before ||, so action 18 runs whenever the handled count is a
                    // multiple of 3, or is 1 to 3 with none remaining; a count of 2 with 1
                    // remaining goes straight to next.
                    if(size in 1..3 && remaining==0 || size % 3==0) {
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached.
                        target.requireActivity()
                        CalibrationAction(18, target, next)()
                    }
                    else next()
                }
            }
            // Avoids endless recursion when a collection contains itself.
            5-> { return if (p1 === target) "(this Collection)" else p1.toString() }
            6-> { @Suppress("UNCHECKED_CAST")
                  target as ArrayList<String>
                  target.add(p1 as String) }
            7-> {p1 as KTypeProjection
                // A null variance means a star projection, so "*" is returned.
                val variance=p1.variance ?: return "*"
                val type = p1.type
                var sub=(type as? kotlin.jvm.internal.x_2)?.c(true) ?: type.toString()
                // IN yields "in String", while INVARIANT gives just "String".
                sub=when(variance) { KVariance.INVARIANT -> sub; KVariance.IN -> "in ${sub}"; KVariance.OUT -> "out ${sub}" }
                return sub
            }

            9 -> { return TextHelpers.appendTwoToBuilder(StringBuilder(), target as String, p1 as String)
            }
            10-> { return ja.l_2.I1(target as CharSequence, p1 as IntRange)
            }
            11-> { (target as la.j_2<Unit>).resumeWith(Result.success(Unit))
            }
            12-> { (target as SyncTask).finish()
            }
            13-> {(target as CancellationTokenSource).cancel()
            }
            14-> { p1 as ClassSerialDescriptorBuilder
                   p1.annotations = target.let { (it as ua.a_2).b?.descriptor?.annotations ?: emptyList() }
            }
            15-> {
                p1 as ClassSerialDescriptorBuilder
                p1.element("type", xa.u1_2.b)
                target as ua.e_2
                val valueDescriptor = AppUtils.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + (target.a as kotlin.jvm.internal.d_2).d() + ">", va.k_2.a, emptyArray(), ConsoleSinkHolder.EMPTY_BUILDER)
                p1.element("value", valueDescriptor)
                p1.annotations = target.b
            }
            16-> { target as va.h_2
                   val index = (p1 as Number).toInt()
                   // Returns the f entry and the g serialName at the same index, joined by ": ".
                   return target.f[index] + ": " + target.g[index].serialName
            }

            17-> {
                p1 as ClassSerialDescriptorBuilder
                val objectAnnotations = (target as xa.b0_2).d
                p1.annotations = objectAnnotations
            }
            18-> { target as xa.i1_2
                   val index = (p1 as Number).toInt()
                   return target.e[index] + ": " + target.g(index).serialName
            }

            // Keeps sensors whose isOk is false or null.
            2-> { target.let { (it as SuccessLastViewModel).calibrationResult.value = (p1 as List<SensorModel>).filter { item->(item as SensorModel).isOk!=true } } }
            // Modes 4 and 0 take the first sensor, so an empty list throws.
            4->  { target.let { (it as CalibrationTouchScreenViewModel).touchPoints.value = (p1 as List<SensorModel>)[0] } }
            0 -> { target.let { (it as CalibrationStepViewModel).statusLiveData.value = (p1 as List<SensorModel>)[0] } }
            20 -> { (target as za.c_2).j(q9.o_2.d0(target.a), p1 as ya.m_2) }

            21-> { @Suppress("UNCHECKED_CAST")
                   target as Ref.ObjectRef<ya.m_2>
                   target.element=p1 as ya.m_2
                 }
            else -> { p1 as List<*>
                      return target as ua.c_2
            }
        }
        return Unit
    }
}
