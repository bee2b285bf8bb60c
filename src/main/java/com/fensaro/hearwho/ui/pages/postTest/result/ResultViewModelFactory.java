/*
 * Creates ResultViewModel objects. get() pulls a DinTestDaoWrapper, Analytics and a PreferenceDao
 * from their providers, passes them to the constructor through newInstance, and then sets a weak
 * context reference with ViewModelInjector. The constructor and create only store the four
 * providers, so no dependency is fetched until get() runs.
 */
package com.fensaro.hearwho.ui.pages.postTest.result;

import android.content.Context;

import app.analytics.Analytics;
import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.database.DinTestDaoWrapper;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import prefs.PreferenceDao;

public final class ResultViewModelFactory implements Provider<ResultViewModel> {
  private final Provider<DinTestDaoWrapper> wrapperProvider;

  private final Provider<Analytics> repositoryProvider;

  private final Provider<PreferenceDao> preferencesProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public ResultViewModelFactory(
      Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<Analytics> repositoryProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.wrapperProvider = wrapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public ResultViewModel get() {
    // The fields are declared in a different order, but the values are fetched here as wrapper,
    // analytics, preferences to match the ResultViewModel parameter list.
    ResultViewModel instance = newInstance(wrapperProvider.get(), repositoryProvider.get(), preferencesProvider.get());
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static ResultViewModelFactory create(Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<Analytics> repositoryProvider, Provider<PreferenceDao> preferencesProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    // The providers are not checked here; a null provider only fails later, when get() calls it.
    return new ResultViewModelFactory(wrapperProvider, repositoryProvider, preferencesProvider, contextRefProvider);
  }

  public static ResultViewModel newInstance(DinTestDaoWrapper wrapper, Analytics repository,
      PreferenceDao preferences) {
    return new ResultViewModel(wrapper, repository, preferences);
  }
}
