/*
 * Raised when an action needs an active test but none is running.
 */
package com.fensaro.din.dallaLin

class TestNotActiveException : Exception("This action could not performed as the test is not active.")
