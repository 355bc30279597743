package app.reflect

import kotlin.reflect.KClass

/**
 * Gives the Java class as Kotlin maps it, so Int::class yields the primitive int rather than
 * Integer.
 */
fun KClass<*>.getJavaClass(): Class<*> = this.java

/**
 * Converts a primitive KClass to its wrapper object type; other classes are returned unchanged.
 * For example, Int::class.getJavaObjectType() returns Integer.
 */
fun KClass<*>.getJavaObjectType(): Class<*> {
    val javaClass = this.java
    return if (javaClass.isPrimitive) {
        // Matches on the primitive's Java name; any name not listed falls through and is returned
        // as is.
        when (javaClass.name) {
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> javaClass
        }
    } else javaClass
}
