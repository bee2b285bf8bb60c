/*
 * Builds LanguageViewModel instances from a Context, a PreferenceDao and a DinTestModel, all drawn
 * from providers when get() runs. It then injects a weak context reference through
 * ViewModelInjector. The view model therefore receives a context twice: once as a strong
 * constructor argument and once as a WeakReference from a separate provider. create is a static
 * wrapper over the constructor.
 */
package com.fensaro.hearwho.ui.pages.profile.language;

import android.content.Context;

import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import prefs.PreferenceDao;

public final class LanguageViewModelFactory implements Provider<LanguageViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceDao> preferencesProvider;

  private final Provider<DinTestModel> modelProvider;

  /**
   * Separate from contextProvider; nothing here ties the two together, so they may yield different
   * Context objects.
   */
  private final Provider<WeakReference<Context>> contextRefProvider;

  public LanguageViewModelFactory(
      Provider<Context> contextProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<DinTestModel> modelProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.modelProvider = modelProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public LanguageViewModel get() {
    // The three values are passed in the constructor's order: context, preferences, model.
    LanguageViewModel instance = newInstance(contextProvider.get(), preferencesProvider.get(), modelProvider.get());
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static LanguageViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<DinTestModel> modelProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new LanguageViewModelFactory(contextProvider, preferencesProvider, modelProvider, contextRefProvider);
  }

  public static LanguageViewModel newInstance(Context context, PreferenceDao preferences,
      DinTestModel model) {
    return new LanguageViewModel(context, preferences, model);
  }
}
