package com.cynoren.mktapp;

/**
 * The type byte 0x13 marks XML resources. The build stores them in compiled form, and the
 * platform's XML resource parser reads them back.
 */
public final class R$xml {
    /**
     * All these fields are compile-time constants, so Java copies their values into each
     * referencing class. A class compiled against an older R sees stale IDs until it is rebuilt.
     */
    public static final int jpush_file_paths = 0x7f130000;
    public static final int provider_paths = 0x7f130001;
    public static final int standalone_badge = 0x7f130002;
    public static final int standalone_badge_gravity_bottom_end = 0x7f130003;
    public static final int standalone_badge_gravity_bottom_start = 0x7f130004;
    public static final int standalone_badge_gravity_top_start = 0x7f130005;
    public static final int standalone_badge_offset = 0x7f130006;
    public static final int udesk_provider_paths = 0x7f130007;

    /**
     * The private constructor blocks instantiation.
     */
    private R$xml() {
    }
}
