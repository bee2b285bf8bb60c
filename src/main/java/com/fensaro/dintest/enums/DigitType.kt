/*
 * Enum with exactly two stateless constants, whose ordinals follow declaration order: DICHOTIC is
 * 0 and DIOTIC is 1.
 */
package com.fensaro.dintest.enums

enum class DigitType {
    DICHOTIC,
    DIOTIC
}
