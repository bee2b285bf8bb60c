package app.progress

/**
 * Host of the test-instruction steps (TestInstructionsActivity). Every step's view model moves
 * the flow through these calls; a Boolean argument tells the slide direction (true = forward).
 */
interface InstructionsNavigator {

    /** Leaves the practice gate: hides it and shows the step before it. */
    fun backFromDinSet(animateRight: Boolean)

    /** Starts the practice run of the hearing test. */
    fun navigateToDinTest()

    /** Starts the real hearing test and closes the instructions. */
    fun startTest()

    /** Shows the intro start step again (the intro was skipped from there). */
    fun backToIntroStart(animateRight: Boolean)

    /** Shows the step before the profile step (the intro animation). */
    fun backFromProfile(animateRight: Boolean)

    /** Goes on from the stored profile to the step after the profile. */
    fun continueWithProfile()

    /** Opens the profile pages to make or edit the test-taker's own profile. */
    fun navigateToNextStep()

    /** Opens the profile pages for someone else. */
    fun navigateToSomeoneElse()

    /** Shows the step that reuses the stored profile. */
    fun skipProfile(testAgain: Boolean?)

    /** Shows the step that makes a new profile. */
    fun showProfile(testAgain: Boolean?)

    /** Shows the step after the current one. */
    fun showNext(testAgain: Boolean?)

    /** Skips the intro steps. */
    fun skip()

    /** Goes on to the step after the current one. */
    fun proceed()

    /** Closes a repeat test's instructions. */
    fun closeTestAgain(result: Boolean)

    /** Closes the instructions. */
    fun closeInstructions(result: Boolean)

    /** Starts the demo run of the hearing test. */
    fun startDemo()

    /** Leaves the volume step for the step before it. */
    fun backFromVolume(animateRight: Boolean)

    /** Goes from the volume step straight to the final start (repeat test). */
    fun goToSummary()

    /** Goes on to the step after the current one. */
    fun goToNext()

    /** Leaves the intro animation for the step before it. */
    fun backFromIntroAnimation(animateRight: Boolean)

    /** Leaves the intro animation for the step after it. */
    fun nextFromIntroAnimation(animateRight: Boolean)

    /** Shows the step before the current one, or closes the flow at the first step. */
    fun goBack()

    /** Goes on to the step after the current one. */
    fun continueNext()

    /** Drops the data of the test in progress and closes the instructions. */
    fun exitTest()

    /** Closes the instructions. */
    fun exitInstructions()

    /** Closes the instructions with an OK (true) or cancelled (false) result. */
    fun finishWithResult(result: Boolean)
}
