/*
 * Marker view type for the reminder set page, adding nothing to BaseView.
 */
package com.fensaro.hearwho.ui.pages.postTest.reminderset

import app.base.BaseView

interface ReminderSetView :BaseView {

}
