/*
 * Provider that builds ProfileSelectViewModel, the factory with the most dependencies here. Five
 * providers supply the constructor arguments: a plain context, preferences, the test model,
 * AppService and analytics. A sixth supplies the weak context reference injected afterwards. Every
 * get() reads all six providers and returns a new instance, and newInstance covers only the
 * constructor step.
 */
package app.instructions.selectprofile;

import android.content.Context;

import app.base.ViewModelInjector;
import app.analytics.Analytics;
import app.service.AppService;
import com.fensaro.hearwho.model.pojo.DinTestModel;
import prefs.PreferenceDao;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the stored-profile step's view model.
 */
public final class ProfileSelectViewModelFactory implements Provider<ProfileSelectViewModel> {
    /**
     * A plain Context passed to the constructor; it is separate from the weak reference in
     * contextProvider, so the view model receives a context by both routes.
     */
    private final Provider<Context> appContextProvider;
    private final Provider<PreferenceDao> preferenceDaoProvider;
    private final Provider<DinTestModel> testModelProvider;
    private final Provider<AppService> appServiceProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public ProfileSelectViewModelFactory(Provider<Context> appContextProvider, Provider<PreferenceDao> preferenceDaoProvider, Provider<DinTestModel> testModelProvider, Provider<AppService> appServiceProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        this.appContextProvider = appContextProvider;
        this.preferenceDaoProvider = preferenceDaoProvider;
        this.testModelProvider = testModelProvider;
        this.appServiceProvider = appServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static ProfileSelectViewModelFactory create(Provider<Context> appContextProvider, Provider<PreferenceDao> preferenceDaoProvider, Provider<DinTestModel> testModelProvider, Provider<AppService> appServiceProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        return new ProfileSelectViewModelFactory(appContextProvider, preferenceDaoProvider, testModelProvider, appServiceProvider, analyticsProvider, contextProvider);
    }

    /** Builds the view model without its context. */
    public static ProfileSelectViewModel newInstance(Context appContext, PreferenceDao preferenceDao, DinTestModel testModel, AppService appService, Analytics analytics) {
        return new ProfileSelectViewModel(appContext, preferenceDao, testModel, appService, analytics);
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public ProfileSelectViewModel get() {
        // The five dependencies are fetched in constructor order; the weak context provider is not
        // read until the object exists.
        ProfileSelectViewModel instance = newInstance(appContextProvider.get(), preferenceDaoProvider.get(), testModelProvider.get(), appServiceProvider.get(), analyticsProvider.get());
        // Adds the weak reference on top of the plain context given above.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
