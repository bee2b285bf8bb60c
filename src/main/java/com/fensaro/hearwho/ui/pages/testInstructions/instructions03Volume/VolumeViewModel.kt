/*
 * Backs the volume instruction screen. It holds the bindable volume, plays a looping sample tone
 * at that level, and sends back and continue actions to the navigator host. Each volume change is
 * written to the model and the tone player. The player starts when the screen is restored and is
 * released when the view model is cleared.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume

import app.analytics.Analytics
import android.content.Context
import android.media.SoundPool
import androidx.databinding.Bindable
import app.base.BaseViewModel
import com.fensaro.hearwho.R
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.ui.extentions.showDialogText
import logging.Logger
import prefs.PreferenceDao
import app.progress.InstructionsNavigator
import javax.inject.Inject
import com.fensaro.hearwho.BR

class VolumeViewModel @Inject constructor(
    context: Context,
    val model: DinTestModel,
    soundPool: SoundPool,
    sharedPreferencesDao: PreferenceDao,
    private val analyticsUtil: Analytics
) : BaseViewModel<VolumeView, InstructionsNavigator>() {

    /**
     * The initial value is the model's volume, or 60 when that is null.
     */
    @get:Bindable
    var volume: Int by bindPropertyWithCallback(model.volume ?: 60, {
        model.volume = it
        tonePlayer.setVolume(it)
    }, BR.volume)

    // Asset folder by app language, "za/" for any other language
    private val tonePlayer = when (sharedPreferencesDao.getAppLanguage()) {
        "es" -> VolumeTonePlayer(context, "es/")
        "nl" -> VolumeTonePlayer(context, "nl/")
        "pt" -> VolumeTonePlayer(context, "pt/")
        "ru" -> VolumeTonePlayer(context, "ru/")
        "za" -> VolumeTonePlayer(context, "za/")
        "zh" -> VolumeTonePlayer(context, "zh/")
        else -> VolumeTonePlayer(context, "za/")
    }

    override fun onBackPressed(): Boolean {
        host?.backFromVolume(false)
        return true
    }

    override fun onRestored() {
        super.onRestored()
        Logger.log("onCreated VolumeViewModel")
        // A fresh session must exist before the restart call; with a null player, the restart call
        // plays nothing.
        tonePlayer.start()
        tonePlayer.updateVolumeAndRestart(volume)
    }

    override fun onDetached() {
        super.onDetached()
        Logger.log("onDataRestored called VolumeViewModel Instructions 3")
        // With no volume chosen yet, the slider's default applies.
        volume = model.volume ?: 60
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the repeat timer and the session so the tone does not keep playing after the
        // screen is gone.
        tonePlayer.release()
    }

    fun onBackClicked() {
        host?.backFromVolume(false)
    }

    fun onContinueClicked() {
        Logger.log("onContinueArrowClicked VolumeViewModel")
        model.volume = volume
        // Only an explicit true goes to the summary; false or null goes on to the next step.
        if (model.isTestAgain == true) {
            host?.goToSummary()
        } else {
            host?.goToNext()
        }
    }

    fun showNoSoundDialog() {
        analyticsUtil.logEvent(Screens.INSTRUCTIONS.value, Types.BTN_CLICK.value, "no_sound")
        // The analytics event is logged even when a null context means no dialog is shown.
        context?.getString(R.string.volume_fragment_no_sound_dialog_description)
            ?.let {
                viewState?.showDialogText(description = it)
            }
    }
}
