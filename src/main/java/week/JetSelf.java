/*
 * Checks that a string has at least one digit and at least one letter, and also fully matches a
 * pattern obtained from patient.JetSelf.
 */
package week;

public class JetSelf {
    //非法字符判断
    public static boolean ventrodorsal(String str) {
        boolean hasDigit = false;//定义一个boolean类型的变量，初始值为false，用来判断字符串中是否包含数字
        boolean hasLetter = false;//定义一个boolean类型的变量，初始值为false，用来判断字符串中是否包含英文字母
        for (int i = 0; i < str.length(); i++) {//遍历字符串
            if (Character.isDigit(str.charAt(i))) {//如果在字符串中找到数字的值
                hasDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {//如果在字符串中找到字母的值
                hasLetter = true;
            }
        }
        String regex= patient.JetSelf.ventrodorsal("", "");//设置正则表达式
        // An empty string leaves both flags false and returns false, and && skips the matches call
        // unless both flags are already true.
        boolean isValid=hasDigit&&hasLetter&&str.matches(regex);//判断是否包含数字和字母同时不包含其它非法字符
        return isValid;//将判断的结果值返回
    }
}
