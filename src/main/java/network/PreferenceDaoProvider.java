/*
 * Adapts NetworkModule.providePreferenceDao to javax.inject.Provider: each get() asks
 * contextProvider for the Context at that moment and hands it to the module.
 */
package network;

import android.content.Context;

import javax.inject.Provider;

import app.di.internal.Preconditions;
import prefs.PreferenceDao;

/**
 * Builds the PreferenceDao from module.providePreferenceDao on each get(); the component caches it.
 */
public final class PreferenceDaoProvider implements Provider<PreferenceDao> {
  private final NetworkModule module;

  /**
   * Resolved inside get(), not in the constructor, so the Context is looked up only when a
   * PreferenceDao is built.
   */
  private final Provider<Context> contextProvider;

  public PreferenceDaoProvider(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferenceDaoProvider create(NetworkModule module, Provider<Context> contextProvider) {
    return new PreferenceDaoProvider(module, contextProvider);
  }

  @Override
  public PreferenceDao get() {
    return Preconditions.checkNotNullProvided(module.providePreferenceDao(contextProvider.get()));
  }
}
