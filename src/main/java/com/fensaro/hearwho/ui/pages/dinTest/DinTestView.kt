/*
 * View contract adding the CAPI database hook that DinTestActivity implements.
 */
package com.fensaro.hearwho.ui.pages.dinTest

import app.base.BaseView

interface DinTestView : BaseView {
    fun onCompleteCAPIInsert()
}
