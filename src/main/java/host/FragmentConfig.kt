package host

/**
 * What the main screen's pages (home, history, FAQ, about) ask of the activity that hosts them.
 */
interface FragmentConfig {
    /**
     * Closes the page shown over the home page and returns to home.
     */
    fun dismissDialog()

    /**
     * Opens the test, starting with its instructions.
     */
    fun openTest()

    /**
     * Opens the stored test with this id.
     */
    fun openTest(id: Long)

    /**
     * Opens the disclaimer that must be accepted before the test.
     */
    fun openDisclaimer()
}
