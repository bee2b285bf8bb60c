/*
 * Analytics screen names; toString returns the lowercase, hyphenated value, so an entry can be
 * used directly where a screen string is expected.
 */
package com.fensaro.hearwho.anaytics

enum class Screens(val value: String) {
    HOME("home"),
    HISTORY("history"),
    ABOUT("about"),
    FAQ("faq"),
    DISCLAIMER("disclaimer"),
    INTRO("intro"),
    DINTEST("dintest"),
    INSTRUCTIONS("instructions"),
    DEMO("demo"),
    SHARE_APP("share-app"),
    SHARE_SCORE("share-score"),
    POST_TEST("post-test")
    ;

    override fun toString(): String {
        return value
    }
}
