/*
 * A provider for the practice gate's view model. get() reads fresh values from all three
 * providers, builds the model through newInstance and then sets the weak context on it. The static
 * create and newInstance let callers build the factory, or a bare model, without an instance.
 */
package app.arrows;

import android.content.Context;

import app.base.ViewModelInjector;
import app.analytics.Analytics;
import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the practice gate's view model from the shared test model and analytics.
 */
public final class DinSetViewModelFactory implements Provider<DinSetViewModel> {
    private final Provider<DinTestModel> testModelProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public DinSetViewModelFactory(Provider<DinTestModel> testModelProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        this.testModelProvider = testModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static DinSetViewModelFactory create(Provider<DinTestModel> testModelProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        return new DinSetViewModelFactory(testModelProvider, analyticsProvider, contextProvider);
    }

    /** Builds the view model without its context. */
    public static DinSetViewModel newInstance(DinTestModel testModel, Analytics analytics) {
        // Nothing here sets contextReference, so a caller that uses this alone must call
        // injectContext itself.
        return new DinSetViewModel(testModel, analytics);
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public DinSetViewModel get() {
        DinSetViewModel instance = newInstance(testModelProvider.get(), analyticsProvider.get());
        // Injection happens after construction, so the constructor can't see the context.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
