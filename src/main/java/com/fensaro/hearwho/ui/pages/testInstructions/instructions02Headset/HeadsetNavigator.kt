/*
 * Marker view type for the headset page; adds nothing to BaseView.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset

import app.base.BaseView

interface HeadsetNavigator : BaseView {
}
