/*
 * Provider of the main-screen ArrowsViewModel. It builds the view model from a headset receiver
 * and preferences, then passes it to ViewModelInjector.injectContext with a weak context
 * reference. Each get() reads all three providers again and returns a new instance. The class has
 * no newInstance, so a caller who builds the view model directly must inject the context itself.
 */
package app.main;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.base.ViewModelInjector;
import app.ui.warning.HeadsetReceiver;
import prefs.PreferenceDao;

/**
 * Builds a new ArrowsViewModel on each get(), then gives it the weak context reference.
 */
public final class ArrowsViewModelFactory implements Provider<ArrowsViewModel> {
  private final Provider<HeadsetReceiver> receiverProvider;

  private final Provider<PreferenceDao> preferencesProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public ArrowsViewModelFactory(Provider<HeadsetReceiver> receiverProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.receiverProvider = receiverProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public ArrowsViewModel get() {
    // The receiver comes before preferences, matching the constructor's parameter order.
    ArrowsViewModel instance = new ArrowsViewModel(receiverProvider.get(), preferencesProvider.get());
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  public static ArrowsViewModelFactory create(Provider<HeadsetReceiver> receiverProvider,
      Provider<PreferenceDao> preferencesProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new ArrowsViewModelFactory(receiverProvider, preferencesProvider, contextRefProvider);
  }
}
