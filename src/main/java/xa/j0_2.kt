package xa

import kotlinx.serialization.KSerializer

/** The serializer of the one value an inline class wraps. */
class j0_2(val primitiveSerializer: KSerializer<*>)
