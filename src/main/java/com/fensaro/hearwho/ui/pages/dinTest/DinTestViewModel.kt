/*
 * Runs one digits-in-noise hearing test screen. onCreated builds a DallaLinManager for the app
 * language, takes its current DallaLinControl, registers this object as its callback and starts
 * playback. The user types a three-digit answer into pressedDigits, and onOkClicked submits it to
 * the test. The test reports back through onState, onProgress and, at the end, onResult, which
 * fills testModel with SNR, score, pass and category, saves it through daoWrapper and then
 * branches by app flavor. onCreated must run before anything that touches test or testManager,
 * because both are lateinit.
 */
package com.fensaro.hearwho.ui.pages.dinTest

import android.annotation.SuppressLint
import android.content.Context
import android.media.SoundPool
import androidx.databinding.Bindable
import app.analytics.Analytics
import app.base.BaseViewModel
import app.config.AppConfig
import flavor.AppFlavor
import app.result.TestResult
import audio.AudioConstants
import com.google.gson.Gson
import com.fensaro.din.dinTest.SnrConfig
import com.fensaro.din.dallaLin.HearFrTestState
import com.fensaro.din.dallaLin.DallaLinControl
import com.fensaro.din.dallaLin.TestPausedException
import com.fensaro.dintest.enums.TestType
import com.fensaro.hearwho.BR
import com.fensaro.hearwho.R
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import com.fensaro.hearwho.model.database.CapiDBHelper
import com.fensaro.hearwho.model.database.DinTest
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.model.pojo.HearWHOResultModel
import com.fensaro.hearwho.ui.extentions.isHeadphonesAvailable
import com.fensaro.hearwho.ui.extentions.roundToNearestMultiple
import com.fensaro.hearwho.ui.extentions.runDelayed
import com.fensaro.hearwho.ui.extentions.runOnMainThread
import com.fensaro.hearwho.ui.extentions.runSafely
import com.fensaro.hearwho.ui.extentions.showDialogRes
import com.fensaro.hearwho.ui.extentions.showDialogText
import dallalin.DallaLinCallback
import javax.inject.Inject
import logging.Logger
import prefs.PreferenceDao

/**
 * context is used directly only to build capiDBHelper; the method bodies use the nullable context
 * property of the base class instead.
 */
