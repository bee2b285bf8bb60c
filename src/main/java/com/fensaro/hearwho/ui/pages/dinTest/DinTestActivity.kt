/*
 * Hosts the DIN test screen, acting as both DinTestView and DinTestNavigator for DinTestViewModel.
 * It saves the view model's test model as Gson JSON and restores it after recreation, swallows
 * volume keys, sends Back to the view model, and pauses the test when a headset unplug leaves no
 * headphones connected. When the test ends, it either syncs results and opens the post-test
 * screen, or in ICOPE or CAPI mode launches the host package and finishes. In CAPI mode,
 * onCompleteCAPIInsert hands the Hear.db directory to the FileAccessHelper created in onStart, and
 * its callback then checks the reported names for Hear.db before returning to the host.
 */
package com.fensaro.hearwho.ui.pages.dinTest

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import app.base.BaseActivity
import app.base.BaseFragment
import app.config.AppConfig
import app.di.AppComponent
import com.google.gson.Gson
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.ui.extentions.isAnyHeadphoneConnected
import com.fensaro.hearwho.ui.pages.main.MainActivity
import com.fensaro.hearwho.ui.pages.postTest.PostTestActivity
import gov.syrotor.cspro.csentry.fileaccess.FileAccessHelper
import logging.Logger
import network.DinTestSyncer
import javax.inject.Inject

