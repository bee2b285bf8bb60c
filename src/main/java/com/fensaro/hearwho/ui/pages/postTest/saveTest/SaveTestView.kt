/*
 * Marker view contract for the save-test screen; it adds nothing to BaseView.
 */
package com.fensaro.hearwho.ui.pages.postTest.saveTest

import app.base.BaseView

interface SaveTestView : BaseView
