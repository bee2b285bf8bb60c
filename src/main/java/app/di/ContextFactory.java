/*
 * Provides the Context that the other factories here take as input. The get method calls the
 * static provideContext, which asks the AppModule again on every call and passes the result
 * through checkNotNullProvided.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.di.internal.Preconditions;

public final class ContextFactory implements Provider<Context> {
	private final AppModule module;


	public ContextFactory(AppModule module){
		this.module = module;
	}

	public static ContextFactory create(AppModule module){
		return new ContextFactory(module);
	}

	public static Context provideContext(AppModule module){
		return Preconditions.checkNotNullProvided(module.provideContext());
	}

	@Override
	public Context get() {
		return provideContext(module);
	}
}
