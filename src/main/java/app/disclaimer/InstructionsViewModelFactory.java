/*
 * Provider that builds InstructionsViewModel in two steps. The constructor receives the test model
 * and analytics, and the object is then passed to ViewModelInjector.injectContext with a weak
 * context reference. Each dependency is fetched from its own provider on every get(), so whether
 * instances are shared depends on how those providers were scoped. create() and the public
 * constructor both just wrap the three providers.
 */
package app.disclaimer;

import android.content.Context;

import app.base.ViewModelInjector;
import app.analytics.Analytics;
import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the final start page's view model from the shared test model and analytics.
 */
public final class InstructionsViewModelFactory implements Provider<InstructionsViewModel> {
    private final Provider<DinTestModel> testModelProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public InstructionsViewModelFactory(Provider<DinTestModel> testModelProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        this.testModelProvider = testModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static InstructionsViewModelFactory create(Provider<DinTestModel> testModelProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        return new InstructionsViewModelFactory(testModelProvider, analyticsProvider, contextProvider);
    }

    /** Builds the view model without its context. */
    public static InstructionsViewModel newInstance(DinTestModel testModel, Analytics analytics) {
        return new InstructionsViewModel(testModel, analytics);
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public InstructionsViewModel get() {
        // The test model and analytics are fetched before the context provider; if either provider
        // throws, the build stops before any context is injected.
        InstructionsViewModel instance = newInstance(testModelProvider.get(), analyticsProvider.get());
        // The context arrives only after construction, so the view model's constructor cannot rely
        // on it.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
