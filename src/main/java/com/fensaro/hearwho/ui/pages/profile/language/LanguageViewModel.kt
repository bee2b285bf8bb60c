/*
 * Drives the language step: the user types a language, and continue checks the text against the
 * resource arrays of names and codes before storing a code and position on the shared user model.
 * The starting selection follows the app language read from PreferenceDao. isSelectionValid also
 * sets languageSelection to tell onContinueClicked whether the text matched a code or a name,
 * which picks the lookup path. Saving writes the user model to preferences only when the test is
 * explicitly not for someone else, then asks the host to finish; onDetached reloads the bound
 * fields from the model.
 */
package com.fensaro.hearwho.ui.pages.profile.language

import android.content.Context
import android.widget.Toast
import androidx.databinding.Bindable
import app.base.BaseViewModel
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.DinTestModel
import app.di.model.TestView
import json.toGson
import prefs.PreferenceDao
import javax.inject.Inject
import com.fensaro.hearwho.BR

class LanguageViewModel @Inject constructor(
    context: Context,
    private val sharedPreferenceDao: PreferenceDao,
    val testModel: DinTestModel
) :
    BaseViewModel<Any, TestView>() {

    private val languageNames = context.resources?.getStringArray(R.array.language_name_array)
    /**
     * Paired with languageNames by index, as resetSelection and onDetached use the same position
     * in both arrays.
     */
    val languageCodes = context.resources?.getStringArray(R.array.language_code_array)

    private val initialPosition = getDefaultLanguagePosition()

    /**
     * Holds the typed text when it matched a code and is empty when it matched a name; only
     * isSelectionValid sets it.
     */
    private var languageSelection = ""

    @get:Bindable
    var languageSelect: String by bindProperty(languageNames?.get(getDefaultLanguagePosition()) ?: getDefaultLanguageName(), BR.languageSelect)

    @get:Bindable
    var selectedPosition: Int by bindPropertyWithCallback(initialPosition, { it ->
            testModel.userModel?.userLanguageCode = languageCodes?.get(it)
    }, BR.selectedPosition)


    private fun isSelectionValid(): Boolean {
        // Without either array, no text is valid.
        if (languageNames == null || languageCodes == null) {
            return false
        }

        // Names are checked first, so text equal to both a name and a code takes the name path;
        // "english" matches "English".
        languageNames.forEach {
            if (it.equals(languageSelect, true)) {
                languageSelection = ""
                return true
            }
        }

        languageCodes.forEach {
            if (it.equals(languageSelect, true)) {
                languageSelection = languageSelect
                return true
            }
        }

        return false
    }

    private fun saveAndFinish() {
        // A null isTestSomeoneElse is not equal to false, so the model is saved to preferences
        // only when the flag is explicitly false.
        if (testModel.isTestSomeoneElse == false) {
            sharedPreferenceDao.setUserModel(testModel.userModel!!.toGson())
        }

        // The host's finishProfile sets result code 4 and closes the profile flow.
        host?.finishProfile()
    }

    fun onBackClicked() {
        host?.backToAgeStep()
    }

    fun onContinueClicked() {
        if (isSelectionValid()) {
            if (languageSelection.isNotEmpty())
            {
                // The fallback to 0 applies only when the codes array is null.
                val codeIndex = (languageCodes?.indexOf(languageSelection.lowercase())) ?: 0
                testModel.userModel?.userLanguageCode = languageCodes!![codeIndex]
                testModel.userModel?.languagePosition = codeIndex
                saveAndFinish()
            }
            else {
                // On the name path, resetSelection maps the name to a position and writes the code
                // and position before saving.
                resetSelection()
                saveAndFinish()
            }

        } else {
            // Invalid text keeps the user on this step and shows a short warning.
            Toast.makeText(
                context,
                context!!.resources.getString(R.string.warning_language),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun resetSelection()
    {
        if (isSelectionValid())
        {
            // The name was validated ignoring case, so look it up the same way; text that is a
            // language code is looked up among the codes
            val typed = languageSelect.trim()
            // takeIf turns a missing name (-1) into null so the codes are searched next; the
            // default position is used only when the arrays are null. " english " is trimmed and
            // matches "English".
            selectedPosition = languageNames?.indexOfFirst { it.equals(typed, true) }?.takeIf { it >= 0 }
                ?: languageCodes?.indexOfFirst { it.equals(typed, true) } ?: getDefaultLanguagePosition()
            testModel.userModel?.let {
               it.userLanguageCode = languageCodes?.get(selectedPosition)
               it.languagePosition = selectedPosition
            }
        }
        else {
            // Invalid text falls back to the default name and position chosen when the view model
            // was built.
            this.languageSelect = languageNames?.get(initialPosition) ?: getDefaultLanguageName()
            this.selectedPosition = initialPosition
        }
    }

    override fun onDetached() {
        super.onDetached()

        // The stored position, or 0 when the model has none, drives both the position and the
        // shown name.
        selectedPosition = testModel.userModel?.languagePosition ?: 0
        this.languageSelect = languageNames?.get(selectedPosition) ?: getDefaultLanguageName()

    }

    fun getDefaultLanguagePosition() : Int {
        // Maps the app language to a code index; "zh" takes the last "chi" entry, and any language
        // not listed falls back to "eng".
        return when (sharedPreferenceDao.getAppLanguage()) {
            "zh" -> (languageCodes!!.lastIndexOf("chi"))
            "ru" -> (languageCodes!!.indexOf("rus"))
            "nl" -> (languageCodes!!.indexOf("dut"))
            "es" -> (languageCodes!!.indexOf("spa"))
            else -> (languageCodes!!.indexOf("eng"))
        }
    }

    fun getDefaultLanguageName() : String{
        // Names used when the names array could not be read.
        return when (sharedPreferenceDao.getAppLanguage()) {
            "zh" -> ("Mandarin")
            "ru" -> ("Russian")
            "nl" -> ("Nederlands")
            "es" -> ("Spanish")
            else -> ("English")
        }
    }
}
