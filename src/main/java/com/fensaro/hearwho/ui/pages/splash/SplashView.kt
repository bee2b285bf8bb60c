/*
 * Marker view type for the splash screen, adding nothing to BaseView.
 */
package com.fensaro.hearwho.ui.pages.splash

import app.base.BaseView

interface SplashView : BaseView
