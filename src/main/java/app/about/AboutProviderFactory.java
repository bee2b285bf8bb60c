/*
 * A provider that builds an AboutProvider and then sets its weak context, asking the context
 * provider again on every get().
 */
package app.about;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.base.ViewModelInjector;

/**
 * Builds a new AboutProvider on each get(), then gives it the weak context reference.
 */
public final class AboutProviderFactory implements Provider<AboutProvider> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  public AboutProviderFactory(Provider<WeakReference<Context>> contextRefProvider) {
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public AboutProvider get() {
    AboutProvider instance = new AboutProvider();
    // The context is set after the constructor returns, so the constructor itself can't reach it.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static AboutProviderFactory create(Provider<WeakReference<Context>> contextRefProvider) {
    return new AboutProviderFactory(contextRefProvider);
  }
}
