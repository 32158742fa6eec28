/*
 * Reflection helpers for Java generic types, plus a few byte, hex and serialization utilities. The
 * main path is getSupertype, then getGenericSupertype, then resolve. getGenericSupertype walks a
 * class's interfaces and superclasses to find how a target supertype is parameterized. resolve
 * then substitutes the type variables in that result from the context type, recursing into arrays,
 * parameterized types and wildcards, and shares one visited-variable map across the recursion to
 * stop cycles. New types are built through Gson's $Gson$Types, and canonicalize, typeEquals and
 * getRawType normalize, compare and erase the types produced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package reflect

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Objects
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.CachedNames
import kotlinx.coroutines.internal.Symbol
import okio.Buffer

val placeholder = Buffer.UnsafeCursor()

/**
 * Shared empty array used as a wildcard's lower bounds when resolve rebuilds an upper-bounded
 * wildcard.
 */
val EMPTY_TYPES = arrayOf<Type>()

val NO_OWNER = Symbol("NO_OWNER")

/**
 * Shared result of toArray for null or empty lists, so those calls allocate nothing; writing into
 * it would affect every caller.
 */
val EMPTY_ITEMS = arrayOf<SerialDescriptor>()

/**
 * Equality check of [byteCount] bytes of [a] starting at [aOffset] with [b] starting at [bOffset].
 */
fun regionMatches(
    a: ByteArray,
    aOffset: Int,
    bOffset: Int,
    b: ByteArray,
    byteCount: Int
): Boolean {
    // No bounds check is made, so a range past either array throws ArrayIndexOutOfBoundsException,
    // and a byteCount of zero or less returns true. Example: a = [1, 2, 3], aOffset 1, b = [2, 3],
    // bOffset 0, byteCount 2 compares 2 with 2 and 3 with 3, then returns true.
    for (index in 0 until byteCount) {
        if (a[index + aOffset] != b[index + bOffset]) return false
    }
    return true
}

/**
 * Returns the element names of this descriptor.
 */
fun SerialDescriptor.toSet(): Set<String> {
    // CachedNames descriptors already hold their name set, so it is returned as is; otherwise a
    // HashSet sized to elementsCount is filled, and duplicate names collapse into one entry.
    if (this is CachedNames) return serialNames
    val set = HashSet<String>(elementsCount)
    for (i in 0 until elementsCount) set += getElementName(i)
    return set
}

fun canonicalize(type: Type): Type {
    // Array classes are rebuilt as array types over their canonical component, and parameterized,
    // generic-array and wildcard types are recreated through the same helpers; plain classes and
    // any other Type pass through unchanged.
    return when (type) {
        is Class<*> -> if (type.isArray) `$Gson$Types`.arrayOf(canonicalize(type.componentType)) else type
        is ParameterizedType -> `$Gson$Types`.newParameterizedTypeWithOwner(
            type.ownerType,
            type.rawType,
            *type.actualTypeArguments
        )
        is GenericArrayType -> `$Gson$Types`.arrayOf(type.genericComponentType)
        is WildcardType -> newWildcardType(
            type.upperBounds,
            type.lowerBounds
        )
        else -> type
    }
}

/**
 * Fails if [type] is a primitive class.
 */
fun checkNotPrimitive(type: Type) {
    // The argument is false only for a primitive class such as int.class; every other Type,
    // parameterized and array types included, gives true.
    com.bumptech.glide.f_2.f(type !is Class<*> || !type.isPrimitive)
}

/**
 * Checks offset and count are valid against size.
 *
 * @throws ArrayIndexOutOfBoundsException if `offset` or `byteCount` is negative,
 *     if `offset` is greater than `size`, or if `offset + byteCount` is greater than `size`.
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // (offset or byteCount) is negative when either has its sign bit set, so one test covers both,
    // and size - offset < byteCount avoids the overflow that offset + byteCount could hit.
    // Example: size 10, offset 4, byteCount 7 gives 6 < 7 and throws; byteCount 6 passes.
    if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun List<SerialDescriptor>?.toArray(): Array<SerialDescriptor> = if (isNullOrEmpty()) {
    EMPTY_ITEMS
} else  {
    toTypedArray()
}

/**
 * Returns true if `a` and `b` are equal.
 */
