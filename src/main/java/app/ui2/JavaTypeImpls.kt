/*
 * Implements the reflection interfaces for parameterized, generic-array and wildcard types, so
 * generic types can be assembled at runtime. Each class builds its name from its parts' typeName
 * and returns that name from toString. equals accepts any implementation of the matching interface
 * and compares through the interface getters.
 */
package app.ui2

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/** A generic Java type such as `java.util.Map$Entry<java.lang.String, java.lang.Integer>`. */
class ParameterizedTypeImpl(private val rawType: Class<*>, private val ownerType: Type?, typeArguments: List<Type>) : ParameterizedType {
    /**
     * The arguments are copied once into an array, and getActualTypeArguments returns clones, so
     * callers can never change the stored arguments.
     */
    private val typeArguments = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    // An owned class is named after its owner, joined with '$' as the JVM names nested classes.
    override fun getTypeName(): String = buildString {
        if (ownerType != null) append(ownerType.typeName).append('$').append(rawType.simpleName)
        else append(rawType.typeName)
        // Example: raw List with no owner and one String argument gives
        // java.util.List<java.lang.String>. With no arguments, only the raw name is written.
        if (typeArguments.isNotEmpty()) typeArguments.joinTo(this, prefix = "<", postfix = ">") { it.typeName }
    }

    override fun equals(other: Any?): Boolean = other is ParameterizedType && rawType == other.rawType &&
        ownerType == other.ownerType && typeArguments.contentEquals(other.actualTypeArguments)

    /**
     * A null owner hashes to 0 through Kotlin's nullable hashCode, leaving the raw type and the
     * arguments to decide the hash.
     */
    override fun hashCode(): Int = rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()

    override fun toString(): String = typeName
}

/** An array whose element type is generic, such as `java.util.List<java.lang.String>[]`. */
class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = elementType.typeName + "[]"

    override fun equals(other: Any?): Boolean = other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = typeName
}

/** `? extends upperBound`, `? super lowerBound`, or `?` when neither is given. */
class WildcardTypeImpl(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType {
    /**
     * A missing upper bound is reported as Object, so every instance has exactly one upper bound.
     */
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> = if (lowerBound == null) emptyArray() else arrayOf(lowerBound)

    override fun getTypeName(): String = when {
        lowerBound != null -> "? super " + lowerBound.typeName
        // An Object upper bound also prints as ?. WildcardTypeImpl(Object, null) equals STAR,
        // because both report [Object] as their upper bounds.
        upperBound != null && upperBound != Any::class.java -> "? extends " + upperBound.typeName
        else -> "?"
    }

    override fun equals(other: Any?): Boolean = other is WildcardType &&
        upperBounds.contentEquals(other.upperBounds) && lowerBounds.contentEquals(other.lowerBounds)

    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = typeName

    companion object {
        /** The star projection, `?`. */
        @JvmField
        val STAR = WildcardTypeImpl(null, null)
    }
}
