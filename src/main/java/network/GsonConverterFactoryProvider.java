/*
 * Adapts NetworkModule's provideConverterFactory to a Provider, asking the module again on every
 * get() and passing its result through Preconditions.checkNotNullProvided.
 */
package network;

import javax.inject.Provider;

import app.di.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the Gson converter factory that Retrofit is built with.
 */
public final class GsonConverterFactoryProvider implements Provider<GsonConverterFactory> {
  private final NetworkModule module;

  public GsonConverterFactoryProvider(NetworkModule module) {
    this.module = module;
  }

  /**
   * Only stores the module; the factory is made when get() is called.
   */
  public static GsonConverterFactoryProvider create(NetworkModule module) {
    return new GsonConverterFactoryProvider(module);
  }

  @Override
  public GsonConverterFactory get() {
    return Preconditions.checkNotNullProvided(module.provideConverterFactory());
  }
}
