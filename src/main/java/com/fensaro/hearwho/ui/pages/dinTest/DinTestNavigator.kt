/*
 * Exit and completion callbacks that DinTestActivity implements for leaving the test.
 */
package com.fensaro.hearwho.ui.pages.dinTest

interface DinTestNavigator {
    fun onExitRequested()
    fun returnToHost()
    fun openPostTest()
    fun closeActivity()
    fun onTestCompleted(testData: String)
}
