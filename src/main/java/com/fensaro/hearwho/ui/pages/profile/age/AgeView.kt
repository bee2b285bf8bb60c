/*
 * Marker view for the age step; it adds nothing to BaseView.
 */
package com.fensaro.hearwho.ui.pages.profile.age

import app.base.BaseView

interface AgeView:BaseView {
}
