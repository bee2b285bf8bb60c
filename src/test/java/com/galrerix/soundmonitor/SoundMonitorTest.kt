/*
 * Tests SoundMonitor by feeding it a synthetic tone from ToneSource instead of a microphone, and
 * also calls two SpectrumMath helpers directly. firstSpectrum starts a monitor with a 100 ms
 * averaging period, waits for the first non-null spectrum, stops the monitor and returns the band
 * levels. Each comparison test builds two monitors on the same tone, one plain and one configured.
 * It then checks only the difference in the band under test, so the tone's absolute level does not
 * matter.
 */
package com.galrerix.soundmonitor

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.log10
import kotlin.math.sin

class SoundMonitorTest {

    /** A microphone hearing a steady tone: the same 16 kHz buffer again and again until stopped. */
    private class ToneSource(frequency: Double) : AudioSource {
        override val sampleRate = 16000
        override val bufferSize = 1600
        /**
         * 1600 samples at 16 kHz hold 100 ms of audio. A 100 Hz tone fits exactly 10 periods in
         * the buffer (100 × 1600 / 16000), so replaying the same buffer keeps the wave continuous.
         * The amplitude of 1000 stays well inside the Short range.
         */
        private val buffer = ShortArray(bufferSize) {
            (1000 * sin(2 * PI * frequency * it / sampleRate)).toInt().toShort()
        }
        /**
         * Volatile, because stop() is called from another thread than the loop in start(), which
         * must see the change.
         */
        @Volatile
        private var running = true

        /**
         * Blocks the calling thread until stop() clears running, and never calls onStart or
         * onError. Each 100 ms buffer follows a 5 ms sleep, so audio arrives much faster than real
         * time.
         */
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
        // The queue holds 4 spectra; offer drops later ones rather than blocking the monitor's
        // callback, and only the first is read.
        val spectra = ArrayBlockingQueue<DoubleArray>(4)
        monitor.start(averagingPeriodMs = 100, onNextSpectrum = { it?.let(spectra::offer) })
        val spectrum = spectra.poll(10, TimeUnit.SECONDS)
        monitor.stop()
        // poll gives null after the 10 s timeout, so !! turns "no spectrum arrived" into a
        // failure.
        return spectrum!!
    }

    @Test
    fun levelsAreAveragedAsPowerNotAsDecibels() {
        // Power average: 60 dB is 1e6 and 70 dB is 1e7, their mean is 5.5e6, and 10·log10(5.5e6) ≈
        // 67.40. Averaging the decibels would give 65.
        assertEquals(67.40, SpectrumMath.averagePowerDb(doubleArrayOf(60.0, 70.0)), 0.01)
    }

    @Test
    fun toneFallsInItsThirdOctaveBandWhichWeightingAndCalibrationShift() {
        val plain = firstSpectrum(SoundMonitor(ToneSource(100.0)))
        // 16 kHz keeps the 24 bands below 8 kHz; the 100 Hz band is the sixth.
        assertEquals(24, plain.size)
        // Index 5 is the band that holds 100 Hz.
        assertEquals(5, plain.indices.maxByOrNull { plain[it] })

        // Only band 5 gets an offset, and only band 5 is compared.
        val calibration = DoubleArray(24) { if (it == 5) 2.0 else 0.0 }
        val weighted = firstSpectrum(SoundMonitor(ToneSource(100.0)).apply {
            weightingFilter = SoundMonitor.Companion.WeightingFilter.A_WEIGHTING
            calibrationOffsets = calibration
        })
        // A-weighting at 100 Hz is -19.1 dB, plus the band's calibration offset.
        assertEquals(-19.1 + 2.0, weighted[5] - plain[5], 1e-6)
    }

    @Test
    fun consecutiveBandsCountTheirBoundaryBinOnce() {
        // Bins 0..1 and 2..3, each holding two unit magnitudes.
        val bands = SpectrumMath.bandLevelsFromSpectrum(DoubleArray(4) { 1.0 }, 0, intArrayOf(1, 3))
        // Each band sums two unit magnitudes: 20·log10(2) ≈ 6.02 dB. If the second band also took
        // bin 1, it would sum 3 and give about 9.54 dB.
        assertArrayEquals(doubleArrayOf(20 * log10(2.0), 20 * log10(2.0)), bands, 1e-9)
    }

    @Test
    fun customWeightingOffsetsShiftTheirBands() {
        val plain = firstSpectrum(SoundMonitor(ToneSource(100.0)))
        val weighted = firstSpectrum(SoundMonitor(ToneSource(100.0)).apply {
            weightingFilter = SoundMonitor.Companion.WeightingFilter.CUSTOM
            // With CUSTOM, these per-band offsets replace a standard weighting curve. Here only
            // band 5 moves, by -7 dB.
            offsets = DoubleArray(24) { if (it == 5) -7.0 else 0.0 }
        })
        assertEquals(-7.0, weighted[5] - plain[5], 1e-6)
    }

    @Test
    fun customBandsMeasureTheirOwnRanges() {
        // With CUSTOM bands, the spectrum has one level per configured center. The 1000 Hz tone
        // lies inside 500–2000 Hz and outside 50–200 Hz, so index 1 must be the loudest.
        val spectrum = firstSpectrum(SoundMonitor(ToneSource(1000.0), bandsSelection = SoundMonitor.Companion.BandsSelection.CUSTOM).apply {
            bandCenters = intArrayOf(100, 1000)
            bandLowerLimits = intArrayOf(50, 500)
            bandUpperLimits = intArrayOf(200, 2000)
        })
        assertEquals(2, spectrum.size)
        assertEquals(1, spectrum.indices.maxByOrNull { spectrum[it] })
    }
}
