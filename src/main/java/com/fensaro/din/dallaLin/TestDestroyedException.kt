/*
 * Raised when an action is attempted on a destroyed test.
 */
package com.fensaro.din.dallaLin

class TestDestroyedException : Exception("Action could not be performed as the test is already destroyed")
