package network

import android.content.Context
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import prefs.PreferenceDao

/**
 * Exchanges stored tests and the device calibration with the server through LeadsService.
 * LeadsService declares no calls yet, so these methods send nothing.
 */
class DinTestSyncer(
    private val leadsService: LeadsService,
    private val sharedPreferenceDao: PreferenceDao,
    private val testDao: DinTestDaoWrapper,
    private val context: Context
) {
    /** Called when a test has finished. */
    fun sync() {
    }

    /** Called by the splash to fetch the device calibration. */
    fun syncCalibration() {
    }

    /** Called by the splash to upload the tests not yet sent. */
    fun syncUnsyncedTests() {
    }
}
