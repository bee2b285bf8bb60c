/*
 * Supplies ReminderSetViewModel instances, which take no constructor arguments. The one stored
 * provider is used only to hand each new instance a weak context reference through
 * ViewModelInjector after construction. Calling newInstance directly skips that step.
 */
package com.fensaro.hearwho.ui.pages.postTest.reminderset;

import android.content.Context;

import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class ReminderSetViewModelFactory implements Provider<ReminderSetViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  public ReminderSetViewModelFactory(Provider<WeakReference<Context>> contextRefProvider) {
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public ReminderSetViewModel get() {
    ReminderSetViewModel instance = newInstance();
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static ReminderSetViewModelFactory create(
      Provider<WeakReference<Context>> contextRefProvider) {
    return new ReminderSetViewModelFactory(contextRefProvider);
  }

  public static ReminderSetViewModel newInstance() {
    return new ReminderSetViewModel();
  }
}
