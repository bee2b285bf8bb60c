/*
 * A static setter the component uses to hand an MVVM fragment its provider; each call overwrites
 * the field.
 */
package app.base;

import javax.inject.Provider;

/**
 * Gives an MVVM fragment the provider its view model is built from when the fragment asks for it.
 */
public final class BaseFragmentInjector {
  private BaseFragmentInjector() {
  }

  /**
   * Stores the provider in the fragment's mProvider field; nothing is built here.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void inject(BaseMvvmFragment instance, Provider provider) {
    instance.mProvider = provider;
  }
}
