package hyh.ph.bn;

/**
 * Raw ids use type byte 0x0F, unlike mipmap's 0x0D.
 */
public final class R$raw {
    public static final int dingdong1 = 2131689472;
    public static final int zxing_beep = 2131689473;

    private R$raw() {
    }
}
