/*
 * Produces SaveTestViewModel objects from a DinTestModel, a DinTestDaoWrapper and Analytics, each
 * taken from its own provider on every get() call. After the constructor returns,
 * ViewModelInjector attaches a weak context reference taken from a fourth provider. create and the
 * constructor only store providers. newInstance builds a view model from direct values and leaves
 * the context reference unset.
 */
package com.fensaro.hearwho.ui.pages.postTest.saveTest;

import android.content.Context;

import app.analytics.Analytics;
import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.database.DinTestDaoWrapper;
import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class SaveTestViewModelFactory implements Provider<SaveTestViewModel> {
  private final Provider<DinTestModel> modelProvider;

  private final Provider<DinTestDaoWrapper> wrapperProvider;

  private final Provider<Analytics> repositoryProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public SaveTestViewModelFactory(
      Provider<DinTestModel> modelProvider,
      Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<Analytics> repositoryProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.modelProvider = modelProvider;
    this.wrapperProvider = wrapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public SaveTestViewModel get() {
    // Values are passed as model, wrapper, analytics, the order SaveTestViewModel's constructor
    // expects.
    SaveTestViewModel instance = newInstance(modelProvider.get(), wrapperProvider.get(), repositoryProvider.get());
    // This step happens in get() and not in newInstance, so a view model built by newInstance
    // alone has no injected context reference.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static SaveTestViewModelFactory create(Provider<DinTestModel> modelProvider,
      Provider<DinTestDaoWrapper> wrapperProvider, Provider<Analytics> repositoryProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new SaveTestViewModelFactory(modelProvider, wrapperProvider, repositoryProvider, contextRefProvider);
  }

  public static SaveTestViewModel newInstance(DinTestModel model, DinTestDaoWrapper wrapper,
      Analytics repository) {
    return new SaveTestViewModel(model, wrapper, repository);
  }
}
