/*
 * Pairs a language code with the string resource id of its title.
 */
package app.language

data class Language(val languageType: String, val languageTitle: Int)
