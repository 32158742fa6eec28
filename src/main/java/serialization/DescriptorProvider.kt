/*
 * Lazily supplies, as a zero-argument function, the classifier of the first type argument,
 * whatever index holds; an empty typeArguments list throws.
 */
package serialization

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class DescriptorProvider(val typeArguments: List<KType>, val index: Int) : Lambda<KClassifier?>(0), Function0<KClassifier?> {

    override fun invoke(): KClassifier? = when(index) {
        0 -> typeArguments[0].classifier
        1 -> typeArguments[0].classifier
        else -> typeArguments[0].classifier
    }

}
