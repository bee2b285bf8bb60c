/*
 * Produces HeadsetViewModel instances. get() fetches Analytics and a PreferenceDao from their
 * providers, passes them to the constructor, and then sets a weak context reference with
 * ViewModelInjector before returning. newInstance can build a view model from given values on its
 * own, but it skips the context injection.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset;

import android.content.Context;

import app.analytics.Analytics;
import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import prefs.PreferenceDao;

public final class HeadsetViewModelFactory implements Provider<HeadsetViewModel> {
  private final Provider<Analytics> repositoryProvider;

  private final Provider<PreferenceDao> preferencesProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public HeadsetViewModelFactory(Provider<Analytics> repositoryProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public HeadsetViewModel get() {
    // Analytics precedes preferences to match the HeadsetViewModel constructor.
    HeadsetViewModel instance = newInstance(repositoryProvider.get(), preferencesProvider.get());
    // Whatever contextRefProvider returns, including null, is passed on as is; this class does not
    // check it.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static HeadsetViewModelFactory create(Provider<Analytics> repositoryProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new HeadsetViewModelFactory(repositoryProvider, preferencesProvider, contextRefProvider);
  }

  public static HeadsetViewModel newInstance(Analytics repository, PreferenceDao preferences) {
    return new HeadsetViewModel(repository, preferences);
  }
}
