/*
 * Maps three gender values to AppConfig integer codes, and to and from display strings.
 */
package com.fensaro.hearwho.model.pojo

import app.config.AppConfig

enum class Gender {
    MALE,
    FEMALE,
    UNSPECIFIED;

    fun toInt(): Int {
        return when (this) {
            MALE -> AppConfig.genderCodeMale
            FEMALE -> AppConfig.genderCodeFemale
            UNSPECIFIED -> AppConfig.genderCodeUnspecified
        }
    }

    override fun toString(): String {
        return when(this) {
            MALE -> "Male"
            FEMALE -> "Female"
            UNSPECIFIED -> "Unspecified"
        }
    }

    /**
     * Reverses toString. It ignores the receiver and maps any other text, even "male" in lower
     * case, to UNSPECIFIED.
     */
    fun toGender(gender: String): Gender {
        return when (gender) {
            "Male" -> MALE
            "Female" -> FEMALE
            "Unspecified" -> UNSPECIFIED
            else -> UNSPECIFIED
        }
    }
}
