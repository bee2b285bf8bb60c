/*
 * Destinations offered after the save prompt, handled by SaveTestViewModel.performAction.
 */
package com.fensaro.hearwho.ui.pages.postTest.saveTest

enum class SaveTestAction {
    REDO_TEST,
    TEST_SOMEONE_ELSE,
    NEXT
}
