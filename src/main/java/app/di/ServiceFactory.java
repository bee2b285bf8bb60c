/*
 * Supplies AppService by taking a Context from its provider and passing it, with the AppModule, to
 * the static provideService. That method's result goes through checkNotNullProvided. The Context
 * provider is consulted inside get, at each request, not once at construction.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.di.internal.Preconditions;
import app.service.AppService;

public final class ServiceFactory implements Provider<AppService> {

	private final AppModule module;

	private final Provider<Context> contextProvider;

	public ServiceFactory(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ServiceFactory create(AppModule module, Provider<Context> contextProvider) {
		return new ServiceFactory(module, contextProvider);
	}

	public static AppService provideService(AppModule module, Context context) {
		return Preconditions.checkNotNullProvided(module.provideAppService(context));
	}

	@Override
	public AppService get() {
		// No caching here, so each call reaches module.provideAppService again.
		return provideService(module, contextProvider.get());
	}
}
