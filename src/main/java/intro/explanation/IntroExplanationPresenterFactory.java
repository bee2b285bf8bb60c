/*
 * Supplies intro explanation presenters to the dependency graph: newInstance() only constructs
 * one, while get() constructs one and then injects the weak context reference through
 * ViewModelInjector.
 */
package intro.explanation;

import android.content.Context;

import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the intro explanation step's presenter.
 */
public final class IntroExplanationPresenterFactory implements Provider<IntroExplanationPresenter> {
    private final Provider<WeakReference<Context>> contextProvider;

    public IntroExplanationPresenterFactory(Provider<WeakReference<Context>> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static IntroExplanationPresenterFactory create(Provider<WeakReference<Context>> contextProvider) {
        return new IntroExplanationPresenterFactory(contextProvider);
    }

    /** Builds the view model without its context. */
    public static IntroExplanationPresenter newInstance() {
        // A presenter made here skips the context step and has no context, so only get() returns
        // an instance with both steps done.
        return new IntroExplanationPresenter();
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public IntroExplanationPresenter get() {
        IntroExplanationPresenter instance = newInstance();
        // The context provider is asked on every call, so each presenter gets its own lookup.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
