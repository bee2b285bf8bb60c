/*
 * Adapts an Android Handler to an RxJava Scheduler. Each task is wrapped in a ScheduledRunnable,
 * posted as a delayed Message, and returned as its own Disposable. The scheduleDirect method posts
 * straight to the handler. HandlerWorker instead tags its messages with itself, so its dispose can
 * drop all of its pending work at once. The async flag marks messages asynchronous when set.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

final class HandlerScheduler extends Scheduler {
	private final Handler handler;
	private final boolean async;

	HandlerScheduler(Handler handler, boolean async) {
		this.handler = handler;
		this.async = async;
	}

	@Override
	public Scheduler.Worker createWorker() {
		return new HandlerWorker(handler, async);
	}

	@SuppressLint("NewApi")
	@Override
	public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		if (run == null) throw new NullPointerException("run == null");
		if (unit == null) throw new NullPointerException("unit == null");

		// The plugin hook runs before wrapping, so any decorated runnable is the one that is
		// posted and later removed.
		run = RxJavaPlugins.onSchedule(run);
		ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
		Message message = Message.obtain(handler, scheduled);
		if (async) {
			message.setAsynchronous(true);
		}
		// toMillis truncates, so a delay of 500 microseconds becomes 0 ms and the message is
		// queued to run as soon as the looper reaches it.
		handler.sendMessageDelayed(message, unit.toMillis(delay));

		return scheduled;
	}

	private static final class HandlerWorker extends Scheduler.Worker {
		private final Handler handler;
		private final boolean async;

		private volatile boolean disposed;

		HandlerWorker(Handler handler, boolean async) {
			this.handler = handler;
			this.async = async;
		}

		@SuppressLint("NewApi")
		@Override
		public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
			if (run == null) throw new NullPointerException("run == null");
			if (unit == null) throw new NullPointerException("unit == null");

			// A worker that is already disposed posts nothing and returns a Disposable that is
			// already disposed.
			if (disposed) {
				return Disposables.disposed();
			}

			run = RxJavaPlugins.onSchedule(run);
			ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

			Message message = Message.obtain(handler, scheduled);
			message.obj = this; // Used as token for batch disposal of this worker's runnables.
			if (async) {
				message.setAsynchronous(true);
			}
			handler.sendMessageDelayed(message, unit.toMillis(delay));

			// Re-check disposed state for removing in case we were racing a call to dispose().
			if (disposed) {
				handler.removeCallbacks(scheduled);
				return Disposables.disposed();
			}

			return scheduled;
		}

		@Override
		public void dispose() {
			disposed = true;
			// The flag is set before removal, so a concurrent schedule either sees it at its
			// re-check or has its message already queued under this token, where this call removes
			// it.
			handler.removeCallbacksAndMessages(this /* token */);
		}

		@Override
		public boolean isDisposed() {
			return disposed;
		}
	}

	private static final class ScheduledRunnable implements Runnable, Disposable {
		private final Handler handler;
		private final Runnable runnable;

		private volatile boolean disposed;

		ScheduledRunnable(Handler handler, Runnable runnable) {
			this.handler = handler;
			this.runnable = runnable;
		}

		@Override
		public void dispose() {
			// Removes the post only while it is still pending; a run already in progress is not
			// stopped.
			handler.removeCallbacks(this);
			disposed = true;
		}

		@Override
		public boolean isDisposed() {
			return disposed;
		}

		@Override
		public void run() {
			// Errors go to RxJavaPlugins.onError instead of propagating out through the Handler's
			// Looper.
			try {
				runnable.run();
			} catch (Throwable t) {
				RxJavaPlugins.onError(t);
			}
		}

	}
}
