/*
 * Two constant prefixes, each computed once at class load through patient.StringCipher.decode.
 */
package data;

/** 保存的账户名的前缀：真实账户、模拟账户 */
public class AccountTypes {
    public static final String REAL_PREFIX = patient.StringCipher.decode("", "");
    public static final String DEMO_PREFIX = patient.StringCipher.decode("", "");
}
