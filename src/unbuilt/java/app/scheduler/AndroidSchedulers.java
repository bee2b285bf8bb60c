package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import app.mainthread.MainThreadHooks;
import app.reactive.TaskScheduler;

public final class AndroidSchedulers {

	private static final TaskScheduler mainScheduler =
			MainThreadHooks.initMainThreadScheduler(new Callable<TaskScheduler>() {
				@Override
				public TaskScheduler call() throws Exception {
					return MainHolder.scheduler;
				}
			});

	public static TaskScheduler getMainScheduler() {
		return MainThreadHooks.onMainThreadScheduler(mainScheduler);
	}

	/**
	 * Lazy holder: the scheduler is built on first access to MainHolder; false keeps main-thread
	 * messages synchronous.
	 */
	private static final class MainHolder {
		static final TaskScheduler scheduler =
				new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
	}
}
