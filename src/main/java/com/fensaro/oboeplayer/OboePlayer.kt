package com.fensaro.oboeplayer

import android.content.res.AssetManager

/**
 * Enveloppe Kotlin du lecteur audio natif (bibliothèque `native-lib`) appelé via JNI.
 *
 * Les appels natifs renvoient un code de statut. Les codes d'erreur sont exposés
 * par le companion object, qui permet aussi de les décrire en texte clair.
 */
class OboePlayer {

    /**
     * Each native call returns a status code. A negative value is meant to match one of the
     * companion codes below, and isSuccess treats zero and above as success.
     */
    external fun native_init(): Int

    external fun native_onDestroy(): Int

    external fun native_onStop(): Int

    external fun native_onStart(): Int

    external fun native_reInitAudioDevice(): Int

    external fun native_clearSounds(): Int

    external fun native_addEvent(slot: Int, startFrame: Int): Int

    external fun native_startEvents(): Int

    external fun native_setDBMultiplier(dbMultiplier: Float, slot: Int): Int

    external fun native_setAudioData(
        assetManager: AssetManager,
        filename: String,
        useSingleStream: Int,
        slot: Int,
        duration: Int): Int

    external fun native_getAudioFrameCount(slot: Int): Int

    companion object errorCodes {

        /**
         * The codes run from -1 to -20 with no gaps. Their setters are private and nothing here
         * reassigns them, so describe can compare against them as fixed values.
         */
        var unknownInitError = -1
            private set

        var failedToOpenAudioStreamError = -2
            private set

        var failedToStartStreamError = -3
            private set

        var unknownStartError = -4
            private set

        var unknownStopError = -5
            private set

        var failedToStopAudioStreamError = -6
            private set

        var unknownDestroyError = -7
            private set

        var unknownClearSoundsError = -8
            private set

        var unknownAddEventError = -9
            private set

        var unknownStartEventsError = -10
            private set

        var unknownSetDBMultiplierError = -11
            private set

        var invalidDBMultiplierPositionError = -12
            private set

        var unknownSetDataError = -13
            private set

        var invalidDataPositionError = -14
            private set

        var eventCountError = -15
            private set

        var underRunCountError = -16
            private set

        var unknownSetPureToneError = -17
            private set

        var streamDisconnectedError = -18
            private set

        var unknownStreamReinitError = -19
            private set

        var streamPausedError = -20
            private set

        /**
         * This runs when the class is initialized, before any instance exists, so the native
         * library is loaded before any external function can be called.
         */
        init {
            System.loadLibrary("native-lib")
        }

        /**
         * Décrit un code d'erreur renvoyé par un appel natif. Si le code n'est pas une erreur connue,
         * une exception est levée.
         *
         * @param err Le code d'erreur numérique
         * @return le nom de l'erreur sous la forme d'une chaîne
         * @throws `RuntimeException` Si le numéro d'erreur n'est pas une erreur connue
         */
        fun describe(err: Int): String {
            // Only the twenty negative codes are accepted. Zero, positive values and any other
            // negative value reach the final branch and throw, so callers should filter with
            // isSuccess first.
            return if (err == unknownInitError) {
                "kUnknownInitError"
            } else if (err == failedToOpenAudioStreamError) {
                "kFailedToOpenAudioStream"
            } else if (err == failedToStartStreamError) {
                "kFailedToStartStream"
            } else if (err == unknownStartError) {
                "kUnknownStartError"
            } else if (err == unknownStopError) {
                "kUnknownStopError"
            } else if (err == failedToStopAudioStreamError) {
                "kFailedToStopAudioStream"
            } else if (err == unknownDestroyError) {
                "kUnknownDestroyError"
            } else if (err == unknownClearSoundsError) {
                "kUnknownClearSoundsError"
            } else if (err == unknownAddEventError) {
                "kUnknownAddEventError"
            } else if (err == unknownStartEventsError) {
                "kUnknownStartEventsError"
            } else if (err == unknownSetDBMultiplierError) {
                "kUnknownSetDBMultiplierError"
            } else if (err == invalidDBMultiplierPositionError) {
                "kInvalidDBMulitplierPositionError"
            } else if (err == unknownSetDataError) {
                "kUnknownSetDataError"
            } else if (err == invalidDataPositionError) {
                "kInvalidDataPositionError"
            } else if (err == eventCountError) {
                "kEventCountError"
            } else if (err == underRunCountError) {
                "kUnderRunCountError"
            } else if (err == unknownSetPureToneError) {
                "kUnknownSetPureToneError"
            } else if (err == streamDisconnectedError) {
                "kStreamDisconnectedError"
            } else if (err == unknownStreamReinitError) {
                "kUnknownStreamReinitError"
            } else if (err == streamPausedError) {
                "kStreamPausedError"
            } else {
                throw RuntimeException("NOT AN ERROR")
            }
        }

        /**
         * Vérifie si le code renvoyé n'indique aucune erreur (valeur positive ou égale à 0).
         *
         * @param code le code numérique renvoyé (peut être `null`)
         * @return vrai s'il n'y a pas d'erreur, faux si le code est négatif ou `null`.
         */
        fun isSuccess(code: Int?): Boolean {
            // A null code is read as -1, so it counts as an error. For example, 0 and 5 give true,
            // while -3 and null give false.
            return (code ?: -1) >= 0
        }
    }
}
