package com.cynoren.mktapp;

/**
 * The type byte here is 0x0e, so this ID names a plural set rather than a single string. Pass it
 * to a quantity-based lookup, because a plain string lookup fails at runtime, not at compile time.
 */
public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f0e0000;

    /**
     * The private constructor blocks instantiation.
     */
    private R$plurals() {
    }
}
