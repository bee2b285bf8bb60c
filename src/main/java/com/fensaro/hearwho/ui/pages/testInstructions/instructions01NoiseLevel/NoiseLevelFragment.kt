/*
 * Measures ambient noise through the microphone while the noise-level instruction page is shown,
 * and feeds an animated decibel figure to the view model. bindViewModel builds the recorder and an
 * A-weighted monitor only when RECORD_AUDIO is granted; otherwise it marks calibration unavailable
 * and no monitor exists. onResume starts the monitor, and each spectrum is averaged to one level
 * and passed to updateNoiseLevel, which animates from the previous value to the new one and pushes
 * every frame to the view model. onPause and onDestroy stop the monitor and detach animator
 * listeners, and onResume starts it again.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel

import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.config.AppConfig
import com.google.gson.Gson
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.CalibrationResponse
import com.fensaro.hearwho.ui.extentions.runOnMainThread
import com.galrerix.soundmonitor.SoundMonitor
import com.galrerix.soundmonitor.SoundRecorder
import com.galrerix.soundmonitor.SpectrumMath
import app.di.AppComponent
import logging.Logger
import prefs.PreferenceDao
import app.progress.InstructionsNavigator
import java.util.Arrays

class NoiseLevelFragment : BaseMvvmFragment<NoiseLevelViewModel, Any, InstructionsNavigator>() {
    /**
     * Assigned only in the permission-granted branch of bindViewModel, so reading it is valid only
     * after that branch ran.
     */
    lateinit var sharedPreferenceDao: PreferenceDao

    /**
     * Created at most once per fragment instance; the null checks in bindViewModel reuse it if
     * binding runs again.
     */
    private var soundMonitor: SoundMonitor? = null
    private var soundRecorder: SoundRecorder? = null

    /**
     * Last target level; the next animation starts from here, so a reading of 60 after 40 animates
     * through 40..60 instead of jumping.
     */
    private var currentNoiseValue = 0
    /**
     * Replaced with a new animator on every reading; only the fragment can reassign it.
     */
    var noiseAnimator: ValueAnimator? = null
        private set

    fun hasRecordAudioPermission() : Boolean {
        return  ContextCompat.checkSelfPermission(requireActivity(),android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    override fun bindViewModel(binding: ViewDataBinding) {
        super.bindViewModel(binding)

        if(hasRecordAudioPermission()) {
            sharedPreferenceDao = PreferenceDao(requireActivity())
            if (soundRecorder == null) {
                soundRecorder = SoundRecorder(requireActivity())
            }

            // calibrationAvailable becomes true only when the monitor is first built here; on
            // later bindings with an existing monitor it is left as is.
            if (soundMonitor == null) {
                Logger.verbose("soundMonitor is null")
                viewModel.calibrationAvailable = true
                val calibrateCallBackResponse = Gson().fromJson(
                    sharedPreferenceDao.getCalibrationJson(),
                    CalibrationResponse::class.java
                )
                // soundRecorder is non-null at this point because the block above assigned it if
                // it was missing.
                soundMonitor = SoundMonitor(soundRecorder!!).apply {
                    weightingFilter = SoundMonitor.Companion.WeightingFilter.A_WEIGHTING
                }
                soundMonitor?.calibrationOffsets = AppConfig.calibrationOffsets
            }
        }else
        {
            viewModel.calibrationAvailable = false
        }
    }

    override fun getLayoutId(): Int  = R.layout.fragment_test_instructions_1_noise_level

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        soundMonitor?.stop()
        noiseAnimator?.removeAllListeners()
    }

    /**
     * Stopping here ends microphone updates while the page is hidden, and removing listeners stops
     * a running animation from pushing further values to the view model.
     */
    override fun onPause()  {
        super.onPause()
        soundMonitor?.stop()
        noiseAnimator?.removeAllListeners()
    }

    override fun onResume() {
        super.onResume()
        Logger.verbose("onResume()")
        // Without a monitor, such as when permission was denied, the safe call skips start and no
        // readings arrive; null spectra are ignored by the safe-call also.
        soundMonitor?.start(averagingPeriodMs = 500, onNextSpectrum = { decibelsValues ->
            decibelsValues?.also { decibelsValues ->
                val decibels = Arrays.toString(decibelsValues)
                Logger.verbose("noiseLevel -> $decibels")
                updateNoiseLevel(SpectrumMath.averagePowerDb(decibelsValues))
            }
        })
    }

    /**
     * The level is truncated, not rounded: 42.9 becomes 42.
     */
    fun updateNoiseLevel(noiseLevelValue: Double) {
        val noiseLevelValueInt = noiseLevelValue.toInt()

        noiseAnimator = ValueAnimator().apply {
            setIntValues(currentNoiseValue, noiseLevelValueInt)
        }
        // Updated before the animation runs, so the next reading starts from this target even if
        // the current animation is still playing.
        currentNoiseValue = noiseLevelValueInt

        noiseAnimator?.addUpdateListener { valueAnimator ->
            updateNoiseLevelFromAnimator(
                valueAnimator = valueAnimator
            )
        }

        noiseAnimator?.apply {
            // 400 ms is shorter than the 500 ms averaging period passed to start in onResume.
            duration = 400
        }

        // The start call is posted through runOnMainThread rather than made directly from the
        // monitor's callback.
        runOnMainThread {
            noiseAnimator?.start()
        }
    }
    companion object {
        fun createFragment(): BaseFragment {
            return NoiseLevelFragment()
        }
    }

    /**
     * animatedValue is an Int because the animator was given int values through setIntValues.
     */
    private fun updateNoiseLevelFromAnimator(
        valueAnimator: ValueAnimator
    ) {

        viewModel.updateNoiseLevelText(valueAnimator.animatedValue as Int)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.injectNoiseLevel(this)
    }
}
