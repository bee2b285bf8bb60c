/*
 * Screen contract the result view model calls to start the score animation.
 */
package com.fensaro.hearwho.ui.pages.postTest.result

import app.base.BaseView

interface ResultView : BaseView {

    fun animateScore()

}
