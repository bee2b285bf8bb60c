package app.language

/*
Listener for language item click
 */
interface LanguageClickListener {
    /**
     * Need to know the selected language item here and make view attached calls
     */
    fun onLanguageSelected(language: Language)
}
