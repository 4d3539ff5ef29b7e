/*
 * Decides whether a password is strong: it must be 8 to 16 characters long and contain at least
 * three of four kinds of character, namely digits, lowercase letters, uppercase letters and the
 * listed symbols.
 */
package app.util2;

public class PasswordValidator {
    /**
     * The leading and trailing .* are needed because String.matches tests the whole string. With
     * them, each pattern means at least one such character anywhere.
     */
    public final static String DIGIT_PATTERN = ".*\\d+.*";// 数字
    public final static String LOWERCASE_PATTERN = ".*[a-z]+.*";// 小写
    public final static String UPPERCASE_PATTERN = ".*[A-Z]+.*";// 大写
    //~!@#$%^&*()_+|<>,.?/:;'[]{}"
    public final static String SPECIAL_PATTERN = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";// 特殊符号


    /**
     * 判断密码强度
     */
    public static boolean isStrongPassword(String password) {
        int conditionNum = 0;
        //验证长度在8-16
        if (password == null || password.length() < 8 || password.length() > 16) {
            return false;
        }
        //验证数字
        if (password.matches(DIGIT_PATTERN)) {
            conditionNum++;
        }
        //验证小写
        if (password.matches(LOWERCASE_PATTERN)) {
            conditionNum++;
        }
        //验证大写
        if (password.matches(UPPERCASE_PATTERN)) {
            conditionNum++;
        }
        //验证特殊符号
        if (password.matches(SPECIAL_PATTERN)) {
            conditionNum++;
        }
        //其中三条符合即为强密码（高等级）
        if (conditionNum >= 3) {
            return true;
        }
        return false;
    }

}
