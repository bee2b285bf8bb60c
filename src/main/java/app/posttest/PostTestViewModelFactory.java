/*
 * Builds PostTestViewModel in two steps: newInstance constructs it with analytics, and get() then
 * passes it to ViewModelInjector with a weak context reference. Each get() call fetches analytics
 * again and returns a new view model, so callers never share one through this provider.
 */
package app.posttest;

import android.content.Context;

import app.analytics.Analytics;
import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the post-test options view model from the analytics provider and injects the weak
 * context after construction.
 */
public final class PostTestViewModelFactory implements Provider<PostTestViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public PostTestViewModelFactory(Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    /** Wraps the two providers in a new factory. */
    public static PostTestViewModelFactory create(Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        return new PostTestViewModelFactory(analyticsProvider, contextProvider);
    }

    /** Returns a view model whose context has not been injected. */
    public static PostTestViewModel newInstance(Analytics analytics) {
        return new PostTestViewModel(analytics);
    }

    @Override
    public PostTestViewModel get() {
        // Reuses newInstance, so construction is the same whether or not a context is later
        // injected.
        PostTestViewModel instance = newInstance(analyticsProvider.get());
        // This step is what separates get() from newInstance; leaving it out would give a view
        // model with no context.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
