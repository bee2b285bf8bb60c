/*
 * Supplies intro start presenters to the dependency graph from three providers: the test model and
 * analytics feed the constructor, and the weak context is injected afterwards through
 * ViewModelInjector.
 */
package intro.start;

import android.content.Context;

import app.base.ViewModelInjector;
import app.analytics.Analytics;
import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the intro start step's presenter from the shared test model and analytics.
 */
public final class IntroStartPresenterFactory implements Provider<IntroStartPresenter> {
    private final Provider<DinTestModel> testModelProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public IntroStartPresenterFactory(Provider<DinTestModel> testModelProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        this.testModelProvider = testModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Only stores the providers; none is resolved until get() runs.
     */
    public static IntroStartPresenterFactory create(Provider<DinTestModel> testModelProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        return new IntroStartPresenterFactory(testModelProvider, analyticsProvider, contextProvider);
    }

    /** Builds the view model without its context. */
    public static IntroStartPresenter newInstance(DinTestModel testModel, Analytics analytics) {
        // Constructs without the context step, so a presenter made here has no context until one
        // is injected separately.
        return new IntroStartPresenter(testModel, analytics);
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public IntroStartPresenter get() {
        // Each provider is asked on every get(), so whether two presenters share one DinTestModel
        // depends on how that provider is bound, not on this factory.
        IntroStartPresenter instance = newInstance(testModelProvider.get(), analyticsProvider.get());
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
