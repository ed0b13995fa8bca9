package propose.effort.approach;

/** The wallets an account holds money in, under the name some callers use; it is {@link FundFollow}. */
public class WalletModel extends FundFollow {
}
