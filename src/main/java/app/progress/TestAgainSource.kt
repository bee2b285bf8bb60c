/*
 * View state that ProgressViewModel reads on restore to flag test-again runs.
 */
package app.progress

interface TestAgainSource {

    val isTestAgain: Boolean
}
