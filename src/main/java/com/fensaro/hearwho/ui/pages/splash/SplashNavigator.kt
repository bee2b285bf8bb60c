/*
 * Navigation contract for the splash screen; closing it is the only action.
 */
package com.fensaro.hearwho.ui.pages.splash

interface SplashNavigator {
    fun finish()
}
