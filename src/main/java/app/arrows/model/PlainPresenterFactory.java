/*
 * A provider that builds a PlainPresenter and then sets its weak context, asking the context
 * provider again on each get().
 */
package app.arrows.model;

import android.content.Context;

import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds a new PlainPresenter on each get(), then gives it the weak context reference.
 */
public final class PlainPresenterFactory implements Provider<PlainPresenter> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  public PlainPresenterFactory(Provider<WeakReference<Context>> contextRefProvider) {
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public PlainPresenter get() {
    PlainPresenter instance = new PlainPresenter();
    // Set after construction, so PlainPresenter's constructor runs without a context reference.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  /**
   * Static builder with the same effect as the constructor.
   */
  public static PlainPresenterFactory create(Provider<WeakReference<Context>> contextRefProvider) {
    return new PlainPresenterFactory(contextRefProvider);
  }
}
