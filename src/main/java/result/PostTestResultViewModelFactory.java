/*
 * Provider that assembles a PostTestResultViewModel in two steps: constructor injection with a
 * DinTestDaoWrapper from wrapperProvider, then ViewModelInjector.injectContext with a
 * WeakReference<Context> from contextRefProvider. No instance is kept, so every get() yields a new
 * view model with its own wrapper and reference.
 */
package result;

import android.content.Context;

import com.fensaro.hearwho.model.database.DinTestDaoWrapper;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.base.ViewModelInjector;

/**
 * Builds a new PostTestResultViewModel from the test DAO wrapper on each get(), then gives it the weak
 * context reference.
 */
public final class PostTestResultViewModelFactory implements Provider<PostTestResultViewModel> {
  private final Provider<DinTestDaoWrapper> wrapperProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public PostTestResultViewModelFactory(Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.wrapperProvider = wrapperProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public PostTestResultViewModel get() {
    PostTestResultViewModel instance = new PostTestResultViewModel(wrapperProvider.get());
    // The context is supplied only after construction, so the view model's constructor cannot rely
    // on it; get() returns only after this step.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static PostTestResultViewModelFactory create(Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new PostTestResultViewModelFactory(wrapperProvider, contextRefProvider);
  }
}
