/*
 * Provides a kotlinx polymorphic serializer for baseClass whose descriptor is built by
 * TaskRunnable task 14 on first read.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlin.reflect.KClass

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

import tasks.TaskRunnable

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@OptIn(InternalSerializationApi::class)
class PolymorphicSerializer(override val baseClass: KClass<Any>) : AbstractPolymorphicSerializer<Any>() {

    val emptyList: List<Annotation> = emptyList()

    // Builds the descriptor on first access
    val descriptorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, TaskRunnable(this, 14))

    /**
     * Reads go through the PUBLICATION lazy, so concurrent first reads may each build a
     * descriptor, but all of them see the first one stored.
     */
    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value as SerialDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(" + "baseClass: $baseClass)"
}
