package com.fensaro.hearwho;

/** Build constants, as the Android build would write them. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.fensaro.hearwho";
}
