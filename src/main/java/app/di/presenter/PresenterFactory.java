/*
 * Builds a ButtonGridViewModel on request. get takes an Analytics from its provider and constructs
 * the view model through newInstance. It then passes the view model, with a weak Context reference
 * from the second provider, to ViewModelInjector. Every call returns a new instance.
 */
package app.di.presenter;

import android.content.Context;

import app.analytics.Analytics;
import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class PresenterFactory implements Provider {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public PresenterFactory(Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static PresenterFactory create(Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        return new PresenterFactory(analyticsProvider, contextProvider);
    }

    /**
     * Builds without any context; callers using this directly skip the injection that get
     * performs.
     */
    public static ButtonGridViewModel newInstance(Analytics analytics) {
        return new ButtonGridViewModel(analytics);
    }

    @Override
    public ButtonGridViewModel get() {
        ButtonGridViewModel instance = newInstance(analyticsProvider.get());
        // Context injection follows construction, so the constructor runs without it.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
