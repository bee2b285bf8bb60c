/*
 * Raised when an answer is submitted while a sound is playing.
 */
package com.fensaro.din.dallaLin

class TestPlayingException : Exception("Test answer could not be submitted as the test is playing.")
