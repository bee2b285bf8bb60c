/*
 * Writes a DinTestModel and a DinTestSyncer directly into the testModel and hearWHOCalls fields of
 * SplashActivity, one static setter per field, with no checks on the values.
 */
package com.fensaro.hearwho.ui.pages.splash;

import com.fensaro.hearwho.model.pojo.DinTestModel;

import network.DinTestSyncer;

public final class SplashActivityInjector {
  public static void injectModel(SplashActivity instance, DinTestModel testModel) {
    instance.testModel = (testModel);
  }

  public static void injectHelper(SplashActivity instance, DinTestSyncer hearWHOCalls) {
    instance.hearWHOCalls = (hearWHOCalls);
  }
}
