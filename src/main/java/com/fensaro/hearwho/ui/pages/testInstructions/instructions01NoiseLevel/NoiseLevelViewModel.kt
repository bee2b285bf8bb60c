/*
 * Holds the bindable state of the noise-level page and sorts each level into one of three bands
 * that set the displayed text and whether the continue arrow shows. The fragment calls
 * updateNoiseLevelText on every animation frame. onRestored shows the back arrow in demo or test
 * mode, and each click handler logs an analytics event before delegating to the host navigator.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel

import app.analytics.Analytics
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import app.base.BaseViewModel
import com.fensaro.hearwho.R
import app.config.AppConfig
import logging.Logger
import prefs.PreferenceDao
import app.progress.InstructionsNavigator
import javax.inject.Inject
import com.fensaro.hearwho.BR

class NoiseLevelViewModel @Inject constructor(
        sharedPreferenceDao: PreferenceDao,
        private var analyticsUtil: Analytics,
) : BaseViewModel<Any, InstructionsNavigator>() {

    // The second argument is the data binding id of the property
    @get:Bindable
    var calibrationAvailable by bindProperty( false, BR.calibrationAvailable)

    /**
     * Latest integer level, rewritten on every animation frame.
     */
    @get:Bindable
    var noiseValue by bindProperty( 0, BR.noiseValue)

    /**
     * Holds the resolved string, not a resource id.
     */
    @get:Bindable
    var noiseLevelTextRes by bindProperty( "", BR.noiseLevelTextRes)

    /**
     * True only while the level is above 55.
     */
    @get:Bindable
    var showRightArrow by bindProperty( false, BR.showRightArrow)

    /**
     * Stays false unless onRestored finds demo or test mode; nothing here resets it.
     */
    @get:Bindable
    var showLeftArrow by bindProperty( false, BR.showLeftArrow)

    /**
     * Bounds are inclusive: 35 gives GOOD, 36 to 55 give OK, 56 and above give LOUD, and any value
     * below 36, including negative ones, gives GOOD. context must be set, or the !! throws.
     */
    fun updateNoiseLevelText(noiseLevel: Int) {
        Logger.verbose("upDateNoiseLevelText -> $noiseLevel")
        noiseValue = noiseLevel
        when {
            noiseLevel <= 35 -> {
                showRightArrow = false
                noiseLevelTextRes = context!!.getString(NoiseLevel.GOOD.toStringResource())
            }
            noiseLevel <= 55 -> {
                showRightArrow = false
                noiseLevelTextRes = context!!.getString(NoiseLevel.OK.toStringResource())
            }
            else -> {
                showRightArrow = true
                noiseLevelTextRes = context!!.getString(NoiseLevel.LOUD.toStringResource())
            }
        }
    }

    override fun onRestored() {
        super.onRestored()
        if (AppConfig.isDemoMode()) {
            showLeftArrow = true
        }
        if (AppConfig.isTestMode()) {
            showLeftArrow = true
        }
    }

    fun onBackClicked()
    {
        analyticsUtil.logEvent("NoiseLevel","btn","back")
        host?.goBack()
    }

    fun onContinueArrowClicked()
    {
        Logger.verbose("onContinueArrowClicked")
        analyticsUtil.logEvent("NoiseLevel","btn","continue")
        host?.continueNext()
    }

    /**
     * Both paths log the same exit event; test mode leaves the whole test, otherwise only the
     * instructions.
     */
    fun onExitClicked()
    {
        if(AppConfig.isTestMode())
        {
            analyticsUtil.logEvent("NoiseLevel","btn","exit")
            host?.exitTest()
            return
        }
        analyticsUtil.logEvent("NoiseLevel","btn","exit")
        host?.exitInstructions()
    }

    /**
     * toStringResource gives the localized text shown on screen, while toString returns a fixed
     * uppercase label independent of resources.
     */
    enum class NoiseLevel {
        GOOD,
        OK,
        LOUD;

        @StringRes
        fun toStringResource(): Int {
            return when (this) {
                GOOD -> R.string.noise_level_good
                OK -> R.string.noise_level_ok
                LOUD -> R.string.noise_level_loud
            }
        }

        override fun toString(): String {
            return when (this) {
                GOOD -> "NOISE LEVELS GOOD"
                OK -> "NOISE LEVELS OK"
                LOUD -> "NOISE LEVELS LOUD"
            }
        }
    }
}
