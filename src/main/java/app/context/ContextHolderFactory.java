/*
 * Supplies a new WelcomeViewModel on each get call. It first builds the model from the Context
 * provider. It then hands the model to ViewModelInjector.injectContext, together with a
 * WeakReference taken from the second provider.
 */
package app.context;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.base.ViewModelInjector;

public final class ContextHolderFactory implements Provider<WelcomeViewModel> {
	private final Provider<Context> contextProvider;

	private final Provider<WeakReference<Context>> weakRefProvider;

	public ContextHolderFactory(Provider<Context> contextProvider,
								Provider<WeakReference<Context>> weakRefProvider) {
		this.contextProvider = contextProvider;
		this.weakRefProvider = weakRefProvider;
	}

	public static ContextHolderFactory create(
			Provider<Context> contextProvider, Provider<WeakReference<Context>> weakRefProvider) {
		return new ContextHolderFactory(contextProvider, weakRefProvider);
	}

	public static WelcomeViewModel newInstance(Context context) {
		return new WelcomeViewModel(context);
	}

	@Override
	public WelcomeViewModel get() {
		WelcomeViewModel result = newInstance(contextProvider.get());
		// Injection runs after construction and before return, so get never hands out a model that
		// has skipped this step.
		ViewModelInjector.injectContext(result, weakRefProvider.get());
		return result;
	}
}
