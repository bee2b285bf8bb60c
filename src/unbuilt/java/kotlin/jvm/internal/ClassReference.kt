/*
 * Class reference whose equality and hash code depend only on the Java class; moduleName is not
 * stored.
 */
package kotlin.jvm.internal

class ClassReference(override val jClass: Class<*>, moduleName: String) : ClassContainer {

    override fun equals(other: Any?): Boolean =
            other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
            jClass.hashCode()

    override fun toString(): String =
            jClass.toString() + " (Kotlin reflection is not available)"
}
