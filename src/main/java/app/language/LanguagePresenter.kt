/*
 * Holds the state behind the language screen: six bound flags, one per supported language code,
 * plus the app language saved in preferences. getLanguages builds the six entries sorted by their
 * titles as resolved through the context's strings. onLanguageSelected clears every flag, sets the
 * one matching the code and saves that code, while onRestored sets a flag from the saved code. It
 * also forwards screen actions to the view or host: toggling the list, dismissing the dialog, and
 * starting the test after clearing test data and logging the click.
 */
package app.language

import app.analytics.Analytics
import app.base.BaseViewModel
import host.FragmentConfig
import com.fensaro.hearwho.R
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import com.fensaro.hearwho.model.pojo.DinTestModel
import javax.inject.Inject
import prefs.PreferenceDao
import com.fensaro.hearwho.BR

/*
Language presenter for managing language related actions in the app
 */
class LanguagePresenter @Inject constructor(private val sharedPreferenceDao: PreferenceDao, private val testModel: DinTestModel,
                                            private val analyticsUtil: Analytics): BaseViewModel<LanguageView, FragmentConfig>(),
                                                                        LanguageClickListener {

    /**
     * Each flag is a bound property that notifies its BR id when changed. After
     * onLanguageSelected, at most one flag is true.
     */
    var englishSelected: Boolean by bindProperty(false, BR.englishSelected)
    var spanishSelected: Boolean by bindProperty(false, BR.spanishSelected)
    var manadarinSelected: Boolean by bindProperty(false, BR.manadarinSelected)
    var russianSelected: Boolean by bindProperty(false, BR.russianSelected)
    var dutchSelected: Boolean by bindProperty(false, BR.dutchSelected)
    var portugueseSelected: Boolean by bindProperty(false, BR.portugueseSelected)

    /*
    Build a list of languages here, sorted by their displayed titles
     */
    fun getLanguages(): ArrayList<Language> {
        val list: ArrayList<Language> = ArrayList()
        list.add(Language("en", R.string.text_lang_english))
        list.add(Language("es", R.string.text_lang_spanish))
        list.add(Language("zh", R.string.text_lang_mandarin))
        list.add(Language("ru", R.string.text_lang_russian))
        list.add(Language("nl", R.string.text_lang_dutch))
        list.add(Language("pt", R.string.text_lang_portuguese))
        // Titles are compared with String.compareTo, which orders by character codes, so case and
        // accents affect the order. getContext must return non-null here, or the !! throws.
        if (list.size > 1)
            list.sortWith { e1, e2 ->
                getContext()!!.getString(e1.languageTitle).compareTo(getContext()!!.getString(e2.languageTitle))
            }

        return list
    }

    /*
    Selecting particular language in the list fire the below function which will
    store the selected language code in the app shared preferences
    Making selection based on language code
     */
    override fun onLanguageSelected(language: Language) {
        resetSelection()
        // A code outside the six cases leaves every flag false and saves nothing.
        when (language.languageType) {
            "en" -> {
                englishSelected = true
                sharedPreferenceDao.setAppLanguage("en")
            }
            "es" -> {
                spanishSelected = true
                sharedPreferenceDao.setAppLanguage("es")
            }
            "zh" -> {
                manadarinSelected = true
                sharedPreferenceDao.setAppLanguage("zh")
            }
            "ru" -> {
                russianSelected = true
                sharedPreferenceDao.setAppLanguage("ru")
            }
            "nl" -> {
                dutchSelected = true
                sharedPreferenceDao.setAppLanguage("nl")
            }
            "pt" -> {
                portugueseSelected = true
                sharedPreferenceDao.setAppLanguage("pt")
            }
        }
    }

    override fun onRestored() {
        super.onRestored()
        // An empty saved code counts as English, and a null one makes the !! throw. Flags are only
        // set here, not cleared first.
        getLanguageCode()!!.let {
            if (it.isEmpty() || it == "en")
                englishSelected = true
            if (it == "es")
                spanishSelected = true
            if (it == "zh")
                manadarinSelected = true
            if (it == "ru")
                russianSelected = true
            if (it == "nl")
                dutchSelected = true
            if (it == "pt")
                portugueseSelected = true
        }
    }

    /*
    Resetting language selection here
     */
    fun resetSelection() {
        englishSelected = false
        manadarinSelected = false
        spanishSelected = false
        russianSelected = false
        dutchSelected = false
        portugueseSelected = false
    }

    fun getLanguageCode(): String? {
        return sharedPreferenceDao.getAppLanguage()
    }

    fun toggleLanguageList() {
        // When viewState is null the call is skipped.
        viewState?.toggleLanguageList()
    }

    fun toggleLanguageListPanel() {
        viewState?.toggleLanguageList()
    }

    fun dismissDialog() {
        getHost()?.dismissDialog()
    }

    fun startTest() {
        // Test data is cleared and the click logged before the route is chosen, so both happen
        // even when getHost returns null.
        testModel.clearData()
        analyticsUtil.logEvent(Screens.HOME.value, Types.BTN_CLICK.value, "start_test")
        // Until the disclaimer is accepted, the host is asked to open it instead of the test.
        if (sharedPreferenceDao.isDisclaimerAccepted())
            getHost()?.openTest()
        else
            getHost()?.openDisclaimer()
    }
}
