/*
 * Factory for DismissViewModel that makes a fresh instance with no constructor arguments on each
 * call. Unlike the sibling factories it offers no newInstance, so get() is the only way through it
 * to a view model.
 */
package app.dismiss;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.base.ViewModelInjector;

/**
 * Builds a new DismissViewModel on each get(), then gives it the weak context reference.
 */
public final class DismissViewModelFactory implements Provider<DismissViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  public DismissViewModelFactory(Provider<WeakReference<Context>> contextRefProvider) {
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public DismissViewModel get() {
    // Built before the context is injected, so the constructor must not need it.
    DismissViewModel instance = new DismissViewModel();
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static DismissViewModelFactory create(Provider<WeakReference<Context>> contextRefProvider) {
    return new DismissViewModelFactory(contextRefProvider);
  }
}
