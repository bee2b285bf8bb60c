/*
 * Provides the HeadsetReceiver. The get method delegates to the static provideHeadsetReceiver with
 * the stored AppModule, so every call goes back to the module rather than reusing a value.
 */
package app.di;

import javax.inject.Provider;

import app.di.internal.Preconditions;
import app.ui.warning.HeadsetReceiver;

public final class ProcessorFactory implements Provider<HeadsetReceiver> {


	private final AppModule module;


	public ProcessorFactory(AppModule module) {
		this.module = module;
	}

	/**
	 * Mirrors the constructor for callers that build factories through static methods.
	 */
	public static ProcessorFactory create(AppModule module) {
		return new ProcessorFactory(module);
	}

	/**
	 * HeadsetReceiver comes from module.provideHeadsetReceiver and needs no context; the value passes
	 * through checkNotNullProvided.
	 */
	public static HeadsetReceiver provideHeadsetReceiver(AppModule module) {
		return Preconditions.checkNotNullProvided(module.provideHeadsetReceiver());
	}

	@Override
	public HeadsetReceiver get() {
		return provideHeadsetReceiver(module);
	}
}
