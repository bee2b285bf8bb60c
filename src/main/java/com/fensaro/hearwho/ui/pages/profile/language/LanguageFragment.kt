/*
 * Fills an autocomplete field with language names from a string array resource and reacts to
 * typing, to picking a list item and to the keyboard Done action. onViewReady finds the
 * AutoCompleteTextView and then calls populateLanguageDropdown, which builds a LanguageAdapter and
 * hooks up a LanguageTextWatcher. While languageDropdown is still null, that method creates the
 * adapter but attaches nothing, because each call on the field is null-safe. The watcher reads and
 * filters the same names the adapter was given. Picking an item and pressing Done both hide the
 * keyboard, and picking also resets the view model's selection.
 */
package com.fensaro.hearwho.ui.pages.profile.language

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import app.di.model.TestView
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.extentions.hideSoftKeyboard

class LanguageFragment : BaseMvvmFragment<LanguageViewModel, Any, TestView>() {

    companion object Factory {
        fun newInstance(): BaseFragment = LanguageFragment()
    }

    /**
     * Readable from outside so the nested watcher can dismiss the list and move the cursor; it
     * stays null until onViewReady looks up R.id.sp_profile_language.
     */
    var languageDropdown: AutoCompleteTextView? = null
        private set

    override fun getLayoutId(): Int = R.layout.fragment_profile_language

    override fun inject(appComponent: AppComponent) = appComponent.injectLanguage(this)

     fun hideKeyboard() {
        requireActivity().hideSoftKeyboard()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onDetached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateLanguageDropdown()
        viewModel.resetSelection()
    }

    private fun populateLanguageDropdown() {
        val activity = activity ?: return
        var adapter = LanguageAdapter(activity, R.layout.row_atc_language)

        // The resource array is copied into an ArrayList because setLanguages and the watcher both
        // take that type, and the watcher keeps this same list for its prefix checks.
        var languageArray = resources.getStringArray(R.array.language_name_array)
        var languages = ArrayList<String>()
        languages.addAll(languageArray)
        adapter.setLanguages(languages)
        adapter.setDropDownViewResource(R.layout.row_atc_language)
        languageDropdown?.setAdapter(adapter)
        languageDropdown?.addTextChangedListener(LanguageTextWatcher(languages, this, adapter))
        // A threshold of 1 lets suggestions appear after a single typed character.
        languageDropdown?.threshold = 1
        // The parent, view, position and id arguments are passed through unchanged.
        languageDropdown?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onLanguageSelected(parent, view, position, id)
        }
    }

    private class LanguageTextWatcher(
        private val languages: ArrayList<String>,
        private val fragment: LanguageFragment,
        private val adapter: LanguageAdapter
    ) : TextWatcher {
        /**
         * With the names "English" and "Estonian", typing "eng" gives one prefix match, but
         * "English" differs from "eng", so the adapter filter runs. Typing "ENGLISH" gives one
         * match that equals the text when case is ignored, so the list is closed instead. A null
         * editable returns before any filtering.
         */
        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) return
            val enteredText = editable.toString()
            val filteredLanguages = ArrayList<String>()

            for (language in languages) {
                if (language.startsWith(enteredText, true)) {
                    filteredLanguages.add(language)
                }
            }

            if (filteredLanguages.size == 1 && filteredLanguages[0].equals(enteredText, true)) {
                // User typed language name exactly, so just hide the choice list
                fragment.languageDropdown?.dismissDropDown()
            } else {
                // With zero, several, or one non-exact match, the raw typed text goes to the
                // adapter's own filter; the local list only detects the exact single match.
                adapter.getFilter().filter(enteredText)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Keep the cursor at the end of the typed text
            if (sequence != null) {
                fragment.languageDropdown?.setSelection(sequence.length)
            }
        }
    }

    private fun onLanguageSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Hide the keyboard
        hideKeyboard()

        // On Android O and lower the selection list is hidden manually
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            languageDropdown?.dismissDropDown()
        }
        // The view model selection is reset after each pick, as it also is in onViewCreated.
        viewModel.resetSelection()
    }

    /**
     * Returning true for IME_ACTION_DONE marks the action as handled; any other action returns
     * false so the platform's default handling still applies.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Hide the keyboard
            hideKeyboard()
            return true
        }
        return false
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        languageDropdown = view.findViewById<AutoCompleteTextView>(R.id.sp_profile_language)
        // The field must be assigned before this call, otherwise populateLanguageDropdown has
        // nothing to attach the adapter and listeners to.
        populateLanguageDropdown()

        languageDropdown?.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }
    }

}
