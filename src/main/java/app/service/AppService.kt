/*
 * Turns a Gender into its display name by picking one of three string resources and resolving it
 * through the held context, so the text follows that context's language.
 */
package app.service

import android.content.Context
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.Gender

/**
 * Settings and text helpers that need the application context; the DI component provides it as
 * the settings store and the language utilities too.
 */
class AppService(private val context: Context) {

    /** The gender's name in the app language. */
    fun genderName(gender: Gender): String = context.getString(
        when (gender) {
            // The when has no else, so adding a Gender value stops this from compiling until the
            // new value gets a string.
            Gender.MALE -> R.string.gender_name_male
            Gender.FEMALE -> R.string.gender_name_female
            Gender.UNSPECIFIED -> R.string.gender_name_unspecified
        }
    )
}
