package data;

import android.app.Activity;

import propose.effort.approach.FundFollow;

/** The withdrawal account screens under the names the UT withdrawal screen uses; hands on to {@link JetSelf}. */
public final class IdentityLauncher {

    private IdentityLauncher() {
    }

    /** The saved addresses of one account type (answers with result 213 and the address picked). */
    public static void startAccountEdit(Activity activity, String accountType, String condition) {
        JetSelf.startFifteenAuthority(activity, accountType, condition);
    }

    /** The transfer between wallets, from the given one. */
    public static void startWalletSelect(Activity activity, FundFollow.WalletType type) {
        JetSelf.startBiteRepublican(activity, type);
    }

    /** Adding an account of the given type. */
    public static void startExtendIdentification(Activity activity, String accountType, medical.JetSelf data, String idCard) {
        JetSelf.startExtendIdentification(activity, accountType, data, idCard);
    }
}
