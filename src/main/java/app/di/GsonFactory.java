/*
 * Static-only helper that asks AppModule for a Gson, checked through checkNotNullProvided.
 */
package app.di;

import com.google.gson.Gson;

import app.di.internal.Preconditions;

public final class GsonFactory {


	public static Gson provideGson(AppModule module){
		return Preconditions.checkNotNullProvided(module.provideGson());
	}
}
