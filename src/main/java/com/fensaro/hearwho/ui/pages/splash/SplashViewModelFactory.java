/*
 * Creates SplashViewModel instances from a DinTestDaoWrapper and a PreferenceDao, fetched from
 * their providers on each get() call. It then hands the new instance a weak context reference via
 * ViewModelInjector. The constructor and create only keep the three providers, so building the
 * factory does not touch any dependency.
 */
package com.fensaro.hearwho.ui.pages.splash;

import android.content.Context;

import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.database.DinTestDaoWrapper;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import prefs.PreferenceDao;

public final class SplashViewModelFactory implements Provider<SplashViewModel> {
  private final Provider<DinTestDaoWrapper> wrapperProvider;

  private final Provider<PreferenceDao> preferencesProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public SplashViewModelFactory(
      Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.wrapperProvider = wrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public SplashViewModel get() {
    // Wrapper comes before preferences, matching the SplashViewModel constructor.
    SplashViewModel instance = newInstance(wrapperProvider.get(), preferencesProvider.get());
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static SplashViewModelFactory create(Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<PreferenceDao> preferencesProvider, Provider<WeakReference<Context>> contextRefProvider) {
    return new SplashViewModelFactory(wrapperProvider, preferencesProvider, contextRefProvider);
  }

  /**
   * Builds the view model without the context injection step that get() performs after this call.
   */
  public static SplashViewModel newInstance(DinTestDaoWrapper wrapper, PreferenceDao preferences) {
    return new SplashViewModel(wrapper, preferences);
  }
}
