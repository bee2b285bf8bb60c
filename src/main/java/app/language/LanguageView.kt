package app.language

import app.base.BaseView

/*
Language View for toggling visibility of language list
 */
interface LanguageView: BaseView {
    /**
     * Toggle language list
     */
    fun toggleLanguageList()
}
