package com.cynoren.mktapp;

/**
 * The type byte 0x0f marks raw resources, which keep their bytes unprocessed. Entry 0 is the first
 * name in alphabetical order, and zxing_beep follows it at entry 1.
 */
public final class R$raw {
    public static final int dingdong1 = 0x7f0f0000;
    public static final int zxing_beep = 0x7f0f0001;

    /**
     * The private constructor blocks instantiation.
     */
    private R$raw() {
    }
}
