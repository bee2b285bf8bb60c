package com.galrerix.soundmonitor

import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sqrt
import org.jtransforms.fft.DoubleFFT_1D

/** Tâches de calcul pures utilisées pendant le traitement du spectre */
object SpectrumMath {
    /**
     * Input holds interleaved real and imaginary pairs, so the output is half its length. For
     * example, 2048 values give 1024 magnitudes.
     */
    fun magnitudes(fftBuffer: DoubleArray): DoubleArray {
        val count = fftBuffer.size / 2
        val result = DoubleArray(count)
        for (i in 0 until count) {
            val real = fftBuffer[2 * i]
            val imag = fftBuffer[2 * i + 1]
            result[i] = sqrt(real * real + imag * imag)
        }
        return result
    }

    /** Convertit un tableau de fréquences en indices de bins de la FFT */
    fun scaleIndices(frequencies: IntArray?, sampleRate: Int, bufferSize: Int): IntArray? {
        return frequencies?.map { scaleIndex(it, sampleRate, bufferSize) }?.toIntArray()
    }

    /** Convertit une fréquence en indice de bin de la FFT */
    fun scaleIndex(frequency: Int, sampleRate: Int, bufferSize: Int): Int {
        // Rounds to the nearest bin. For example, 1000 Hz with a buffer of 1024 at 44100 Hz gives
        // 23.22, which becomes bin 23.
        return Math.round(frequency.toDouble() * bufferSize / sampleRate).toInt()
    }

    /** Moyenne de la puissance des dB et la reconversion de la moyenne en dB */
    fun averagePowerDb(values: DoubleArray): Double {
        // Averages in linear power, not in dB. For example, 60 and 70 dB give (1e6 + 1e7) / 2 =
        // 5.5e6, which is 67.4 dB. An empty array gives NaN.
        val linearAverage = values.sumOf { 10.0.pow(it / 10.0) } / values.size
        return 10 * log10(linearAverage)
    }

    /** Moyenne un ou plusieurs spectres de même taille */
    fun averageSpectra(arrays: List<DoubleArray>): DoubleArray? {
        if (arrays.isEmpty())
            return null
        // All arrays must be the size of the first one. A longer array throws, and a shorter one
        // leaves its missing bands unsummed.
        val expectedSize = arrays.first().size

        val outputArray = DoubleArray(expectedSize)

        for (array in arrays) {
            for (i in array.indices) {
                val linearValue = 10.0.pow(array[i] / 10.0)
                outputArray[i] += linearValue
            }
        }

        for (i in 0 until expectedSize) {
            val averageLinearValue = outputArray[i] / arrays.size

            // Convert back to dB
            val averageDBValue = 10 * log10(averageLinearValue)
            outputArray[i] = averageDBValue
        }

        return outputArray
    }

    /** Additionne les puissance en dB et retourne la combinaison en dB */
    fun combinedLevel (values: DoubleArray): Double {
        // For example, two bands at 60 dB combine to 10·log10(2e6) = 63.0 dB.
        val linearSum = values.map { 10.0.pow((it / 10)) }.sum()
        return 10 * log10(linearSum)
    }

    /** Fourni un spectre en dB à partir d'un set de PCM de forme onde, les bandes se suivant à partir de [lowerBin] */
    fun bandLevelsFromPcm (pcmBuffer: ShortArray, lowerBin: Int?, upperBins: IntArray?): DoubleArray? {
        return  bandLevelsFromSpectrum(magnitudes(complexFft(pcmBuffer)), lowerBin, upperBins)
    }

    /** Transforme un buffer en son spectre fft complexe */
    fun complexFft (pcmBuffer: ShortArray): DoubleArray {
        // The imaginary parts are zero, so the array holds 2n values for n samples.
        val data = DoubleArray(pcmBuffer.size * 2)
        for (i in pcmBuffer.indices) {
            data[2 * i] = pcmBuffer[i].toDouble()
            data[2 * i + 1] = 0.0
        }
        DoubleFFT_1D(pcmBuffer.size.toLong()).complexForward(data)
        return data
    }

    /** Fourni un spectre en dB à partir d'un set de PCM de forme onde
     * [lowerBins] doit être spécifié*/
    fun bandLevelsFromPcmRanges(pcmBuffer: ShortArray, lowerBins: IntArray?, upperBins: IntArray?): DoubleArray? {
        return bandLevelsFromSpectrumRanges(magnitudeSpectrum = magnitudes(complexFft(pcmBuffer)), lowerBins, upperBins)
    }

    /** Fournit un spectre en dB par bandes consécutives, à partir des [magnitudes] de la fft et de [lowerBin] */
    fun bandLevelsFromSpectrum(magnitudeSpectrum: DoubleArray, lowerBin: Int?, upperBins: IntArray?): DoubleArray? {
        var lowerLimit = lowerBin

        val bandsInDb = when {
            upperBins != null && lowerBin != null -> {
                DoubleArray(upperBins.size).mapIndexed { index, _ ->
                    val spectrumSegmentPowers = magnitudeSpectrum.copyOfRange(lowerLimit!!, upperBins[index]+1)
                    val magnitudeSum = abs(spectrumSegmentPowers.sum())
                    // 20·log10 is applied to summed magnitudes. An all-zero segment gives negative
                    // infinity.
                    val db = 20 * log10(magnitudeSum)
                    lowerLimit = upperBins[index] + 1
                    db
                }.toDoubleArray()
            }
            else -> null
        }

        return bandsInDb
    }

    /** Fournit un spectre en dB par bandes [lowerBins]..[upperBins], à partir des [magnitudes] de la fft */
    fun bandLevelsFromSpectrumRanges(magnitudeSpectrum: DoubleArray, lowerBins: IntArray?, upperBins: IntArray?): DoubleArray? {

        val bandsInDb = when {
            lowerBins != null && upperBins != null -> {
               DoubleArray(upperBins.size).mapIndexed { index, _ ->
                    val spectrumSegmentPowers = magnitudeSpectrum.copyOfRange(lowerBins[index], upperBins[index])
                    val magnitudeSum = abs(spectrumSegmentPowers.sum())
                    20 * log10(magnitudeSum)
                }.toDoubleArray()
            }
            else -> null
        }
        return bandsInDb
    }

    /** Regroupe les bandes par trois en combinant leurs niveaux en dB */
    fun toOctaveBands (bands: DoubleArray?) : DoubleArray? {
        // windowed drops partial windows, so one or two leftover bands are lost. For example, 29
        // bands give 9 octaves and 24 bands give 8.
        return  bands?.toList()?.windowed(3,3)?.map {
            combinedLevel(it.toDoubleArray())
        }?.toDoubleArray()
    }
}
