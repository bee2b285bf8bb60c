/*
 * Says how pathOrUrl should be read: as an asset, a file path, a URL or an unknown source.
 */
package com.fensaro.dintest.enums

enum class SoundFileType {
    ASSET, FILE, URL, UNKNOWN;

    companion object
}
