/*
 * Provides a SoundPool straight from AppModule.provideSoundPool, checked through
 * checkNotNullProvided. The factory holds no state beyond the module, so whether instances are
 * shared is up to the module.
 */
package app.di;

import android.media.SoundPool;

import javax.inject.Provider;

import app.di.internal.Preconditions;

public final class SoundPoolFactory implements Provider<SoundPool> {


	private final AppModule module;


	public SoundPoolFactory(AppModule module) {
		this.module = module;
	}

	public static SoundPoolFactory create(AppModule module) {
		return new SoundPoolFactory(module);
	}

	public static SoundPool provideSoundPool(AppModule module) {
		return Preconditions.checkNotNullProvided(module.provideSoundPool());
	}

	@Override
	public SoundPool get() {
		return provideSoundPool(module);
	}
}
