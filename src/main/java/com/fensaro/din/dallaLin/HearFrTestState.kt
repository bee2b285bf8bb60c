package com.fensaro.din.dallaLin

/**
 * States of a hearing test; the Test*Exception types report actions refused in a given state.
 */
enum class HearFrTestState {
    /**
     * Initial state
     */
    NOT_STARTED,

    /**
     * Test is playing a sound
     */
    PLAYING,

    /**
     * A sound was played and test is waiting for an answer
     */
    WAITING_FOR_ANSWER,

    /**
     * A test finished
     */
    COMPLETED,

    /**
     * The test cannot be used anymore
     */
    DESTROYED,

    /**
     * Test is paused.
     */
    PAUSED,
}
