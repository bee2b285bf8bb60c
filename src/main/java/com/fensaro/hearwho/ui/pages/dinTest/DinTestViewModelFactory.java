/*
 * Builds DinTestViewModel instances from seven javax.inject providers. Six of them supply
 * constructor arguments, and the seventh supplies a weak context reference that is injected after
 * construction. Each get() call asks every provider again, so whether arguments are shared or
 * fresh depends on the providers passed in. create only wraps the constructor. newInstance builds
 * a view model from ready values without any providers, and in that case no context reference is
 * injected.
 */
package com.fensaro.hearwho.ui.pages.dinTest;

import android.content.Context;
import android.media.SoundPool;

import app.analytics.Analytics;
import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.database.DinTestDaoWrapper;
import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import prefs.PreferenceDao;

public final class DinTestViewModelFactory implements Provider<DinTestViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SoundPool> soundPoolProvider;

  private final Provider<DinTestModel> modelProvider;

  private final Provider<DinTestDaoWrapper> wrapperProvider;

  private final Provider<PreferenceDao> preferencesProvider;

  private final Provider<Analytics> repositoryProvider;

  /**
   * Kept apart from the other providers because its value goes to ViewModelInjector rather than to
   * the DinTestViewModel constructor.
   */
  private final Provider<WeakReference<Context>> contextRefProvider;

  public DinTestViewModelFactory(
      Provider<Context> contextProvider,
      Provider<SoundPool> soundPoolProvider,
      Provider<DinTestModel> modelProvider,
      Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<Analytics> repositoryProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.contextProvider = contextProvider;
    this.soundPoolProvider = soundPoolProvider;
    this.modelProvider = modelProvider;
    this.wrapperProvider = wrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public DinTestViewModel get() {
    // Argument order must match the DinTestViewModel constructor: context, sound pool, model,
    // wrapper, preferences, analytics.
    DinTestViewModel instance = newInstance(contextProvider.get(), soundPoolProvider.get(), modelProvider.get(), wrapperProvider.get(), preferencesProvider.get(), repositoryProvider.get());
    // Runs only after the constructor has returned, so the constructor cannot rely on this
    // injected weak context reference.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static DinTestViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<SoundPool> soundPoolProvider,
      Provider<DinTestModel> modelProvider,
      Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<Analytics> repositoryProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new DinTestViewModelFactory(contextProvider, soundPoolProvider, modelProvider, wrapperProvider, preferencesProvider, repositoryProvider, contextRefProvider);
  }

  /**
   * Calls the constructor alone; the context injection that get() performs afterwards does not
   * happen on this path.
   */
  public static DinTestViewModel newInstance(Context context, SoundPool soundPool,
      DinTestModel model, DinTestDaoWrapper wrapper, PreferenceDao preferences, Analytics repository) {
    return new DinTestViewModel(context, soundPool, model, wrapper, preferences, repository);
  }
}