class DinTestActivity : BaseActivity<DinTestViewModel, DinTestView, DinTestNavigator>(), DinTestView,
        DinTestNavigator {

    /**
     * Used only by openPostTest, which calls sync before the post-test screen is started.
     */
    @Inject
    lateinit var hearWHOCalls : DinTestSyncer

    @Inject
    lateinit var gson: Gson

    /**
     * The Bundle key that onSaveInstanceState writes the test model JSON under and
     * onRestoreViewModelState reads back.
     */
    private val stateKey = "DINTEST_STATE_MODEL"
    /**
     * Assigned only in onStart when AppConfig.isCapi is set; reading it before that throws
     * UninitializedPropertyAccessException, which is why onCompleteCAPIInsert tests isInitialized.
     */
    private lateinit var fileAccessHelper: FileAccessHelper

    companion object {
        fun newIntent(context: Context) = Intent(context, DinTestActivity::class.java)
    }

    override fun getLayoutId() = R.layout.activity_din_test

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectDinTest(this)
    }

    override fun createInitialFragment(): BaseFragment? {
        return null
    }

    /**
     * ICOPE is checked before CAPI, so if both flags are set, only the ICOPE host is launched, and
     * only that branch adds the exit marker text. In both host modes the activity finishes even
     * when getLaunchIntentForPackage returns null because no launcher entry exists for the
     * package. Otherwise MainActivity is opened.
     */
    override fun onExitRequested() {
        when {
            AppConfig.isICOPE -> {
                sharedPreferenceDao.saveTestState("")
                val intent = packageManager.getLaunchIntentForPackage(AppConfig.icopeAppId)
                // Assigning flags replaces any flags the launch intent already carried with
                // FLAG_ACTIVITY_NEW_TASK alone.
                intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent?.setAction(Intent.ACTION_SEND)
                intent?.putExtra(Intent.EXTRA_TEXT, "hearwho_icope_test_exit")
                intent?.type = "text/plain"
                if (intent != null) startActivity(intent)
                finish()
            }
            AppConfig.isCapi -> {
                sharedPreferenceDao.saveTestState("")
                val intent = packageManager.getLaunchIntentForPackage(AppConfig.capiAppId)
                intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent?.setAction(Intent.ACTION_SEND)
                if (intent != null) startActivity(intent)
                finish()
            }
            else -> {
                startActivity(MainActivity.createIntent(this))
                finish()
            }
        }
    }

    /**
     * Hands control back to the CAPI package with a text/plain SEND intent and finishes whether or
     * not that package could be resolved.
     */
    override fun returnToHost() {
        sharedPreferenceDao.saveTestState("")
        val intent = packageManager.getLaunchIntentForPackage(AppConfig.capiAppId)
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent?.setAction(Intent.ACTION_SEND)
        intent?.type = "text/plain"
        if (intent != null) startActivity(intent)
        finish()
    }

    // Volume keys are swallowed so the test volume cannot be changed
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val keyCode = event?.keyCode
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        ) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Counterpart of onSaveInstanceState: the JSON stored under stateKey is parsed into a
     * DinTestModel and passed to viewModel.restore. Because of the !!, a bundle without that key
     * throws instead of starting fresh.
     */
    override fun onRestoreViewModelState(savedInstanceState: Bundle, presenter: DinTestViewModel) {
        super.onRestoreViewModelState(savedInstanceState, presenter)
        val modelString = savedInstanceState.getString(stateKey)
        val savedModel: DinTestModel = gson.fromJson(modelString!!, DinTestModel::class.java)
        viewModel.restore(savedModel)
    }

    /**
     * The activity finishes after starting PostTestActivity, so Back from the post-test screen
     * does not return to this test.
     */
    override fun openPostTest() {
        hearWHOCalls.sync()
        startActivity(PostTestActivity.createIntent(this))
        finish()
    }

    /**
     * super is not called, so Back does not finish the activity by itself; what happens is left to
     * the view model.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(headsetReceiver)
    }

    /**
     * The whole testModel is stored as one JSON string so that onRestoreViewModelState can rebuild
     * it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val model = viewModel.testModel
        val modelJson = gson.toJson(model)
        outState.putString(stateKey, modelJson)
    }

    /**
     * The test pauses only when the plug broadcast reports state 0 and isAnyHeadphoneConnected
     * finds no other headphones, so unplugging one output while another stays connected keeps the
     * test running. A missing state extra reads as -1 and never pauses.
     */
    private val headsetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals(Intent.ACTION_HEADSET_PLUG)) {
                val state = intent.getIntExtra("state", -1)
                if(!isAnyHeadphoneConnected(context)) {
                    if (state == 0) // disconnected
                        viewModel.onPauseClicked()
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        registerReceiver(headsetReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG));
        if (AppConfig.isCapi) {
            fileAccessHelper = FileAccessHelper(this)
        }
    }

    /**
     * Called only from the first callback in onCompleteCAPIInsert, which runs only after
     * isInitialized has been confirmed. Names containing a slash are logged as directories and the
     * rest as files. Finding Hear.db among the files returns to the CAPI host. Otherwise, and in
     * the error lambda, a message and a string resource go to viewModel.submitAnalyticsWithDialog.
     */
    private fun checkIfFileIsPresentCapi() {
        fileAccessHelper.a("", { dirs ->

            val directories = dirs.filter { it.contains("/") }
            val files = dirs.filter { !it.contains("/") }

            directories.forEach {
                Logger.broadcaster.verbose("FileAccessHelper Directory -> $it")
            }
            files.forEach {
                Logger.broadcaster.verbose("FileAccessHelper Files -> $it")
            }

            // The match is exact and case-sensitive on the bare name, so an entry such as a nested
            // path ending in Hear.db lands in directories and does not count.
            if (files.contains("Hear.db")) {
                Logger.broadcaster.verbose("FileAccessHelper: Hear.db is present in the directory.")
                Logger.broadcaster.verbose("Closing HearWHO")
                this.returnToHostApp()

            }
            else {
                Logger.broadcaster.verbose("FileAccessHelper: Hear.db is NOT found in the directory.")
                viewModel.submitAnalyticsWithDialog("Database not found in CAPI directory.", R.string.text_capi_file_access_error)
            }

        }, {
            Logger.broadcaster.verbose("FileAccessHelper Error -> $it")
            viewModel.submitAnalyticsWithDialog("FileAccessHelper Error -> $it", R.string.text_capi_file_access_error)
        })
    }

    /**
     * Same hand-off as returnToHost, reached from the file check once Hear.db has been found.
     */
    private fun returnToHostApp() {
        sharedPreferenceDao.saveTestState("")
        val intent = packageManager.getLaunchIntentForPackage(AppConfig.capiAppId)
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent?.setAction(Intent.ACTION_SEND)
        intent?.type = "text/plain"
        if (intent != null) startActivity(intent)
        finish()
    }

    override fun closeActivity() {
        finish()
    }

    /**
     * ICOPE hand-off: testData travels in the hearwho_test_data_icope extra, with the completion
     * marker in EXTRA_TEXT. If the ICOPE launch intent cannot be resolved, the data is not
     * delivered, but the activity still finishes.
     */
    override fun onTestCompleted(testData: String) {
        sharedPreferenceDao.saveTestState("")
        val intent = packageManager.getLaunchIntentForPackage(AppConfig.icopeAppId)
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent?.setAction(Intent.ACTION_SEND)
        intent?.putExtra("hearwho_test_data_icope", testData)
        intent?.putExtra(Intent.EXTRA_TEXT, "hearwho_icope_test_completed")
        intent?.type = "text/plain"
        if (intent != null) startActivity(intent)
        finish()
    }

    /**
     * The directory is derived as the parent of getDatabasePath("Hear.db") and passed to
     * fileAccessHelper.b together with the file name. Its first lambda continues to
     * checkIfFileIsPresentCapi and its second reports an error dialog. Outside CAPI mode the
     * helper is never assigned, so the call does nothing.
     */
    override fun onCompleteCAPIInsert() {
        // The helper only exists when running under CAPI
        if (::fileAccessHelper.isInitialized) {
            Logger.broadcaster.verbose("Push to CAPI Initialized and processing..")
            Logger.broadcaster.verbose("databasePath -> ${this.getDatabasePath("Hear.db").absolutePath}")
            val dbDirectoryPath = this.getDatabasePath("Hear.db").parentFile?.absolutePath
            Logger.broadcaster.verbose("dbDirectoryPath -> $dbDirectoryPath")
            // A null parent skips the helper entirely and shows the file-path error dialog
            // instead.
            if (dbDirectoryPath != null) {
                fileAccessHelper.b(dbDirectoryPath, "Hear.db", "", false,true, {
                    Logger.broadcaster.verbose("Pushed db file success!!")
                    checkIfFileIsPresentCapi()
                }, {
                    Logger.broadcaster.verbose("Error pushing db file $it")
                    viewModel.submitAnalyticsWithDialog("Error occurred pushing files to CAPI -> $it", R.string.text_capi_push_error)
                })
            } else {
                Logger.broadcaster.verbose("Database directory path is null")
                viewModel.submitAnalyticsWithDialog("Error occurred CAPI sqlite DB path is null.", R.string.text_capi_filepath_error)
            }
        }
    }

}
