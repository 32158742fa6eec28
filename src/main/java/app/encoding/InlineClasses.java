package app.encoding;

import java.util.Set;

import xa.c2_2;
import xa.f2_2;
import xa.i2_2;
import xa.z1_2;

public abstract class InlineClasses {
    public static final Set INLINE_TYPES = q9.i_2.d0(new va.g_2[]{c2_2.b, f2_2.b, z1_2.b, i2_2.b});

    /**
     * True only for inline descriptors among the four in INLINE_TYPES.
     */
    public static final boolean isInlineClass(va.g_2 descriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "<this>");
        return descriptor.isInline() && INLINE_TYPES.contains(descriptor);
    }
}
