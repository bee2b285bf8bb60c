/*
 * Provider of ArrowsViewModel: the view model takes no constructor arguments, so the only
 * dependency is the weak context reference injected after construction. Each get() makes a new
 * instance.
 */
package app.disclaimer.screen;

import android.content.Context;

import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the disclaimer activity's view model.
 */
public final class ArrowsFactory implements Provider<ArrowsViewModel> {
    private final Provider<WeakReference<Context>> contextProvider;

    public ArrowsFactory(Provider<WeakReference<Context>> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ArrowsFactory create(Provider<WeakReference<Context>> contextProvider) {
        return new ArrowsFactory(contextProvider);
    }

    /** Builds the view model without its context. */
    public static ArrowsViewModel newInstance() {
        return new ArrowsViewModel();
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public ArrowsViewModel get() {
        ArrowsViewModel instance = newInstance();
        // The context provider is read on every call, so each instance gets whatever reference
        // that provider returns at that moment.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