class DinTestViewModel @Inject constructor(
    context: Context, soundPool: SoundPool,
    val testModel: DinTestModel,
    private val daoWrapper: DinTestDaoWrapper,
    private val sharedPreferenceDao: PreferenceDao,
    val analyticsUtil: Analytics


) : BaseViewModel<DinTestView, DinTestNavigator>(), DallaLinCallback {

    /**
     * Mirrors whether the test last reported PLAYING; onOkClicked ignores presses while this is
     * true.
     */
    private var playing = false

    /**
     * Set in onCreated from testManager.current; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var test: DallaLinControl
    lateinit var testManager:DallaLinManager
    /**
     * Holds the typed answer, at most three characters, since appendDigit stops at three. Every
     * change also notifies the three single-digit properties, so the views bound to them reread
     * their getters.
     */
    @get:Bindable
    var pressedDigits by bindProperty("", BR.pressedDigits, BR.firstDigit, BR.secondDigit, BR.thirdDigit)

    /**
     * Returns the character at index 0 as a string, or "" when nothing is typed; for pressedDigits
     * "47" the three getters give "4", "7" and "".
     */
    @get:Bindable
    val firstDigit: String
        get() = pressedDigits.getOrNull(0)?.toString() ?: ""

    @get:Bindable
    val secondDigit: String
        get() = pressedDigits.getOrNull(1)?.toString() ?: ""

    @get:Bindable
    val thirdDigit: String
        get() = pressedDigits.getOrNull(2)?.toString() ?: ""

    /**
     * Formats currentStep and totalSteps into the step header resource, or gives "" when there is
     * no context.
     */
    @get:Bindable
    val stepHeader: String get() = context?.getString(R.string.din_test_step_header, currentStep, totalSteps) ?: ""

    /**
     * A null hasDoneDemo in testModel counts as false.
     */
    @get:Bindable
    var hasDoneDemo by bindProperty(testModel.hasDoneDemo == true, BR.hasDoneDemo)

    /**
     * digitDB and noiseDB both notify BR.noiseText; decreaseDigitDB and decreaseNoiseDB set them
     * to negative values.
     */
    var digitDB by bindProperty(0, BR.noiseText)
    var noiseDB by bindProperty(0, BR.noiseText)
    @get:Bindable
    var playedDigits by bindProperty("", BR.playedDigits)

    /**
     * For noiseDB -12 and digitDB -5 this yields "Noise:-12DB\nDigit:-5DB\nAvg SNR:".
     */
    @get:Bindable
    val noiseDigitLabel:String
            get() {
                return "Noise:"+noiseDB+ "DB"+ "\nDigit:"+digitDB+"DB"+ "\nAvg SNR:"
            }
    /**
     * currentStep follows onProgress. totalSteps is reset in onCreated to 3 or 23 before any
     * config is built.
     */
    var currentStep by bindProperty(1, BR.header)
    var totalSteps by bindProperty(23, BR.header)

    val hasAudioAccess = AppConfig.isDebugEnabled()
    val hasSupportAccess = AppConfig.isTraceEnabled()

    /**
     * Only compared with DEMO in onCreated, so DEV and FULL both lead to 23 steps.
     */
    private var testType =
        if (AppConfig.isOfflineEnabled()) TestType.DEV else TestType.FULL

    private val capiDBHelper = CapiDBHelper(context.applicationContext)

    override fun onCreated() {
        // A practice run counts as DEMO and gets 3 steps; otherwise testType, which is DEV or FULL
        // here, gives 23. This runs before the config blocks so that stopCount picks up the new
        // value.
        this.totalSteps = if ((if (testModel.isPractice == true) TestType.DEMO else testType) == TestType.DEMO)
            3 else 23
        // Each language gets the same config apart from the sound folder. Any other language code,
        // including a null one, falls through to "za/".
        if(sharedPreferenceDao.appLanguage.equals("es")){
            this.testManager = DallaLinManager(context!!)
            // The config sets stopCount to totalSteps and spaces events one second apart, and it
            // is applied before current is read at the end of onCreated.
            testManager.applyConfig(SnrConfig().apply {
                doubleStepIndices = intArrayOf(0, 1, 2)
                stopCount = totalSteps
                eventSpacing = AudioConstants.SECOND
                soundFolder = "es/"
            })
        }
        else if(sharedPreferenceDao.appLanguage.equals("zh")){
            this.testManager = DallaLinManager(context!!)
            testManager.applyConfig(SnrConfig().apply {
                doubleStepIndices = intArrayOf(0, 1, 2)
                stopCount = totalSteps
                eventSpacing = AudioConstants.SECOND
                soundFolder = "zh/"
            })
        }
        else if(sharedPreferenceDao.appLanguage.equals("ru")){
            this.testManager = DallaLinManager(context!!)
            testManager.applyConfig(SnrConfig().apply {
                doubleStepIndices = intArrayOf(0, 1, 2)
                stopCount = totalSteps
                eventSpacing = AudioConstants.SECOND
                soundFolder = "ru/"
            })
        }
        else if(sharedPreferenceDao.appLanguage.equals("nl")){
            this.testManager = DallaLinManager(context!!)
            testManager.applyConfig(SnrConfig().apply {
                doubleStepIndices = intArrayOf(0, 1, 2)
                stopCount = totalSteps
                eventSpacing = AudioConstants.SECOND
                soundFolder = "nl/"
            })
        }
        else if(sharedPreferenceDao.appLanguage.equals("pt")){
            this.testManager = DallaLinManager(context!!)
            testManager.applyConfig(SnrConfig().apply {
                doubleStepIndices = intArrayOf(0, 1, 2)
                stopCount = totalSteps
                eventSpacing = AudioConstants.SECOND
                soundFolder = "pt/"
            })
        }
        else{
            this.testManager = DallaLinManager(context!!)
            testManager.applyConfig(SnrConfig().apply {
                doubleStepIndices = intArrayOf(0, 1, 2)
                stopCount = totalSteps
                eventSpacing = AudioConstants.SECOND
                soundFolder = "za/"
            })
        }
        // Throws NullPointerException if the manager has no current test after applyConfig.
        test = testManager.current!!



        // From here on, onState, onProgress and onResult are delivered to this object.
        test.setListener(this)
        // applyVolume calls test.start, so playback begins on the main thread once setup is done.
        runOnMainThread {
            applyVolume()
        }
    }

    /**
     * Returning true consumes the back press; leaving goes through the confirmation dialog in
     * tryToExit.
     */
    override fun onBackPressed(): Boolean {
        tryToExit()
        return true
    }

    fun onExitRequested() {
        tryToExit()
    }

    override fun onState(state: HearFrTestState) {
        playing = state == HearFrTestState.PLAYING
    }

    override fun onProgress(stepNumber: Int) {
        currentStep = stepNumber
    }

    /**
     * Logs the click first, then returns without a dialog if there is no context to read the
     * string from.
     */
    fun showNoSoundDialog() {
        analyticsUtil.logEvent(Screens.INSTRUCTIONS.value, Types.BTN_CLICK.value, "no_sound_in_test")

        val message = context?.getString(R.string.volume_fragment_no_sound_dialog_description)
            ?: return


        viewState?.showDialogText(
            description = message
        )
    }

    /**
     * The checks run in order: ignore the press while audio plays, require headphones, require all
     * three digits, log the step, then submit. A blank thirdDigit means fewer than three digits
     * were typed.
     */
    fun onOkClicked() {
        if (playing) return

        if (!context.isHeadphonesAvailable()) {
            Logger.broadcaster.log("DinTestViewModel() Show no headphones dialog!!")
            viewState?.showDialogRes(
                header = R.string.din_test_headphones_missing_header,
                description = R.string.din_test_headphones_missing_description,
            )
            return
        }

        if (thirdDigit.isBlank()) {
            viewState?.showDialogRes(
                description = R.string.din_test_no_answer_dialog_description,
            )
            return
        }

        analyticsUtil.logEvent(Screens.DINTEST.value, "step", currentStep.toString())


            try {
                test.submitAnswer(
                    firstDigit.toInt(), secondDigit.toInt(),
                    thirdDigit.toInt()
                )
                Logger.broadcaster.log("Submit")
            } catch (ex: TestPausedException) {
                Logger.broadcaster.log("error -> " + ex.message)
                viewState?.showDialogRes(
                    header = R.string.audio_load_file_error,
                    description = R.string.unable_to_load_audio_file,
                    button1Text = R.string.ok_caps,
                    callback1 = { test.onResume() },
                    callCallbackOnDismiss = false
                )
            }

       // Runs after both a successful submit and a TestPausedException, so the user always types
       // the next answer from empty.
       pressedDigits = ""
    }

    fun onPauseClicked() {
        // The test is paused before the dialog opens. The callback reopens this same dialog
        // until headphones are detected, then resumes.
        test.pause()
        viewState?.showDialogRes(
            header = R.string.din_test_headphones_missing_header,
            description = R.string.din_test_headphones_missing_description,
            callback1 = {
                if (!context.isHeadphonesAvailable())
                    onPauseClicked()
                else
                    test.onResume()
            }
        )
    }

    /**
     * Builds an integer from however many digits are typed and stores its negative: "12" gives
     * -12, "305" gives -305, and nothing typed gives 0.
     */
    fun decreaseDigitDB() {
        val value = if (thirdDigit.isNotEmpty()) {
            (firstDigit.toInt() * 100 + secondDigit.toInt() * 10 + thirdDigit.toInt() )
        } else if (secondDigit.isNotEmpty()) {
            (firstDigit.toInt() * 10 + secondDigit.toInt())
        } else if (firstDigit.isNotEmpty()) {
            (firstDigit.toInt())
        }else {
            (0)
        }
        digitDB = value * -1

    }
    /**
     * Same digit-to-number rule as decreaseDigitDB, but stores the result in noiseDB.
     */
    fun decreaseNoiseDB() {
        val value = if (thirdDigit.isNotEmpty()) {
            (firstDigit.toInt() * 100 + secondDigit.toInt() * 10 + thirdDigit.toInt() )
        } else if (secondDigit.isNotEmpty()) {
            (firstDigit.toInt() * 10 + secondDigit.toInt())
        } else if (firstDigit.isNotEmpty()) {
            (firstDigit.toInt())
        }else {
            (0)
        }
        noiseDB = value * -1



    }
    /**
     * Loads the last saved DinTest on the IO scheduler and handles the result on the main thread.
     * onLastItemError has an empty body, so a failed load neither navigates nor shows anything.
     */
    fun onSkipTestClicked() {
        daoWrapper.getLastItem()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onLastItemLoaded, this::onLastItemError)
    }



    /**
     * Copies the saved values into the injected testModel instead of replacing it, so other
     * holders of that instance see the restored state.
     */
    fun restore(testModel: DinTestModel) {
        this.testModel.restore(testModel)
    }
    private fun onLastItemError(throwable: Throwable) {
    }

    /**
     * Copying playedDigits into pressedDigits also refreshes the three single-digit fields through
     * their notifications.
     */
    fun restorePlayedDigits(){

        pressedDigits =playedDigits
    }
    /**
     * Copies the stored SNR, score, duration, date and triplets into testModel. Pass and category
     * are recomputed from the stored score, then the post-test page opens.
     */
    private fun onLastItemLoaded(lastTest: DinTest?) = runSafely {
        testModel.dinResultSNR = lastTest!!.snr
        testModel.dinScore = lastTest.score
        testModel.dinResultPass = HearingScoreCalculator(context!!).isPass(testModel.dinScore!!)
        testModel.dinResultCategory = HearingScoreCalculator(context!!).categoryFor(testModel.dinScore!!)
        testModel.dinTestDurationMillis = lastTest.durationInMs
        testModel.dinTestDateInMs = lastTest.testDateInMs
        testModel.dinTripletHistory = lastTest.triplets.triplets
        host?.openPostTest()

    }

    private fun applyVolume() {

        // Falls back to a volume of 50 when testModel.volume is null.
        test.start(testModel.volume ?: 50)
    }

    @SuppressLint("CheckResult")
    fun insertScoreToCapiDB() {
        // dinScore must already be set. onResult sets it before it reaches this call.
        val score = testModel.dinScore!!
        insertScore(score)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onInsertSuccess, this::onInsertFailed)
    }

    /**
     * Wraps the blocking SQLite insert in a Single that runs on the IO scheduler;
     * insertScoreToCapiDB moves the result back to the main thread.
     */
    private fun insertScore(score:Int): io.reactivex.Single<Long> {
        return io.reactivex.Single.fromCallable {
            capiDBHelper.insertScore(score)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    }
    /**
     * Lets the view react once the CAPI row is written.
     */
    private fun onInsertSuccess(id:Long) {
        Logger.broadcaster.log("Insert Success")
        viewState?.onCompleteCAPIInsert()
    }
    private fun onInsertFailed(throwable: Throwable){
        Logger.broadcaster.log("Insert Failed")
        trackDevEvent("CAPI SQLite DB insert failed -> $throwable")
        // Retry runs insertScoreToCapiDB again, which can reopen this dialog on another failure.
        // Exit returns to the host, and callCallbackOnDismiss is true.
        viewState.showDialogRes(
            description = R.string.text_sqlite_insert_error,
            button1Text = R.string.text_retry,
            callback1 = { insertScoreToCapiDB() },
            button2Text = R.string.din_test_exit_dialog_exit,
            callback2 = { host?.returnToHost() },
            callCallbackOnDismiss = true

        )

    }

    /**
     * Drops the last typed character; the blank check keeps substring from getting a negative end
     * index.
     */
    fun removeLastDigit() {
        if (pressedDigits.isBlank()) return

        pressedDigits = pressedDigits.substring(0, pressedDigits.length - 1)
    }

    /**
     * Appends only while fewer than three digits are held, so with "123" typed a fourth key press
     * is ignored.
     */
    fun appendDigit(digit: String) {

        if (thirdDigit.isBlank()) pressedDigits += digit
    }

    @SuppressLint("CheckResult")
    override fun onResult(
        result: Double, testDuration: Long,
        tripletHistory: ArrayList<TestResult>
    ) {
        // A practice run only marks the demo as done and closes the activity; no score is computed
        // or saved.
        if (testModel.isPractice == true) {
            testModel.hasDoneDemo = true
            host?.closeActivity()
            return
        }

        // Sets the digit set and language code for es, zh, ru and nl; any other language leaves
        // both fields as they were.
        if (sharedPreferenceDao.appLanguage.equals("es")) {
            testModel.dinTestDigitSet = 4
            testModel.userModel?.userLanguageCode = "es"
        }
        else if (sharedPreferenceDao.appLanguage.equals("zh")) {
            testModel.dinTestDigitSet = 3
            testModel.userModel?.userLanguageCode = "zh"
        }
        else if (sharedPreferenceDao.appLanguage.equals("ru")) {
            testModel.dinTestDigitSet = 6
            testModel.userModel?.userLanguageCode = "ru"
        }
        else if (sharedPreferenceDao.appLanguage.equals("nl")) {
            testModel.dinTestDigitSet = 7
            testModel.userModel?.userLanguageCode = "nl"
        }







        testModel.dinResultSNR = result

        // The raw score from computeScore is rounded to a multiple of 10, and pass and category
        // are both derived from that rounded score.
        testModel.dinScore = HearingScoreCalculator(context!!).computeScore(result).roundToNearestMultiple(10)

        testModel.dinResultPass = HearingScoreCalculator(context!!).isPass(testModel.dinScore!!)
        testModel.dinResultCategory = HearingScoreCalculator(context!!).categoryFor(testModel.dinScore!!)

        testModel.dinTestDurationMillis = testDuration
        testModel.dinTripletHistory = tripletHistory
        // The test date is the moment the result arrives, not the moment the test started.
        testModel.dinTestDateInMs = System.currentTimeMillis()
        // Tags the saved row with the app flavor; the same flavor checks pick the follow-up step
        // below.
        if(AppFlavor.isIcope()) {
            testModel.source = "icope"
        }
        else if(AppFlavor.isCapi() ) {
            testModel.source = "capi"
        }
        else{
            testModel.source = "hearwho"
        }
        // The row is written before the flavor branch, so every non-practice result is saved
        // whatever the flavor.
        daoWrapper.insert (testModel.toDbDinTest(sharedPreferenceDao))
        notifyPropertyChanged(BR.noiseText)
        if(AppFlavor.isIcope()) {
            // Builds the iCope result payload. Birth year falls back to 1990 and first language to
            // "eng", and a null gender becomes the string "null" through toString.
            val model: HearWHOResultModel = HearWHOResultModel()

            model.language_app = sharedPreferenceDao.appLanguage!!
            model.language_test = sharedPreferenceDao.appLanguage!!
            model.birth_year = testModel.userModel?.userBirthYear ?: 1990
            model.first_language = testModel.userModel?.userLanguageCode ?: "eng"
            model.gender = testModel.userModel?.userGender.toString()
            model.passed = HearingScoreCalculator(
                context!!
            ).isPass(testModel.dinScore!!)
            model.test_duration_in_milliseconds = testDuration
            model.sending_app_package_name

            // Hands the JSON to the host 200 ms later, off the current call.
            runDelayed({
                host?.onTestCompleted(Gson().toJson(model))
            }, 200)
        }
        else if(AppFlavor.isCapi() ) {
            insertScoreToCapiDB()
        }
        else{
            runDelayed({
                host?.openPostTest()
            }, 200)
        }

    }

    /**
     * Logs the message as a dev event, then shows the same retry or exit choice as onInsertFailed,
     * but with the caller's text.
     */
    fun submitAnalyticsWithDialog(analyticsMessage: String, dialogMessage: Int) {
        trackDevEvent(analyticsMessage)

        viewState.showDialogRes(
            description = dialogMessage,
            button1Text = R.string.text_retry,
            callback1 = { insertScoreToCapiDB() },
            button2Text = R.string.din_test_exit_dialog_exit,
            callback2 = { host?.returnToHost() },
            callCallbackOnDismiss = true
        )
    }

    /**
     * Uses Analytics.getOrCreate with the base context rather than the injected analyticsUtil, and
     * it needs a non-null context.
     */
    private fun trackDevEvent(message: String) {
        Analytics.getOrCreate(context!!).logEvent(Screens.DINTEST.value, Types.DEV_EVENTS.value, message)
    }

    /**
     * A practice run gets the demo dialog, whose exit marks hasDoneDemo first. A real test logs
     * the step it was left at, then asks the host to exit.
     */
    fun tryToExit() {
        if (testModel.isPractice == true)  // when demo
            viewState?.showDialogRes(
                header = R.string.din_test_demo_exit_dialog_header,
                description = R.string.din_test_demo_exit_dialog_description,
                button1Text = R.string.din_test_exit_dialog_exit,
                callback1 = {
                    testModel.hasDoneDemo = true
                    analyticsUtil.logEvent(Screens.DEMO.value, Types.BTN_CLICK.value,
                        "exit_demo")

                    host?.onExitRequested()
                },

                button2Text = R.string.din_test_exit_dialog_no,
                callCallbackOnDismiss = true
            )
        else viewState?.showDialogRes(
            header = R.string.din_test_exit_dialog_header,
            description = R.string.din_test_exit_dialog_description,
            button1Text = R.string.din_test_exit_dialog_exit,
            callback1 = {
                analyticsUtil.logEvent(Screens.DINTEST.value, Types.BTN_CLICK.value,
                    "exit_test_step_$currentStep")

                host?.onExitRequested()
            },
            button2Text = R.string.din_test_exit_dialog_no,
            callCallbackOnDismiss = true
        )


    }

}
