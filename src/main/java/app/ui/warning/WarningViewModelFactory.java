package app.ui.warning;

import android.content.Context;

import app.base.ViewModelInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Builds the headset warning overlay's view model.
 */
public final class WarningViewModelFactory implements Provider<WarningViewModel> {
    private final Provider<WeakReference<Context>> contextProvider;

    public WarningViewModelFactory(Provider<WeakReference<Context>> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WarningViewModelFactory create(Provider<WeakReference<Context>> contextProvider) {
        return new WarningViewModelFactory(contextProvider);
    }

    /** Builds the view model without its context. */
    public static WarningViewModel newInstance() {
        return new WarningViewModel();
    }

    /** A new view model on each call, with the weak context injected. */
    @Override
    public WarningViewModel get() {
        WarningViewModel instance = newInstance();
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
