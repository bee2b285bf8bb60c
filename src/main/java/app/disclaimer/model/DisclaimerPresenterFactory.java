/*
 * Provider of DisclaimerPresenter that builds a presenter with analytics and then hands it a weak
 * context reference. Every get() builds a new presenter and asks both providers again. newInstance
 * skips the context step, so code that calls it directly gets a presenter whose context was never
 * injected.
 */
package app.disclaimer.model;

import android.content.Context;

import app.base.ViewModelInjector;
import app.analytics.Analytics;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the disclaimer page's presenter with analytics.
 */
public final class DisclaimerPresenterFactory implements Provider<DisclaimerPresenter> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public DisclaimerPresenterFactory(Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static DisclaimerPresenterFactory create(Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        return new DisclaimerPresenterFactory(analyticsProvider, contextProvider);
    }

    /** Builds the view model without its context. */
    public static DisclaimerPresenter newInstance(Analytics analytics) {
        return new DisclaimerPresenter(analytics);
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public DisclaimerPresenter get() {
        // Construction comes first, because injectContext needs the finished instance to act on.
        DisclaimerPresenter instance = newInstance(analyticsProvider.get());
        // A weak reference is passed, so the presenter holds no strong reference to the context.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
