/*
 * Provides Analytics from an AppModule. The get method pulls a Context from its provider and
 * passes it, with the module, to the static provideAnalytics, so each call asks the module afresh.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.analytics.Analytics;
import app.di.internal.Preconditions;

public final class ClientFactory implements Provider<Analytics> {

	private final AppModule module;

	private final Provider<Context> contextProvider;

	public ClientFactory(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Equivalent to the constructor; both only store the module and provider for later get calls.
	 */
	public static ClientFactory create(AppModule module, Provider<Context> contextProvider) {
		return new ClientFactory(module, contextProvider);
	}

	/**
	 * Delegates to module.provideAnalytics; the result passes through checkNotNullProvided before
	 * returning.
	 */
	public static Analytics provideAnalytics(AppModule module, Context context) {
		return Preconditions.checkNotNullProvided(module.provideAnalytics(context));
	}

	@Override
	public Analytics get() {
		return provideAnalytics(module, contextProvider.get());
	}
}
