/*
 * Plays a fixed triplet again and again through a TestSession built from one asset folder, so the
 * user hears a sample at the chosen level. start() must run first to create the session.
 * updateVolumeAndRestart then sets the level, plays once and starts a timer chain, which release()
 * ends.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume

import android.content.Context
import dallalin.DallaLinFactory
import dallalin.TestSession
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class VolumeTonePlayer(private val context: Context, private val folder: String) {

    private var player: TestSession? = null
    private var disposable: Disposable? = null

    fun setVolume(volume: Int) {
        player?.setLevel(volume)
    }

    fun start() {
        // Stops any earlier session before replacing it, so two sessions never play at once.
        player?.stop()
        player = DallaLinFactory.createSession(context, folder)
    }

    fun release() {
        disposable?.dispose()
        player?.stop()
    }

    fun updateVolumeAndRestart(volume: Int) {
        player?.setLevel(volume)
        // Disposing the pending timer first keeps only one repeat chain alive.
        disposable?.dispose()
        scheduleRepeat()
    }

    fun setDisposable(disposable: Disposable) {
        this.disposable = disposable
    }

    // Plays again every 4 seconds until the disposable is disposed
    private fun scheduleRepeat() {
        player?.let {
            it.loadTriplet("456")
            it.playTriplet(100.0, 1000, 1000, 1000, 1000)
            setDisposable(Observable
                .timer(4000, TimeUnit.MILLISECONDS)
                .subscribe({ scheduleRepeat() }, { t -> t.printStackTrace() }, { })
            )
        }
    }
}
