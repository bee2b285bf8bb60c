/*
 * Supplies NoiseLevelViewModel objects built from a PreferenceDao and Analytics, both fetched from
 * providers inside get(). A weak context reference is then injected through ViewModelInjector. The
 * stored providers are final and set once in the constructor, which create simply calls.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel;

import android.content.Context;

import app.analytics.Analytics;
import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import prefs.PreferenceDao;

public final class NoiseLevelViewModelFactory implements Provider<NoiseLevelViewModel> {
  private final Provider<PreferenceDao> preferencesProvider;

  private final Provider<Analytics> repositoryProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public NoiseLevelViewModelFactory(Provider<PreferenceDao> preferencesProvider,
      Provider<Analytics> repositoryProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public NoiseLevelViewModel get() {
    // Preferences come first here, while HeadsetViewModelFactory passes analytics first; each
    // order follows its own view model constructor.
    NoiseLevelViewModel instance = newInstance(preferencesProvider.get(), repositoryProvider.get());
    // The injected reference is weak, so holding it does not keep the Context from being
    // collected.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static NoiseLevelViewModelFactory create(Provider<PreferenceDao> preferencesProvider,
      Provider<Analytics> repositoryProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new NoiseLevelViewModelFactory(preferencesProvider, repositoryProvider, contextRefProvider);
  }

  public static NoiseLevelViewModel newInstance(PreferenceDao preferences, Analytics repository) {
    return new NoiseLevelViewModel(preferences, repository);
  }
}
