package app.viewmodel;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Resolves the component's shared weak context reference once, when the component is built.
 */
public final class ViewModelContextInjector {
  private ViewModelContextInjector() {
  }

  /**
   * Returns the reference the provider holds; the provider is scoped, so every view model factory
   * later gets this same reference.
   */
  public static WeakReference<Context> inject(Provider<WeakReference<Context>> contextRefProvider) {
    return contextRefProvider.get();
  }
}
