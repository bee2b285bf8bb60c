package app.di.model

/**
 * Host callbacks; GenderViewModel calls onClose and openAgeStep through its nullable host.
 */
interface TestView {

    fun openLanguageStep()
    fun backToGenderStep()
    fun openAgeStep()
    fun onClose()
    fun finishProfile()
    fun leaveToHome()
    fun backToAgeStep()
}
