/*
 * A single static setter that writes the weak context reference into a BaseViewModel; the
 * factories call it right after building each view model.
 */
package app.base;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Gives a view model built by a factory the shared weak context reference, after its constructor
 * has run.
 */
public final class ViewModelInjector {
  private ViewModelInjector() {
  }

  /**
   * Stores the reference in the view model's contextReference field, read by getContext().
   */
  @SuppressWarnings("rawtypes")
  public static void injectContext(BaseViewModel instance, WeakReference<Context> contextReference) {
    instance.contextReference = contextReference;
  }
}
