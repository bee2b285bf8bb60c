/*
 * Provider whose only collaborator is the module: each get() calls provideCallAdapterFactory and
 * returns that factory through the Preconditions check, keeping no instance of its own.
 */
package network;

import javax.inject.Provider;

import app.di.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Gives the RxJava 2 call adapter factory that Retrofit is built with.
 */
public final class RxCallAdapterFactoryProvider implements Provider<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public RxCallAdapterFactoryProvider(NetworkModule module) {
    this.module = module;
  }

  public static RxCallAdapterFactoryProvider create(NetworkModule module) {
    return new RxCallAdapterFactoryProvider(module);
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return Preconditions.checkNotNullProvided(module.provideCallAdapterFactory());
  }
}
