/*
 * Holds one static flag that stays false until some caller sets it.
 */
package true_;

/** 本次登录是否紧接着注册（新用户）。 */
public class RegisterState {
    public static boolean newUser = false;
}
