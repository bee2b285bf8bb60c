package com.galrerix.soundmonitor

import com.galrerix.soundmonitor.SoundMonitor.Companion.BandsSelection
import com.galrerix.soundmonitor.SoundMonitor.Companion.WeightingFilter
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

/**
 * Mesure du niveau sonore par bandes de fréquence (spectre), à partir des échantillons
 * PCM fournis par [pcmProvider].
 */

class SoundMonitor (
    /**
     * Source des échantillons PCM 16 bits
     */
    private val pcmProvider: AudioSource,

    /**
     * Les fonctions de pondération sont des filtres appliqués au spectre pour prendre en compte la perception humaine.
     * Voir [WeightingFilter].
     */
    var weightingFilter: WeightingFilter = WeightingFilter.Z_WEIGHTING,

    /**
     * Nature des bandes de fréquences : [BandsSelection.OCTAVE], [BandsSelection.THIRD_OCTAVE],
     * [BandsSelection.CUSTOM] ou [BandsSelection.CUSTOM_CONSECUTIVE].
     */
    private val bandsSelection: BandsSelection = BandsSelection.THIRD_OCTAVE
) {
    /**
     * These start as the full third-octave tables. trimBands later shortens them to the bands
     * below the Nyquist frequency. For [BandsSelection.CUSTOM] and
     * [BandsSelection.CUSTOM_CONSECUTIVE] the caller sets them (and, for CUSTOM, the lower limits)
     * in Hz before start.
     */
    var bandCenters = thirdOctaveCenters
    var bandUpperLimits = thirdOctaveUpperLimits
    private var firstBandLowerLimit = 22
    var bandLowerLimits: IntArray? = null
    private var bins: IntArray? = null
    private var lowerBinLimits: IntArray? = null
    private var lowerBin: Int? = null

    private val measurements = Collections.synchronizedList(mutableListOf<DoubleArray>())

    private var spectrumListener: ((DoubleArray) -> Unit)? = null

    /**
     * Weighting offsets in dB per band. The caller sets them for [WeightingFilter.CUSTOM]; the
     * other filters replace them at each start.
     */
    var offsets: DoubleArray? = null

    private var appliedOffsets: DoubleArray? = null

    var calibrationOffsets: DoubleArray? = null

    /**
     * Starts paused, and stop pauses it again, so that no buffer is recorded before start has set
     * up the delay timer.
     */
    private var paused = true

    private var startDelayTimer = Timer()

    private var scheduler = Timer()


    companion object {
        private val thirdOctaveCenters = intArrayOf(
            31, 40, 50, 63, 80, 100, 125, 160, 200, 250, 315, 400,
            500, 630, 800, 1000, 1250, 1600, 2000, 2500, 3150, 4000,
            5000, 6300, 8000, 10000, 12500, 16000, 20000
        )
        private val thirdOctaveUpperLimits = intArrayOf(
            36, 45, 56, 71, 89, 112, 141, 178, 224, 282, 355, 447,
            562, 708, 891, 1122, 1413, 1778, 2239, 2818, 3548,
            4467, 5623, 7079, 8913, 11220, 14130, 17780, 22390
        )

        /**
         * Les fonctions de pondération sont des filtres appliqués au spectre pour imiter la perception humaine de l'intensité du son.
         */
        enum class WeightingFilter(val offsets: DoubleArray?) {
            Z_WEIGHTING(null),
            A_WEIGHTING(
                doubleArrayOf(
                    -39.4, -34.6, -30.2, -26.2, -22.5, -19.1, -16.1, -13.4, -10.9, -8.6, -6.6, -4.8,
                    -3.2, -1.9, -0.8, 0.0, 0.6, 1.0, 1.2, 1.3, 1.2, 1.0, 0.5, -0.1, -1.1, -2.5, -4.3, -6.6, -9.3
                )
            ),
            CUSTOM(null)
        }

        /**
         * Le mode de sélection des bandes.
         */
        enum class BandsSelection {
            OCTAVE,
            THIRD_OCTAVE,
            CUSTOM,
            CUSTOM_CONSECUTIVE
        }

        class SoundMonitorConfigurationException(message: String) : Exception(message)
    }

    // Calcule les bandes et les bins de la FFT selon la source PCM
    init {
        refreshBands()
    }

    private fun refreshBands() {
        // For OCTAVE and THIRD_OCTAVE the full tables are restored first, so each refresh trims
        // from the complete list. For CUSTOM modes the bands already set are kept and only
        // trimmed.
        if (listOf(BandsSelection.OCTAVE,BandsSelection.THIRD_OCTAVE).contains(bandsSelection)) {
            bandCenters = thirdOctaveCenters
            bandUpperLimits = thirdOctaveUpperLimits
            firstBandLowerLimit = 22
        }
        trimBands()

        // Each upper frequency limit is converted to an FFT bin index for the current sample rate
        // and buffer size. These bins must be recomputed whenever either of those changes.
        bins = SpectrumMath.scaleIndices(bandUpperLimits, pcmProvider.sampleRate, pcmProvider.bufferSize)

        lowerBin = SpectrumMath.scaleIndex(firstBandLowerLimit, pcmProvider.sampleRate, pcmProvider.bufferSize)

        // Only CUSTOM bands have their own lower limits. The other modes chain bands from
        // lowerBin.
        if (bandsSelection == BandsSelection.CUSTOM){
            lowerBinLimits = SpectrumMath.scaleIndices(bandLowerLimits, pcmProvider.sampleRate, pcmProvider.bufferSize)
        }
        refreshOffsets()
    }

    private fun refreshOffsets() {

        // CUSTOM keeps whatever offsets already holds. start rejects CUSTOM when that is still
        // null.
        offsets = when(weightingFilter) {
            WeightingFilter.A_WEIGHTING -> WeightingFilter.A_WEIGHTING.offsets
            WeightingFilter.Z_WEIGHTING -> null
            else -> offsets
        }

        // With A_WEIGHTING the weighting offsets are combined with calibrationOffsets through
        // DoubleArray.add. With no weighting, calibrationOffsets is used on its own.
        appliedOffsets = offsets?.let { it.add(calibrationOffsets) } ?: calibrationOffsets
    }

    private fun trimBands(){
        // Filtre les bandes selon la fréquence d'échantillonnage de l'input
        var lastKeptIndex = 0
        for (index in bandCenters.indices) {
            // Keeps the last band whose center lies below the Nyquist frequency. At 44100 Hz the
            // limit is 22050 and all 29 bands stay. At 16000 Hz the limit is 8000, the last kept
            // center is 6300 (index 23), and 24 bands remain. If no center qualifies, index 0 is
            // still kept.
            if (bandCenters[index] < pcmProvider.sampleRate/2) {
                lastKeptIndex = index
            }
        }

        bandCenters = bandCenters.copyOfRange(0, lastKeptIndex + 1)
        bandLowerLimits = bandLowerLimits?.copyOfRange(0, bandCenters.size)
        bandUpperLimits = bandUpperLimits.copyOfRange(0, bandCenters.size)
    }

    private fun updateSpectrumMeasurements(pcmBuffer: ShortArray) {
        // Buffers that arrive while paused are discarded, which covers the start delay.
        if (!paused) {
            val bandLevels: DoubleArray? =  when (bandsSelection) {
                BandsSelection.CUSTOM -> {
                    SpectrumMath.bandLevelsFromPcmRanges(
                        pcmBuffer = pcmBuffer,
                        lowerBins = lowerBinLimits,
                        upperBins = bins
                    )
                }
                else -> {
                    SpectrumMath.bandLevelsFromPcm(
                        pcmBuffer = pcmBuffer,
                        lowerBin = lowerBin,
                        upperBins = bins
                    )
                }
            }
            if (bandLevels != null) {
                val offsetLevels = bandLevels.add(appliedOffsets)
                measurements.add(offsetLevels)
                // The listener receives the per-buffer spectrum with offsets applied.
                // onNextSpectrum receives only the averages.
                spectrumListener?.invoke(offsetLevels)
            }
        }
    }

    private fun averageSpectrum(): DoubleArray? {
        // Returns null when no buffer arrived during the period, and that null is passed on to
        // onNextSpectrum. Copying and clearing under the list's lock means each average covers only
        // the buffers collected since the previous one, and none added in between is lost.
        val collected = synchronized(measurements) { measurements.toList().also { measurements.clear() } }
        val bandAverages = SpectrumMath.averageSpectra(collected)
        return if (bandsSelection == BandsSelection.OCTAVE) {
            // OCTAVE mode measures third-octave bands and then merges them in groups of three.
            bandAverages?.let { SpectrumMath.toOctaveBands(it) }
        } else {
            bandAverages
        }
    }

    private fun pause(){
        paused = true
        startDelayTimer.cancel()
        startDelayTimer = Timer()
    }

    private fun startPcmProvider(onStarted: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        Thread {
            pcmProvider.start(onStarted, onError, { pcmBuffer ->
                updateSpectrumMeasurements(pcmBuffer)
            })
        }.start()
    }

    /**
     * Commence la mesure du spectre audio
     *
     * @param averagingPeriodMs Intervalle en millisecondes pour la moyenne du spectre ou son envoi à [onNextSpectrum]
     * @param delayMs Retard en millisecondes avant le démarrage de l'analyse
     * @param periodic Si vrai, le spectre moyen est envoyé à chaque période ; sinon il est envoyé une seule fois,
     * puis la mesure s'arrête
     * @param onStarted Un optionel callback ("rappel") transmis à la source PCM au démarrage
     * @param onNextSpectrum Un optionel callback ("rappel") déclenche une fois qu'une nouvelle mesure/moyenne
     * de spectre est disponible.
     * @param onError Optionnel Rappel déclenché lors de l'erreur
     *
     * @throws SoundMonitorConfigurationException
     */
    fun start (averagingPeriodMs: Long = 1000L, delayMs: Long = 0L, periodic: Boolean = true, onStarted: (() -> Unit)? = null, onNextSpectrum: ((DoubleArray?) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        measurements.clear()
        // Bands and offsets are rebuilt here, so changes to weightingFilter or calibrationOffsets
        // since construction take effect.
        refreshBands()

        // Vérifie la validité des paramètres
        if (weightingFilter == WeightingFilter.CUSTOM && offsets == null) {
            throw SoundMonitorConfigurationException("Custom weightingOffsets must be set if custom weighting filter selected")
        }

        if (bandsSelection == BandsSelection.CUSTOM){
            if (bandLowerLimits == null){
                throw SoundMonitorConfigurationException("bands, bandUpperLimits & bandLowerLimits must be set for BandsSelection.CUSTOM")
            }
            if (bandCenters.size != bandLowerLimits?.size || bandCenters.size != bandUpperLimits.size ){
                throw SoundMonitorConfigurationException("bands, bandUpperLimits & bandLowerLimits array size should be equal" )
            }
        }

        if (bandsSelection == BandsSelection.CUSTOM_CONSECUTIVE){
            if (bandCenters.size != bandUpperLimits.size)
                throw SoundMonitorConfigurationException("bands & bandUpperLimits array size should be equal")
        }

        startPcmProvider(onStarted, onError)
        // A new Timer is needed because stop() cancels the previous one, and a cancelled
        // java.util.Timer throws IllegalStateException on schedule.
        pause()
        startDelayTimer.schedule(object: TimerTask(){
            override fun run() {
                paused = false
            }
        }, delayMs)

        // The first average is delivered at delayMs + averagingPeriodMs, one full period after
        // recording starts. For example, with delayMs 500 and a period of 1000 it arrives at 1500
        // ms.
        scheduler.cancel()
        scheduler = Timer()
        if (periodic) {
            scheduler.scheduleAtFixedRate(PeriodicSpectrumTask(onNextSpectrum, this@SoundMonitor), delayMs + averagingPeriodMs, averagingPeriodMs)
        } else if (!periodic) {
            scheduler.schedule(OneShotsSpectrumTask(onNextSpectrum, this@SoundMonitor), delayMs + averagingPeriodMs)
        }
    }

    class OneShotsSpectrumTask (private val spectrumCallback: ((DoubleArray?) -> Unit)?, private val soundMonitor: SoundMonitor) : TimerTask() {
        override fun run() {
            spectrumCallback?.let { it(soundMonitor.averageSpectrum()) }
            // Calling stop() here cancels the scheduler from inside its own task, which Timer
            // allows. It also stops the PCM source after the single result.
            soundMonitor.stop()
        }
    }

    class PeriodicSpectrumTask (private val spectrumCallback: ((DoubleArray?) -> Unit)?, private val soundMonitor: SoundMonitor) : TimerTask() {
        override fun run() {
            spectrumCallback?.let { it(soundMonitor.averageSpectrum()) }
        }
    }

    /**
     * Arrête la mesure de spectrométrie et interrompre les sources PCM
     */
    fun stop(){
        paused = true
        measurements.clear()
        pcmProvider.stop()
        startDelayTimer.cancel()
        scheduler.cancel()
    }
}
