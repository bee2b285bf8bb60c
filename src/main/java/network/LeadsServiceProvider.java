/*
 * Static helper with no instances that hands building the service to
 * NetworkModule.provideLeadsService on the passed Retrofit and returns the checked result.
 */
package network;

import app.di.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Makes the LeadsService on the given Retrofit; the component calls it for each DinTestSyncer.
 */
public final class LeadsServiceProvider {
  private LeadsServiceProvider() {
  }

  public static LeadsService provideLeadsService(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullProvided(module.provideLeadsService(retrofit));
  }
}
