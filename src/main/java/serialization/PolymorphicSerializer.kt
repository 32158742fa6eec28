package serialization

import app.util.base.SerialDescriptor

import kotlin.reflect.KClass

import serializers.AbstractPolymorphicSerializer

import tasks.TaskRunnable

class PolymorphicSerializer(val baseClass: KClass<*>) : AbstractPolymorphicSerializer<Any>() {

    val emptyList: List<Annotation> = emptyList()

    // Builds the descriptor on first access
    val descriptorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, TaskRunnable(this, 14))

    /**
     * With PUBLICATION, racing first reads may each run task 14, but all of them return the first
     * stored value.
     */
    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value as SerialDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(" + "baseClass: $baseClass)"
}
