/*
 * Holds one prefix string, fixed when the class initializes.
 */
package data;

/** 登录：以此开头的账号按第二种账号登录 */
public class LoginConstants {

    public static final String accountPrefix = patient.JetSelf.ventrodorsal("", "");
}
