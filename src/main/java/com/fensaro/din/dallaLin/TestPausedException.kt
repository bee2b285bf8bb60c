/*
 * Raised when an answer is submitted while the test is paused.
 */
package com.fensaro.din.dallaLin

class TestPausedException : Exception("Test answer could not be submitted as the test is paused.")
