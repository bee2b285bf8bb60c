/*
 * Holds the mutable, nullable state of one digit test run and its result, and turns it into a
 * DinTest database record. restore copies another model's values once, guarded by isRestored, and
 * clearData resets by force-restoring from a blank model. toDbDinTest reads the current fields and
 * fills gaps in language, birth year and gender from the user stored in preferences.
 */
package com.fensaro.hearwho.model.pojo

import app.result.TestResult
import com.fensaro.hearwho.model.database.DinTest
import com.fensaro.hearwho.model.database.DinTestTriplets
import prefs.PreferenceDao

class DinTestModel(
    var volume: Int? = null,
    var dinScore: Int? = null,
    var dinTestDigitSet: Int? = 1,
    var dinResultSNR: Double? = null,
    var dinResultPass: Boolean? = null,
    var dinResultCategory: Int? = null,
    var dinTestDurationMillis: Long? = null,
    var dinTripletHistory: ArrayList<TestResult>? = null,

    var dinTestDateInMs: Long? = null,

    var introSkipped: Boolean? = null,
    var userModel: UserModel? = null,
    var isTestAgain: Boolean? = null,
    var isTestSomeoneElse: Boolean? = null,
    var isPractice: Boolean? = null,
    var hasDoneDemo: Boolean? = null,
    var isRestored: Boolean? = null,

    var source: String? = null
) {

    /**
     * Every copied field becomes null, but isRestored ends up true, so a later restore without
     * forceRestore is skipped.
     */
    fun clearData() {
        restore(DinTestModel(), true)
    }

    // Copies the given model's values unless already restored; the digit set and source are kept.
    fun restore(testModel: DinTestModel, forceRestore: Boolean = false) {
        // An isRestored of null or false lets the copy run, and forceRestore bypasses the guard.
        if (forceRestore || isRestored != true) {
            volume = testModel.volume
            dinScore = testModel.dinScore
            dinResultSNR = testModel.dinResultSNR
            dinResultPass = testModel.dinResultPass
            dinResultCategory = testModel.dinResultCategory
            dinTestDurationMillis = testModel.dinTestDurationMillis
            // The list reference itself is shared, so later changes to it show in both models.
            dinTripletHistory = testModel.dinTripletHistory
            dinTestDateInMs = testModel.dinTestDateInMs
            introSkipped = testModel.introSkipped
            userModel = testModel.userModel
            isTestAgain = testModel.isTestAgain
            isTestSomeoneElse = testModel.isTestSomeoneElse
            isPractice = testModel.isPractice
            hasDoneDemo = testModel.hasDoneDemo
            isRestored = true
        }
    }

    fun toDbDinTest(
        sharedPreferenceDao: PreferenceDao
    ): DinTest {
        val dinTest = DinTest()
        dinTest.setDurationInMs(dinTestDurationMillis)
        dinTest.setScore(dinScore)
        dinTest.setSnr(dinResultSNR)
        dinTest.setTestDateInMs(dinTestDateInMs)
        dinTest.setVolume(volume)
        dinTest.setTriplets(DinTestTriplets(dinTripletHistory))
        val storedUser = sharedPreferenceDao.getUserModel()
        // Each field falls back on its own: a userModel with a birth year but no language code
        // takes only the language from the stored user.
        dinTest.setLanguage(userModel?.userLanguageCode ?: storedUser.userLanguageCode)
        dinTest.setYearOfBirth(userModel?.userBirthYear ?: storedUser.userBirthYear)
        dinTest.setGender((userModel?.userGender ?: storedUser.userGender).toString())
        // A null isTestSomeoneElse counts as not a self test.
        dinTest.setSelfTest(isTestSomeoneElse == false)
        dinTest.setPassed(dinResultPass ?: false)
        dinTest.setSoftwareVersion("1.1.19")
        dinTest.setSource(source)
        dinTest.setDigit_set(dinTestDigitSet)
        return dinTest
    }
}
