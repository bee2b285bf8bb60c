/*
 * Static setters that write the component's values straight into a BaseActivity's fields; they
 * compile only because those fields are visible from this package, and each call overwrites
 * whatever was there before.
 */
package app.base;

import javax.inject.Provider;

import app.analytics.Analytics;
import app.ui.warning.HeadsetReceiver;
import prefs.PreferenceDao;

/**
 * Sets the four fields every BaseActivity gets from the component.
 */
public final class BaseActivityInjector {
  /**
   * Private so the class is used only through its static methods.
   */
  private BaseActivityInjector() {
  }

  /**
   * The provider the activity's view model is built from in create().
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void injectViewModel(BaseActivity instance, Provider provider) {
    instance.mProvider = provider;
  }

  @SuppressWarnings("rawtypes")
  public static void injectSharedPreferenceDao(BaseActivity instance, PreferenceDao preferenceDao) {
    // Stored as given, null included; nothing is checked here.
    instance.sharedPreferenceDao = preferenceDao;
  }

  @SuppressWarnings("rawtypes")
  public static void injectAnalyticsUtil(BaseActivity instance, Analytics analytics) {
    instance.analyticsUtil = analytics;
  }

  /**
   * The headset receiver that registerHeadsetReceiver() registers for this activity.
   */
  @SuppressWarnings("rawtypes")
  public static void injectHeadsetBroadcast(BaseActivity instance, HeadsetReceiver receiver) {
    instance.headsetBroadcast = receiver;
  }
}
