/*
 * Caches the first value a wrapped provider returns and serves it on every later get. get reads
 * the volatile instance without locking. It locks only while the field still holds the
 * UNINITIALIZED sentinel and rechecks under the lock, so concurrent callers run the delegate once.
 * A null result is cached too.
 */
package app.di.internal;

import javax.inject.Provider;

public final class SingleCheckProvider<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private SingleCheckProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
        Preconditions.checkNotNull(delegate);

        // A provider that already caches is returned as is rather than wrapped twice.
        if (delegate instanceof SingleCheckProvider) {
            return delegate;
        }

        return new SingleCheckProvider<>(delegate);
    }

    private static Object checkReentrantResult(Object currentCacheValue, Object newValue) {
        // The lock is reentrant, so a recursive get through the delegate on the same thread can
        // fill the cache first; the outer result must then be that same object.
        boolean isReentrant = currentCacheValue != UNINITIALIZED;
        if (isReentrant && currentCacheValue != newValue) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different "
                    + "results: " + currentCacheValue + " & " + newValue + ". This is likely due "
                        + "to a circular dependency.");
        }

        return newValue;
    }

    @Override
    public T get() {
        Object v = instance;

        if (v == UNINITIALIZED) {
            synchronized (this) {
                v = instance;

                if (v == UNINITIALIZED) {
                    v = delegate.get();
                    instance = checkReentrantResult(instance, v);

                    // The delegate is not needed once the value is cached.
                    delegate = null;
                }
            }
        }

        return (T) v;
    }
}
