/*
 * Describes an inline class to kotlinx.serialization as a CLASS-kind structure, marked inline,
 * with one element named "0" that is never optional, has no annotations and takes its descriptor
 * from the wrapped value's serializer in j0_2.
 */
package xa

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder

/** Descriptor of an inline class serialName wrapping one value described by generated's serializer. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
class i0_2(override val serialName: String, private val generated: j0_2) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.CLASS
    override val isInline: Boolean get() = true
    override val elementsCount: Int get() = 1
    override fun getElementName(index: Int): String = index.toString()
    /**
     * A numeric name parses to its index ("0" gives 0); any other name gives UNKNOWN_NAME.
     */
    override fun getElementIndex(name: String): Int = name.toIntOrNull() ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = generated.primitiveSerializer.descriptor
    override fun isElementOptional(index: Int): Boolean = false
}
