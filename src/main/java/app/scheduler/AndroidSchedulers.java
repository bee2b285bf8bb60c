/*
 * Exposes a Scheduler that runs work on the Android main looper. The HandlerScheduler sits in a
 * nested holder class and is created only when the Callable first reads it. The mainThread method
 * routes it through onMainThreadScheduler, so plugin hooks can replace it.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.Scheduler;

public final class AndroidSchedulers {

	private static final Scheduler mainScheduler =
			RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
				@Override
				public Scheduler call() throws Exception {
					return MainHolder.scheduler;
				}
			});

	public static Scheduler mainThread() {
		return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
	}

	private static final class MainHolder {
		static final Scheduler scheduler =
				new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
	}
}
