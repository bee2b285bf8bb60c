/*
 * Distinguishes full, development and demo runs of the test.
 */
package com.fensaro.dintest.enums

enum class TestType {
    FULL,DEV,DEMO
}
