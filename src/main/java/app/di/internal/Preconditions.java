/*
 * Null checks for injection code. checkSet throws IllegalStateException naming the unset type by
 * its canonical name. Both checkNotNull variants return the reference or throw
 * NullPointerException.
 */
package app.di.internal;

import java.util.Objects;

public final class Preconditions {
    public static <T> void checkSet(T instance, Class<T> clazz) {
        if (instance == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> T checkNotNullProvided(T reference) {
        return Objects.requireNonNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    }
}
