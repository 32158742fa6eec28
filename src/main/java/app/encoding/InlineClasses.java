/*
 * Decides whether a serial descriptor is one of the four unsigned integer descriptors (UInt,
 * ULong, UByte, UShort) held in INLINE_TYPES.
 */
package app.encoding;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortSerializer;

public abstract class InlineClasses {
    public static final Set INLINE_TYPES = SetsKt.setOf(new SerialDescriptor[]{UIntSerializer.INSTANCE.getDescriptor(), ULongSerializer.INSTANCE.getDescriptor(), UByteSerializer.INSTANCE.getDescriptor(), UShortSerializer.INSTANCE.getDescriptor()});

    public static final boolean isInlineClass(SerialDescriptor descriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "<this>");
        // Both tests must pass, so any other inline class returns false, and so does a non-inline
        // descriptor.
        return descriptor.isInline() && INLINE_TYPES.contains(descriptor);
    }
}
