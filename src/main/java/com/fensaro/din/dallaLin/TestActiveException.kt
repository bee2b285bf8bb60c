/*
 * Raised when starting a test that is already active.
 */
package com.fensaro.din.dallaLin

class TestActiveException : Exception("Test could not be started as it is already active.")
