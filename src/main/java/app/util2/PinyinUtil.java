/*
 * Converts Chinese text to lowercase pinyin without tones using pinyin4j, and from it gets an
 * uppercase initial used as an index. Anything that does not start with a Latin letter falls back
 * to #.
 */
package app.util2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转换为拼音
 */
public class PinyinUtil {
    /**
     * 取第一个汉字的第一个字符
     */
    public static String getFirstLetter(String zw) {
        char answer = '#';
        String ObjectStr = zw;
        if (null == zw || "".equals(zw.trim())) {
            return "#";
        } else {
            // Takes the first character of the converted text, so a leading Chinese character
            // gives its pinyin initial and other characters pass through unchanged.
            answer = toPinyin(ObjectStr).substring(0, 1).charAt(0);
            // Any character at or above 'a' (97) is shifted down by 32, which turns a-z into A-Z
            // but shifts other characters too, e.g. '{' becomes '['; the regex below then maps
            // non-letters to #.
            if (answer >= 97) {// 是小写字母则转为大写
                answer = (char) (answer - 32);
            }
            String regex = "[a-zA-Z]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(answer + "");
            if (!matcher.matches()) {//判断是否是字母，不是返回#
                answer = '#';
            }
        }
        return answer + "";
    }

    public static String toPinyin(String s) {
        String result = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] chars = s.trim().toCharArray();
        try {
            for (int i = 0; i < chars.length; i++) {
                // Only characters from U+4E00 to U+9FA5 are converted; when a character has
                // several readings, the first one is used.
                if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    result += pinyin[0];
                } else {
                    result += Character.toString(chars[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return result;
    }
}
