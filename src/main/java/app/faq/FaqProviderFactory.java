/*
 * Provider that builds FaqProvider with no constructor arguments and then injects the weak
 * context. Each get() call makes a separate object, so nothing is shared between callers through
 * this factory.
 */
package app.faq;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.base.ViewModelInjector;

/**
 * Builds a new FaqProvider on each get(), then gives it the weak context reference.
 */
public final class FaqProviderFactory implements Provider<FaqProvider> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  public FaqProviderFactory(Provider<WeakReference<Context>> contextRefProvider) {
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public FaqProvider get() {
    FaqProvider instance = new FaqProvider();
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static FaqProviderFactory create(Provider<WeakReference<Context>> contextRefProvider) {
    return new FaqProviderFactory(contextRefProvider);
  }
}
