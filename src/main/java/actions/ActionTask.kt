package actions

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import serialization.PolymorphicSerializer

/**
 * A descriptor builder step, by [kind]. Kind 15 lays out a polymorphic value of the serializer in
 * [payload]: a "type" string naming the concrete class, then the "value" itself, contextual on
 * the base class; the descriptor carries the serializer's annotations.
 */
class ActionTask(private val payload: Any?, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            15 -> {
                val serializer = payload as PolymorphicSerializer
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL)
                )
                builder.annotations = serializer.emptyList
            }
        }
    }
}
