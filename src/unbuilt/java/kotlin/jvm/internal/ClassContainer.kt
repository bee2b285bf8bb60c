/*
 * Declaration container that exposes the Java class it stands for.
 */
package kotlin.jvm.internal

import kotlin.reflect.KDeclarationContainer

public interface ClassContainer : KDeclarationContainer {
    val jClass: Class<*>
}
