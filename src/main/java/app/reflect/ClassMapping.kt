/*
 * Extensions that convert between Kotlin KClass and Java Class. One swaps a primitive class for
 * its boxed wrapper, chosen by the Java class name. The other wraps a Java class as a KClass
 * through the Kotlin runtime's Reflection helper.
 */
package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

// Maps a primitive class to its boxed wrapper class; other classes are returned unchanged.
public fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
    // Throws ClassCastException if this KClass is not a ClassBasedDeclarationContainer. For
    // Int::class, jClass is primitive int.
    var javaClass: Class<T> = (this as ClassBasedDeclarationContainer).jClass as Class<T>
    // Java primitive classes carry keyword names, so Int::class gives "int" and maps to
    // java.lang.Integer.
    return when {
        !javaClass.isPrimitive -> javaClass
        javaClass.name == "int" -> Int::class.javaObjectType
        javaClass.name == "boolean" -> Boolean::class.javaObjectType
        javaClass.name == "float" -> Float::class.javaObjectType
        javaClass.name == "long" -> Long::class.javaObjectType
        javaClass.name == "double" -> Double::class.javaObjectType
        // void maps to java.lang.Void.
        javaClass.name == "void" -> Void::class.java
        javaClass.name == "short" -> Short::class.javaObjectType
        javaClass.name == "char" -> Char::class.javaObjectType
        javaClass.name == "byte" -> Byte::class.javaObjectType
        else -> javaClass
    } as Class<T>
}

/**
 * Unchecked cast of the Kotlin runtime's KClass for this Java class.
 */
public fun <T: Any> Class<T>.getKotlinClass() : KClass<T> = Reflection.getOrCreateKotlinClass(this) as KClass<T>
