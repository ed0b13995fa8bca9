/*
 * Two static fields shared across the app; defaults are an empty entry and false.
 */
package state;

/** 本次登录从哪里发起（入口）与是否为自动登录。 */
public class LoginState {
    public static String entry = "";
    public static boolean automatic = false;
}
