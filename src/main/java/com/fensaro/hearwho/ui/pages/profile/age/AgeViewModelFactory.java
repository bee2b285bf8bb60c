/*
 * Makes AgeViewModel instances that hold a DinTestModel from modelProvider, then attaches a weak
 * context reference through ViewModelInjector. Only the two providers are stored, and each get()
 * call asks both of them again.
 */
package com.fensaro.hearwho.ui.pages.profile.age;

import android.content.Context;

import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class AgeViewModelFactory implements Provider<AgeViewModel> {
  private final Provider<DinTestModel> modelProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public AgeViewModelFactory(Provider<DinTestModel> modelProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.modelProvider = modelProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public AgeViewModel get() {
    // Whether successive view models share one DinTestModel depends on what modelProvider returns;
    // this class does no caching.
    AgeViewModel instance = newInstance(modelProvider.get());
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static AgeViewModelFactory create(Provider<DinTestModel> modelProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new AgeViewModelFactory(modelProvider, contextRefProvider);
  }

  public static AgeViewModel newInstance(DinTestModel model) {
    return new AgeViewModel(model);
  }
}
