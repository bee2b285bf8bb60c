/*
 * Runs each test against a server process started on a port taken free by a throwaway
 * ServerSocket. setUp makes RxJava's io scheduler a trampoline so sync finishes before the call
 * returns, and it empties DIN_TEST. tearDown restores the schedulers and kills the server if one
 * was started. syncer() wires the syncer through NetworkModule's providers, using a context whose
 * server_base_url points at that port. The tests then check three places: the server's /tests
 * listing, the SYNCED_NETWORK and SYNCED_BUT_FAILED columns read by raw SQL, and the calibration
 * JSON kept in PreferenceDao.
 */
package network

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import app.result.TestResult
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.model.database.SingletonDBController
import com.fensaro.hearwho.model.pojo.CalibrationResponse
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.model.pojo.DinTestResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferenceDao
import java.io.File
import java.net.ServerSocket
import java.net.URL

/**
 * Sync against the stand-in server (stubs/server/SyncServer.java, started as its own process on a
 * free port): tests stored as the hearing test stores them are uploaded and flagged, and the
 * calibration for this device model is kept; a rejected upload and a server that is down take the
 * failure paths.
 */
@RunWith(RobolectricTestRunner::class)
class DinTestSyncerTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * A getter, so each use looks the DAO up again from the singleton controller.
     */
    private val dao get() = SingletonDBController.getDBInstance(app).daoSession.dinTestDao
    /**
     * Port 0 asks the OS for a free port. The socket is closed at once so the server process can
     * bind it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    /**
     * Stays null in tests that start no server, so tearDown has nothing to destroy.
     */
    private var server: Process? = null

    @Before
    fun setUp() {
        // The syncer works on the io scheduler; run it on the test thread instead.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Starting from an empty table means getUnSyncedItems sees only this test's rows.
        dao.deleteAll()
    }

    @After
    fun tearDown() {
        // Puts back the default scheduler handlers, so the trampoline does not leak into other
        // tests.
        RxJavaPlugins.reset()
        server?.destroy()
    }

    @Test
    fun syncUploadsBothUnsyncedTestsAndStoresTheCalibration() {
        startServer()
        // Distinct dates and presented triplets let each row be recognised on the server.
        val ids = listOf(storeTest(1_700_000_000_000L, "123"), storeTest(1_700_000_100_000L, "456"))

        syncer().sync()

        val held = Gson().fromJson(URL("http://127.0.0.1:$port/tests").readText(), DinTestResponse::class.java)
        // Compared as sets, so the order in which the rows were uploaded does not matter.
        assertEquals(setOf(1_700_000_000_000L, 1_700_000_100_000L), held.data!!.map { it.test!!.test_date }.toSet())
        assertEquals(setOf("123", "456"), held.data!!.map { it.test!!.triplets!![0].presented }.toSet())
        assertTrue(DinTestDaoWrapper(app).getUnSyncedItems().blockingGet().isEmpty())
        // [1, 0]: SYNCED_NETWORK set and SYNCED_BUT_FAILED clear for both rows.
        ids.forEach { assertEquals(listOf(1, 0), flags(it)) }

        val calibration = Gson().fromJson(PreferenceDao(app).getCalibrationJson(), CalibrationResponse::class.java)
        // Read relative to the working directory, picking the entry whose model equals
        // Robolectric's Build.MODEL. The offsets must then match exactly, with delta 0.0.
        val entry = JsonParser.parseString(File("stubs/server/calibration.json").readText()).asJsonArray
            .map { it.asJsonObject }.first { it["model"].asString == Build.MODEL }
        assertEquals(Build.MODEL, calibration.data!!.model)
        assertArrayEquals(entry["offsets"].asJsonArray.map { it.asDouble }.toDoubleArray(), calibration.data!!.offsets, 0.0)
    }

    @Test
    fun rejectedUploadMarksTheRowsSyncedButFailed() {
        startServer()
        // Only dinScore is set, and the server refuses this upload. Afterwards the row must read
        // [0, 1] and drop out of the unsynced list, with nothing stored on the server.
        val id = dao.insert(DinTestModel(dinScore = 40).toDbDinTest(PreferenceDao(app)))

        // Only uploads, with no calibration fetch, so the preferences play no part here.
        syncer().syncUnsyncedTests()

        assertEquals(listOf(0, 1), flags(id))
        assertTrue(DinTestDaoWrapper(app).getUnSyncedItems().blockingGet().isEmpty())
        assertEquals("[]", JsonParser.parseString(URL("http://127.0.0.1:$port/tests").readText()).asJsonObject["data"].toString())
    }

    @Test
    fun serverDownLeavesRowsUnsyncedAndTheCalibrationAsItWas() {
        // No startServer call, so nothing listens on the port and every request fails.
        val ids = listOf(storeTest(1_700_000_000_000L, "123"), storeTest(1_700_000_100_000L, "456"))
        // A preset value that must survive the failed calibration fetch unchanged.
        PreferenceDao(app).setCalibrationJson("{\"code\":\"ok\"}")

        syncer().sync()

        assertEquals(ids.toSet(), DinTestDaoWrapper(app).getUnSyncedItems().blockingGet().map { it.id }.toSet())
        // [0, 0]: neither synced nor marked failed, so the rows stay eligible for the next sync.
        ids.forEach { assertEquals(listOf(0, 0), flags(it)) }
        assertEquals("{\"code\":\"ok\"}", PreferenceDao(app).getCalibrationJson())
    }

    /** Stores a finished test as the hearing test does and returns its id. */
    private fun storeTest(date: Long, presented: String): Long = dao.insert(
        DinTestModel(
            dinScore = 60, dinResultSNR = -9.5, dinTestDurationMillis = 180_000L, dinTestDateInMs = date,
            dinTripletHistory = arrayListOf(TestResult(presented, presented, -9.5, 1200L))
        ).toDbDinTest(PreferenceDao(app))
    )

    /** SYNCED_NETWORK and SYNCED_BUT_FAILED as written in the database. */
    private fun flags(id: Long): List<Int> = dao.database.rawQuery(
        "SELECT SYNCED_NETWORK, SYNCED_BUT_FAILED FROM DIN_TEST WHERE _id = ?", arrayOf(id.toString())
    ).use { it.moveToFirst(); listOf(it.getInt(0), it.getInt(1)) }

    /** A syncer wired as the app component wires it, its server_base_url pointing at the test port. */
    private fun syncer(): DinTestSyncer {
        // The same module instance feeds every provider. Each lambda supplies the context that a
        // provider's get() uses.
        val module = NetworkModule()
        val context = pointedAtServer()
        val retrofit = RetrofitProvider.create(
            module, RxCallAdapterFactoryProvider.create(module), GsonConverterFactoryProvider.create(module)
        ) { context }.get()
        return DinTestSyncer(
            LeadsServiceProvider.provideLeadsService(module, retrofit),
            PreferenceDaoProvider.create(module) { app }.get(), DinTestDaoWrapper(app), app
        )
    }

    /** The app context with server_base_url set to this test's port. */
    private fun pointedAtServer(): Context = object : ContextWrapper(app) {
        // Only server_base_url is replaced; every other string id still resolves from the app's
        // own resources.
        val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.server_base_url) "http://127.0.0.1:$port/" else super.getString(id)
        }

        // Anything that reads resources through this context sees the test URL, while other calls
        // go to the app.
        override fun getResources(): Resources = res
    }

    /** Starts the stand-in server as one would by hand and waits until it listens. */
    private fun startServer() {
        // Runs the .java file directly with the same JVM's single-file source launcher; the path
        // is relative to the working directory.
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/server/SyncServer.java", port.toString())
            .redirectErrorStream(true).start()
        server = process
        // Blocks until the server prints its first line, and is null if the process exits
        // silently. == true makes that null fail the assertion too.
        val line = process.inputStream.bufferedReader().readLine()
        assertTrue("server did not start: $line", line?.startsWith("listening") == true)
    }
}