fun typeEquals(a: Type?, b: Type?): Boolean {
    // The identity test also makes two nulls equal; a null a with a non-null b falls to the else
    // branch and returns false.
    if (a === b) {
        return true
    }
    return when (a) {
        is Class<*> -> a == b
        is ParameterizedType -> {
            if (b !is ParameterizedType) {
                return false
            }
            // Owners use Objects.equals because a top-level class has a null owner; type arguments
            // are compared with their own equals, not with typeEquals.
            Objects.equals(a.ownerType, b.ownerType)
                    && a.rawType == b.rawType
                    && Arrays.equals(a.actualTypeArguments, b.actualTypeArguments)
        }
        is GenericArrayType -> {
            if (b !is GenericArrayType) {
                return false
            }
            typeEquals(a.genericComponentType, b.genericComponentType)
        }
        is WildcardType -> {
            if (b !is WildcardType) {
                return false
            }
            Arrays.equals(a.upperBounds, b.upperBounds)
                    && Arrays.equals(a.lowerBounds, b.lowerBounds)
        }
        is TypeVariable<*> -> {
            if (b !is TypeVariable<*>) {
                return false
            }
            // Type variables match only when declared by the same element and named alike.
            a.genericDeclaration === b.genericDeclaration && a.name == b.name
        }
        else -> false
    }
}

fun getGenericSupertype(
    context: Type,
    rawType: Class<*>,
    toResolve: Class<*>
): Type {
    // Example: for class A : ArrayList<String>, asking for AbstractList finds ArrayList as an
    // assignable superclass, recurses with ArrayList<String>, and returns ArrayList's generic
    // superclass AbstractList<E>.
    if (toResolve === rawType) {
        return context
    }

    // Interfaces are only searched when toResolve is one.
    if (toResolve.isInterface) {
        // getInterfaces and getGenericInterfaces list interfaces in declaration order, so index i
        // pairs each raw interface with its generic form.
        val interfaces = rawType.interfaces
        for (i in interfaces.indices) {
            if (interfaces[i] === toResolve) {
                return rawType.getGenericInterfaces()[i]
            } else if (toResolve.isAssignableFrom(interfaces[i])) {
                return getGenericSupertype(
                    rawType.getGenericInterfaces()[i], interfaces[i], toResolve
                )
            }
        }
    }

    // Check our supertypes.
    if (!rawType.isInterface) {
        var rawType = rawType
        // Climbs the superclass chain up to Object and descends into the first ancestor that is
        // toResolve or extends it.
        while (rawType !== Any::class.java) {
            val rawSupertype = rawType.superclass
            if (rawSupertype === toResolve) {
                return rawType.genericSuperclass
            } else if (toResolve.isAssignableFrom(rawSupertype)) {
                return getGenericSupertype(
                    rawType.genericSuperclass, rawSupertype, toResolve
                )
            }
            rawType = rawSupertype
        }
    }

    // We can't resolve this further.
    return toResolve
}

fun getRawType(type: Type?): Class<*> {
    if (type is Class<*>) {
        return type
    } else if (type is ParameterizedType) {
        val rawType = type.rawType
        com.bumptech.glide.f_2.f(rawType is Class<*>)
        return rawType as Class<*>
    } else if (type is GenericArrayType) {
        // A zero-length array of the erased component yields the array class, e.g. List<String>[]
        // gives the class of List[].
        return java.lang.reflect.Array.newInstance(
            getRawType(type.genericComponentType), 0
        ).javaClass
    } else if (type is TypeVariable<*>) {
        // Type variables map to Object.
        return Any::class.java
    } else if (type is WildcardType) {
        // Only the first upper bound counts: ? extends Number erases to Number, and ? super
        // Integer to Object, its implicit upper bound.
        return getRawType(type.upperBounds[0])
    } else {
        val className = if (type == null) "null" else type.javaClass.name
        throw IllegalArgumentException(
            "Expected a Class, ParameterizedType, or GenericArrayType, but <" + type
                    + "> is of type " + className
        )
    }
}

