/*
 * Shows a sample screen from its layout, with injection through AppComponent. Once content is
 * ready, it moves the point of the BlueCircles view to 270f.
 */
package com.fensaro.hearwho.ui.pages.sample.actvitiy.core

import app.base.BaseActivity2
import app.di.AppComponent
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.views.BlueCircles

class SampleActivityCoreActivity : BaseActivity2() {

    override fun getLayoutId(): Int = R.layout.activity_sample_base_activity

    override fun injectComponent(appComponent: AppComponent) =
        appComponent.injectSampleActivity(this)

    override fun onContentReady() {
        // The non-null assertion throws if the layout has no view with id blue_circle.
        findViewById<BlueCircles>(R.id.blue_circle)!!.updatePointPosition(270f)
    }
}
