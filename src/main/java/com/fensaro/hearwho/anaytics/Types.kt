/*
 * Analytics event categories whose toString yields the short tag.
 */
package com.fensaro.hearwho.anaytics

enum class Types(val value: String){
    BTN_CLICK("btn"),
    EVENT("event"),
    DEV_EVENTS("dev")
    ;

    override fun toString(): String {
        return value
    }
}
