/*
 * Assembles VolumeViewModel instances from five dependencies (a Context, a DinTestModel, a
 * SoundPool, a PreferenceDao and Analytics), each taken from its own provider whenever get() is
 * called. Once constructed, the view model receives a weak context reference from a sixth provider
 * through ViewModelInjector. The factory holds no other state, so its behaviour over repeated
 * calls comes entirely from the providers, such as whether one SoundPool is shared.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume;

import android.content.Context;
import android.media.SoundPool;

import app.analytics.Analytics;
import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import prefs.PreferenceDao;

public final class VolumeViewModelFactory implements Provider<VolumeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DinTestModel> modelProvider;

  private final Provider<SoundPool> soundPoolProvider;

  private final Provider<PreferenceDao> preferencesProvider;

  private final Provider<Analytics> repositoryProvider;

  /**
   * Used only after construction, for ViewModelInjector, and never passed to the VolumeViewModel
   * constructor.
   */
  private final Provider<WeakReference<Context>> contextRefProvider;

  public VolumeViewModelFactory(
      Provider<Context> contextProvider,
      Provider<DinTestModel> modelProvider,
      Provider<SoundPool> soundPoolProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<Analytics> repositoryProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.soundPoolProvider = soundPoolProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public VolumeViewModel get() {
    // Order is context, model, sound pool, preferences, analytics, matching newInstance;
    // DinTestViewModelFactory passes sound pool before model, so argument lists cannot be copied
    // between the two.
    VolumeViewModel instance = newInstance(contextProvider.get(), modelProvider.get(), soundPoolProvider.get(), preferencesProvider.get(), repositoryProvider.get());
    // Runs after the constructor returns, so nothing the constructor does can see this injected
    // reference.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static VolumeViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<DinTestModel> modelProvider,
      Provider<SoundPool> soundPoolProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<Analytics> repositoryProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new VolumeViewModelFactory(contextProvider, modelProvider, soundPoolProvider, preferencesProvider, repositoryProvider, contextRefProvider);
  }

  /**
   * Builds the view model directly from the given values; no weak context reference is injected on
   * this path.
   */
  public static VolumeViewModel newInstance(Context context, DinTestModel model,
      SoundPool soundPool, PreferenceDao preferences, Analytics repository) {
    return new VolumeViewModel(context, model, soundPool, preferences, repository);
  }
}
