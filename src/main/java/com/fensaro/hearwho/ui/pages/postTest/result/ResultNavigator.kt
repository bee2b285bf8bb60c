/*
 * Navigation that the result screen's host supplies, plus the id of the test to show.
 */
package com.fensaro.hearwho.ui.pages.postTest.result

interface ResultNavigator {

    fun openScoreMeaning()

    fun openHome()

    fun openSaveTest()

    fun getTestId(): Long?
}
