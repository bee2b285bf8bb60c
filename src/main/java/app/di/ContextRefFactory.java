/*
 * Supplies a WeakReference to a Context, built by AppModule.provideContextRef from the Context its
 * provider returns. The type matches the weak-reference provider that ContextHolderFactory takes
 * for injectContext.
 */
package app.di;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.di.internal.Preconditions;

public final class ContextRefFactory implements Provider<WeakReference<Context>> {
	private final AppModule module;

	private final Provider<Context> contextProvider;

	public ContextRefFactory(AppModule module,
	                         Provider<Context> contextProvider){
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ContextRefFactory create(AppModule module,
	                                    Provider<Context> contextProvider){
		return new ContextRefFactory(module, contextProvider);
	}

	public static WeakReference<Context> provideContextRef(AppModule module, Context context){
		return Preconditions.checkNotNullProvided(module.provideContextRef(context));
	}

	@Override
	public WeakReference<Context> get() {
		// Both the Context provider and the module are queried on every call, so nothing here
		// reuses an earlier reference.
		return provideContextRef(module, contextProvider.get());
	}
}
