/*
 * Passes each check straight on: format and length to IdUtils, and email to FormatUtils, whose
 * null case gives false.
 */
package speak;

/** 实名资料的校验在调用方所用的名字下：证件号的格式与长度（{@link IdUtils}）、邮箱（{@link FormatUtils}） */
public class Validators {

    public static boolean isValidCode(String code) {
        return IdUtils.isValidFormat(code);
    }

    public static boolean isValidId(String code) {
        return IdUtils.isValidLength(code);
    }

    public static boolean isValidEmail(String email) {
        return FormatUtils.isEmail(email);
    }
}
