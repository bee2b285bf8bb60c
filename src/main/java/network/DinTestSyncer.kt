/*
 * Builds a description of the device for a calibration request and turns stored test rows into a
 * DinTestPost upload, sending both through LeadsService on RxJava's io scheduler. Calibration
 * answers go into PreferenceDao as JSON. Upload answers are written back onto the rows' sync flags
 * and saved through the DAO wrapper. Failures are only logged.
 */
package network

import android.content.Context
import android.os.Build
import com.fensaro.hearwho.model.database.DinTest
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.model.pojo.DinTestPost
import com.fensaro.hearwho.model.pojo.Gender
import com.fensaro.hearwho.model.pojo.OffsetsModel
import com.fensaro.hearwho.model.pojo.TestPostData
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.Logger
import prefs.PreferenceDao

/**
 * Exchanges stored tests and the device calibration with the server through LeadsService.
 * Each call runs in the background; a call that cannot reach the server changes nothing, so the
 * next sync tries again.
 */
class DinTestSyncer(
    private val leadsService: LeadsService,
    private val sharedPreferenceDao: PreferenceDao,
    private val testDao: DinTestDaoWrapper,
    private val context: Context
) {
    /** Called when a test has finished: fetches the calibration and uploads the tests not yet sent. */
    fun sync() {
        syncCalibration()
        // Both calls subscribe at once and run independently, so the upload does not wait for the
        // calibration to arrive.
        syncUnsyncedTests()
    }

    /**
     * Called by the splash to fetch this device's calibration; an "ok" answer is kept as JSON in
     * the preferences, anything else keeps the stored one.
     */
    fun syncCalibration() {
        // deviceOSVersion takes the numeric API level, not the release name, and the software
        // version is read on the calling thread before any background work starts.
        val device = OffsetsModel(
            deviceModelNr = Build.MODEL ?: "",
            deviceOSVersion = Build.VERSION.SDK_INT,
            deviceManufacturer = Build.MANUFACTURER ?: "",
            softwareVersion = softwareVersion(),
            buildNumber = Build.DISPLAY ?: ""
        )
        leadsService.getCalibration(device)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful && response.data != null) {
                    // The whole response is serialized, not only its data field.
                    sharedPreferenceDao.setCalibrationJson(Gson().toJson(response))
                } else {
                    Logger.warning("No calibration for ${device.deviceModelNr}: ${response.code}")
                }
            }, { Logger.warning("Calibration sync failed: $it") })
    }

    /**
     * Called by the splash to upload the tests not yet sent, all in one request. On an "ok"
     * answer each row is marked synced; on any other answer each is marked synced-but-failed,
     * which keeps it out of later uploads.
     */
    fun syncUnsyncedTests() {
        // An empty list skips the network: with no unsynced rows the chain emits the empty list
        // and logs a count of 0.
        testDao.getUnSyncedItems()
            .flatMap { rows -> if (rows.isEmpty()) Single.just(rows) else upload(rows) }
            .subscribeOn(Schedulers.io())
            .subscribe({ rows ->
                Logger.verbose("Test sync done for ${rows.size} tests")
            }, { Logger.warning("Test sync failed: $it") })
    }

    /** Sends the rows and records the server's answer in their sync flags. */
    private fun upload(rows: List<DinTest>): Single<List<DinTest>> {
        val body = DinTestPost(ArrayList(rows.map { toPostData(it) }))
        return leadsService.postTests(body).map { response ->
            rows.forEach {
                // Example: with three rows and an unsuccessful answer, all three rows get
                // syncedButFailed set and their syncedNetwork left untouched, and all three are
                // then saved.
                if (response.isSuccessful) it.syncedNetwork = true else it.syncedButFailed = true
            }
            // This runs only when a response arrives; if the request itself errors, map is
            // skipped, no flag changes, and the error reaches the warning in syncUnsyncedTests.
            testDao.dao.updateInTx(rows)
            rows
        }
    }

    /** One stored test in the shape the server takes; missing values get the shape's defaults. */
    private fun toPostData(row: DinTest): TestPostData {
        // A default-built TestPostData supplies the fallback for each nullable column; gender
        // instead falls back to an empty string before conversion, and triplets are passed as they
        // are.
        val defaults = TestPostData()
        return TestPostData(
            test_date = row.testDateInMs ?: defaults.test_date,
            language_code = row.language ?: defaults.language_code,
            digit_set = row.digit_set ?: defaults.digit_set,
            gender = Gender.UNSPECIFIED.toGender(row.gender ?: "").toInt(),
            pass = row.passed ?: defaults.pass,
            snr = row.snr ?: defaults.snr,
            birth_year = row.yearOfBirth ?: defaults.birth_year,
            duration = row.durationInMs ?: defaults.duration,
            self_test = row.selfTest ?: defaults.self_test,
            volume = row.volume ?: defaults.volume,
            triplets = row.triplets.triplets,
            source = row.source ?: defaults.source
        )
    }

    /** This app's version name as installed; "" when the package gives none. */
    private fun softwareVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
