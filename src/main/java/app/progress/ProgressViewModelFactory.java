/*
 * Provider that builds ProgressViewModel, the view model of the instructions flow, from
 * preferences and the shared test model, then hands it a weak context reference. get() asks both
 * providers on every call and makes a new view model, so any sharing of the test model comes from
 * how its provider is scoped. newInstance gives the same object without the context step.
 */
package app.progress;

import android.content.Context;

import app.base.ViewModelInjector;
import com.fensaro.hearwho.model.pojo.DinTestModel;
import prefs.PreferenceDao;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the instructions flow's view model from the preferences and the shared test model.
 */
public final class ProgressViewModelFactory implements Provider<ProgressViewModel> {
    private final Provider<PreferenceDao> preferenceDaoProvider;
    private final Provider<DinTestModel> testModelProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public ProgressViewModelFactory(Provider<PreferenceDao> preferenceDaoProvider, Provider<DinTestModel> testModelProvider, Provider<WeakReference<Context>> contextProvider) {
        this.preferenceDaoProvider = preferenceDaoProvider;
        this.testModelProvider = testModelProvider;
        this.contextProvider = contextProvider;
    }

    public static ProgressViewModelFactory create(Provider<PreferenceDao> preferenceDaoProvider, Provider<DinTestModel> testModelProvider, Provider<WeakReference<Context>> contextProvider) {
        return new ProgressViewModelFactory(preferenceDaoProvider, testModelProvider, contextProvider);
    }

    /** Builds the view model without its context. */
    public static ProgressViewModel newInstance(PreferenceDao preferenceDao, DinTestModel testModel) {
        return new ProgressViewModel(preferenceDao, testModel);
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public ProgressViewModel get() {
        // Preferences come before the test model, matching the constructor's order.
        ProgressViewModel instance = newInstance(preferenceDaoProvider.get(), testModelProvider.get());
        // The weak reference is added only after construction, so the view model's constructor
        // runs without a context.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
