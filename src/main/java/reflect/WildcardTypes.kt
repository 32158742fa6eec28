package reflect

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * A wildcard type with these bounds, made by Gson: `? super` the lower bound when there is one
 * (the upper bound is then Object), else `? extends` the one upper bound. Gson's own
 * WildcardTypeImpl, which takes both arrays, is private to `$Gson$Types`.
 */
fun newWildcardType(upperBounds: Array<out Type?>, lowerBounds: Array<out Type?>): WildcardType {
    require(lowerBounds.size <= 1 && upperBounds.size == 1)
    return if (lowerBounds.size == 1) {
        require(upperBounds[0] == Any::class.java)
        `$Gson$Types`.supertypeOf(lowerBounds[0])
    } else {
        `$Gson$Types`.subtypeOf(upperBounds[0])
    }
}
