package propose.effort.approach;

/** The wallets an account holds money in. */
public class FundFollow {

    public enum WalletType {
        NONE,
        NORMAL,
        UT
    }
}
