/*
 * Adds a wallet type to the inherited key-value map. of stores NONE in place of a null type.
 */
package cholesterol;

import propose.effort.approach.FundFollow;

/** 一个钱包的资料：钱包类型与其余键值。 */
public class WalletInfo extends medical.ParamMap {

    public FundFollow.WalletType type = FundFollow.WalletType.NONE;

    public static WalletInfo of(FundFollow.WalletType type) {
        WalletInfo wallet = new WalletInfo();
        wallet.type = type == null ? FundFollow.WalletType.NONE : type;
        return wallet;
    }
}
