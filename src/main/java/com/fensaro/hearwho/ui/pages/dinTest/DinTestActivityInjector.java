/*
 * Sets the gson and hearWHOCalls fields of a given DinTestActivity directly from the passed
 * values, with one static method per field.
 */
package com.fensaro.hearwho.ui.pages.dinTest;

import com.google.gson.Gson;

import network.DinTestSyncer;

public final class DinTestActivityInjector {
  public static void injectGson(DinTestActivity instance, Gson gson) {
    instance.gson = (gson);
  }

  public static void injectHelper(DinTestActivity instance, DinTestSyncer hearWHOCalls) {
    instance.hearWHOCalls = (hearWHOCalls);
  }
}