fun getSupertype(
    context: Type,
    contextRawType: Class<*>,
    supertype: Class<*>
): Type? {
    var context = context
    if (context is WildcardType) {
        // A wildcard is resolved through its upper bound.
        context = context.upperBounds[0]
    }
    com.bumptech.glide.f_2.f(supertype.isAssignableFrom(contextRawType))
    // Example: context ArrayList<String> with supertype Collection finds Collection<E> through
    // List; resolve traces E through List's and then ArrayList's parameter to String, giving
    // Collection<String>. Each call starts with a fresh visited map.
    return resolve(
        context, contextRawType,
        getGenericSupertype(context, contextRawType, supertype),
        HashMap()
    )
}

/**
 * Returns the classifier of this type, which must be a class.
 */
fun KType.asKClass(): KClass<*> {
    val classifier = classifier
    if (classifier !is KClass<*>) {
        throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
    }
    return classifier
}

fun resolve(
    context: Type,
    contextRawType: Class<*>,
    toResolve: Type?,
    visitedTypeVariables: HashMap<TypeVariable<*>, Type?>,
    ): Type? {
    var toResolve = toResolve
    // The first type variable met; its final resolution is recorded after the loop.
    var resolving: TypeVariable<*>? = null
    loop@ while (true) {
        when {
            toResolve is TypeVariable<*> -> {
                val typeVariable: TypeVariable<*> = toResolve

                // A stored result is reused; the Void.TYPE marker means this variable is still
                // being resolved further up the recursion, so it is returned as is to break the
                // cycle.
                val previouslyResolved = visitedTypeVariables[typeVariable]
                if (previouslyResolved != null) {
                    // cannot reduce the variable further
                    return if (previouslyResolved === Void.TYPE) toResolve else previouslyResolved
                }

                // Insert a placeholder to mark the fact that we are in the process of resolving this type,
                // and to save us from resolving it re-entrantly.
                visitedTypeVariables[typeVariable] = Void.TYPE
                if (resolving == null) {
                    resolving = typeVariable
                }
                toResolve = typeVariable
                // Only variables declared by a class can be mapped; variables of methods or
                // constructors stay unresolved and end the loop.
                val declaredBy = typeVariable.genericDeclaration as? Class<*>
                if (declaredBy != null) {
                    // Finds how context parameterizes the declaring class and takes the argument
                    // at the variable's position; if that argument is itself a type variable, the
                    // loop repeats with it.
                    val resolved = getGenericSupertype(context, contextRawType, declaredBy)
                    if (resolved is ParameterizedType) {
                        val index = declaredBy.typeParameters.indexOfFirst { typeVariable == it }
                        if (index < 0) {
                            throw NoSuchElementException()
                        }
                        toResolve = resolved.actualTypeArguments[index]
                    }
                }
                if (toResolve === typeVariable) {
                    break@loop
                }
            }
            toResolve is Class<*> && toResolve.isArray -> {
                val original: Class<*> = toResolve
                val componentType = original.componentType
                val newComponentType = resolve(
                    context, contextRawType, componentType,
                    visitedTypeVariables
                )
                // A new array type is built only when the component changed, so an unchanged array
                // keeps its original instance.
                toResolve = if (componentType == newComponentType) original else `$Gson$Types`.arrayOf(
                    newComponentType
                )
                break@loop
            }
            toResolve is GenericArrayType -> {
                val original = toResolve
                val componentType: Type = original.genericComponentType
                val newComponentType = resolve(
                    context, contextRawType, componentType,
                    visitedTypeVariables
                )
                toResolve = if (componentType == newComponentType) original else `$Gson$Types`.arrayOf(
                    newComponentType
                )
                break@loop
            }
            toResolve is ParameterizedType -> {
                val original = toResolve
                val ownerType = original.ownerType
                // The owner is resolved as well, since a nested type's owner can carry type
                // arguments of its own.
                val newOwnerType = resolve(context, contextRawType, ownerType, visitedTypeVariables)
                var changed = newOwnerType != ownerType
                var args: Array<Type?> = original.actualTypeArguments
                for (t in args.indices) {
                    val resolvedTypeArgument = resolve(context, contextRawType, args[t], visitedTypeVariables)
                    if (resolvedTypeArgument != args[t]) {
                        if (!changed) {
                            // The argument array is cloned at the first changed argument, so a
                            // type whose arguments all stay the same is returned as the original
                            // instance.
                            args = args.clone()
                            changed = true
                        }
                        args[t] = resolvedTypeArgument
                    }
                }
                if (changed) {
                    toResolve = `$Gson$Types`.newParameterizedTypeWithOwner(
                        newOwnerType,
                        original.rawType, *args
                    )
                }
                break@loop
            }
            toResolve is WildcardType -> {
                val original = toResolve
                val originalLowerBound = original.lowerBounds
                val originalUpperBound = original.upperBounds
                // A lower bound (? super X) is checked before an upper one, and the rebuilt
                // wildcard keeps Object as its upper bound; a resolved bound that is itself a
                // wildcard contributes its own bounds instead.
                if (originalLowerBound.size == 1) {
                    val lowerBound = resolve(context, contextRawType, originalLowerBound[0], visitedTypeVariables)
                    if (lowerBound !== originalLowerBound[0]) {
                        val types: Array<Type?> = if (lowerBound is WildcardType) {
                            lowerBound.lowerBounds
                        } else {
                            arrayOf(lowerBound)
                        }
                        toResolve = newWildcardType(
                            arrayOf<Type>(Any::class.java),
                            types
                        )
                    }
                } else if (originalUpperBound.size == 1) {
                    val upperBound = resolve(context, contextRawType, originalUpperBound[0], visitedTypeVariables)
                    if (upperBound !== originalUpperBound[0]) {
                        val types: Array<Type?> = if (upperBound is WildcardType) {
                            upperBound.upperBounds
                        } else {
                            arrayOf(upperBound)
                        }
                        toResolve = newWildcardType(
                            types,
                            EMPTY_TYPES
                        )
                    }
                }
                break@loop
            }
            else -> break@loop
        }
    }
    // Stores the final result under the first variable met, so later lookups of it get this result
    // rather than the Void.TYPE marker.
    if (resolving != null) {
        visitedTypeVariables[resolving] = toResolve
    }
    return toResolve
}

fun KClass<*>.throwSerializerNotFound() {
    // Always throws; simpleName is null for local and anonymous classes, so fixed text is used in
    // its place.
    throw SerializationException(
        "Serializer for class '${simpleName ?: "<local class name not available>"}' is not found.\n" +
                "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}

/**
 * Returns this byte as a two-digit hexadecimal string.
 */
fun Byte.toHexString(): String {
    // toInt sign-extends negative bytes, so both nibbles are masked with 0xF to give indices 0 to
    // 15. Example: byte -1 becomes 0xFFFFFFFF and gives indices 15 and 15.
    val firstDigitIndex = toInt() shr 4 and 0xF
    val secondDigitIndex = toInt() and 0xF
    val hexDigits = com.bumptech.glide.c_2.f

    val charArray = CharArray(2)
    charArray[0] = hexDigits[firstDigitIndex]
    charArray[1] = hexDigits[secondDigitIndex]

    return String(charArray)
}

fun typeName(type: Type): String {
    return if (type is Class<*>) type.name else type.toString()
}
