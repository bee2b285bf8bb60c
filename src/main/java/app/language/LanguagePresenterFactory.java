/*
 * Provider that builds LanguagePresenter from preferences, the test model and analytics, then
 * passes the new presenter and a weak context reference to ViewModelInjector.injectContext. A
 * fresh presenter is made on each get(), and every provider is asked again each time. The class
 * offers no newInstance, so get() is the only route to a presenter here.
 */
package app.language;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.analytics.Analytics;
import app.base.ViewModelInjector;
import com.fensaro.hearwho.model.pojo.DinTestModel;
import prefs.PreferenceDao;

/**
 * Builds a new LanguagePresenter on each get() from the preferences, the shared test model and
 * analytics, then gives it the weak context reference.
 */
public final class LanguagePresenterFactory implements Provider<LanguagePresenter> {
  private final Provider<PreferenceDao> preferencesProvider;

  private final Provider<DinTestModel> modelProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public LanguagePresenterFactory(Provider<PreferenceDao> preferencesProvider,
      Provider<DinTestModel> modelProvider, Provider<Analytics> analyticsProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.preferencesProvider = preferencesProvider;
    this.modelProvider = modelProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public LanguagePresenter get() {
    // Each dependency comes from its provider at call time, so two presenters share an object only
    // when the provider itself returns the same one.
    LanguagePresenter instance = new LanguagePresenter(preferencesProvider.get(), modelProvider.get(),
        analyticsProvider.get());
    // Injection follows construction, so the constructor cannot use this context.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static LanguagePresenterFactory create(Provider<PreferenceDao> preferencesProvider,
      Provider<DinTestModel> modelProvider, Provider<Analytics> analyticsProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new LanguagePresenterFactory(preferencesProvider, modelProvider, analyticsProvider,
        contextRefProvider);
  }
}
