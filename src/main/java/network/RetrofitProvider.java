/*
 * Adapts NetworkModule.provideRetrofit to javax.inject.Provider, pulling each input from its own
 * provider. Nothing is cached here: every get() fetches the call adapter factory, the converter
 * factory and the Context again and calls the module again, so whether one Retrofit is shared
 * depends on the scope wrapped around this provider.
 */
package network;

import android.content.Context;

import javax.inject.Provider;

import app.di.internal.Preconditions;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit from the call adapter, the converter and the context, fetched at get() time.
 */
public final class RetrofitProvider implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<RxJava2CallAdapterFactory> callAdapterProvider;

  private final Provider<GsonConverterFactory> converterProvider;

  private final Provider<Context> contextProvider;

  public RetrofitProvider(NetworkModule module,
      Provider<RxJava2CallAdapterFactory> callAdapterProvider,
      Provider<GsonConverterFactory> converterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.callAdapterProvider = callAdapterProvider;
    this.converterProvider = converterProvider;
    this.contextProvider = contextProvider;
  }

  public static RetrofitProvider create(NetworkModule module,
      Provider<RxJava2CallAdapterFactory> callAdapterProvider,
      Provider<GsonConverterFactory> converterProvider, Provider<Context> contextProvider) {
    return new RetrofitProvider(module, callAdapterProvider, converterProvider, contextProvider);
  }

  @Override
  public Retrofit get() {
    // Argument order matches provideRetrofit's parameters: call adapter factory, converter
    // factory, then context.
    return Preconditions.checkNotNullProvided(module.provideRetrofit(
        callAdapterProvider.get(), converterProvider.get(), contextProvider.get()));
  }
}
