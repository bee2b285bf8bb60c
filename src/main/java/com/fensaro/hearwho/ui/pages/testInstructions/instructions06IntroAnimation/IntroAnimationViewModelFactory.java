/*
 * Builds intro animation view models for the dependency graph: get() constructs an
 * IntroAnimationViewModel with no arguments, then hands it a weak context reference through
 * ViewModelInjector, so the context is set only after the constructor has run.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation;

import android.content.Context;

import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Each get() call returns a new IntroAnimationViewModel with the weak context reference injected.
 */
public final class IntroAnimationViewModelFactory implements Provider<IntroAnimationViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  public IntroAnimationViewModelFactory(Provider<WeakReference<Context>> contextRefProvider) {
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public IntroAnimationViewModel get() {
    IntroAnimationViewModel instance = new IntroAnimationViewModel();
    // The provider is asked again on every get(), so each view model receives whatever reference
    // the provider returns at that moment.
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  /** Builds the factory the component holds as the view model provider. */
  public static IntroAnimationViewModelFactory create(
      Provider<WeakReference<Context>> contextRefProvider) {
    return new IntroAnimationViewModelFactory(contextRefProvider);
  }
}
