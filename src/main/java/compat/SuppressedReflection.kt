package compat

import java.lang.reflect.Method

/** Throwable.addSuppressed looked up by reflection, or null where the platform lacks it. */
object SuppressedReflection {
    val addSuppressedMethod: Method? = try {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (e: Throwable) {
        null
    }
}
