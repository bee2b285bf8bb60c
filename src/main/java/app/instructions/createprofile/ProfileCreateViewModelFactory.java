/*
 * Provider that builds ProfileCreateViewModel from preferences, the shared test model and
 * analytics, then injects a weak context reference. get() fetches all three dependencies afresh on
 * each call and passes them in constructor order, then adds the context. Using newInstance on its
 * own gives a view model without that context. create() only wraps the four providers in a new
 * factory.
 */
package app.instructions.createprofile;

import android.content.Context;

import app.base.ViewModelInjector;
import app.analytics.Analytics;
import com.fensaro.hearwho.model.pojo.DinTestModel;
import prefs.PreferenceDao;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the create-profile step's view model.
 */
public final class ProfileCreateViewModelFactory implements Provider<ProfileCreateViewModel> {
    private final Provider<PreferenceDao> preferenceDaoProvider;
    private final Provider<DinTestModel> testModelProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public ProfileCreateViewModelFactory(Provider<PreferenceDao> preferenceDaoProvider, Provider<DinTestModel> testModelProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        this.preferenceDaoProvider = preferenceDaoProvider;
        this.testModelProvider = testModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static ProfileCreateViewModelFactory create(Provider<PreferenceDao> preferenceDaoProvider, Provider<DinTestModel> testModelProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        return new ProfileCreateViewModelFactory(preferenceDaoProvider, testModelProvider, analyticsProvider, contextProvider);
    }

    /** Builds the view model without its context. */
    public static ProfileCreateViewModel newInstance(PreferenceDao preferenceDao, DinTestModel testModel, Analytics analytics) {
        return new ProfileCreateViewModel(preferenceDao, testModel, analytics);
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public ProfileCreateViewModel get() {
        // Arguments follow the constructor's order: preferences, test model, analytics; all three
        // providers must be of matching types, so swapping two of them would not compile.
        ProfileCreateViewModel instance = newInstance(preferenceDaoProvider.get(), testModelProvider.get(), analyticsProvider.get());
        // Runs after construction, so any code in the view model's constructor sees no injected
        // context yet.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
