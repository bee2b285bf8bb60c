package com.galrerix.soundmonitor

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin

class SoundMonitorTest {

    /** A microphone hearing a steady tone: the same 16 kHz buffer again and again until stopped. */
    private class ToneSource(frequency: Double) : AudioSource {
        override val sampleRate = 16000
        override val bufferSize = 1600
        private val buffer = ShortArray(bufferSize) {
            (1000 * sin(2 * PI * frequency * it / sampleRate)).toInt().toShort()
        }
        @Volatile
        private var running = true

        override fun start(onStart: (() -> Unit)?, onError: ((Throwable) -> Unit)?, pcmBufferListener: (ShortArray) -> Unit) {
            while (running) {
                pcmBufferListener(buffer)
                Thread.sleep(5)
            }
        }

        override fun stop() {
            running = false
        }
    }

    private fun firstSpectrum(monitor: SoundMonitor): DoubleArray {
        val spectra = ArrayBlockingQueue<DoubleArray>(4)
        monitor.start2(averagingPeriodMs = 100, onNextSpectrum = { it?.let(spectra::offer) })
        val spectrum = spectra.poll(10, TimeUnit.SECONDS)
        monitor.stop()
        return spectrum!!
    }

    @Test
    fun levelsAreAveragedAsPowerNotAsDecibels() {
        assertEquals(67.40, SpectrumMath.averagePowerDb(doubleArrayOf(60.0, 70.0)), 0.01)
    }

    @Test
    fun toneFallsInItsThirdOctaveBandWhichWeightingAndCalibrationShift() {
        val plain = firstSpectrum(SoundMonitor(ToneSource(100.0)))
        // 16 kHz keeps the 24 bands below 8 kHz; the 100 Hz band is the sixth.
        assertEquals(24, plain.size)
        assertEquals(5, plain.indices.maxByOrNull { plain[it] })

        val calibration = DoubleArray(24) { if (it == 5) 2.0 else 0.0 }
        val weighted = firstSpectrum(SoundMonitor(ToneSource(100.0)).apply {
            weightingFilter = SoundMonitor.Companion.WeightingFilter.A_WEIGHTING
            calibrationOffsets = calibration
        })
        // A-weighting at 100 Hz is -19.1 dB, plus the band's calibration offset.
        assertEquals(-19.1 + 2.0, weighted[5] - plain[5], 1e-6)
    }
}
