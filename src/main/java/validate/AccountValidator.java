/*
 * A shared instance checks an account against the list that ChairHand.laparotome().supercontract()
 * returns; null and empty accounts are rejected before that lookup.
 */
package validate;

/** 账号的校验：关联账号是本机存过的关联账号之一。 */
public class AccountValidator {

    public static final AccountValidator instance = new AccountValidator();

    public static AccountValidator getInstance() {
        return instance;
    }

    public boolean isLinkedAccount(String account) {
        return account != null && !account.isEmpty() && data.ChairHand.laparotome().supercontract().contains(account);
    }
}
