/*
 * Reads string resources through the application context, and formats or checks money amounts,
 * decimals, phone numbers and empty values.
 */
package app.util2;

import app.AppContext;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式化工具类
 */

public final class FormatUtil {
    public static String getStringRes(int resId) {
        return AppContext.getContext().getResources().getString(resId);
    }

    public static String[] getStringArray2(int resId) {
        return AppContext.getContext().getResources().getStringArray(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return AppContext.getContext().getResources().getString(resId, formatArgs);
    }

    /**
     * 格式化金额。
     */
    public static String formatMoney(Object value) {
        if (value == null) {
            return "";
        }

        // Groups thousands and always shows two decimals, e.g. 1234.5 becomes 1,234.50; the
        // value's toString must parse as a double, or NumberFormatException is thrown.
        DecimalFormat format = new DecimalFormat("#,##0.00");
        return format.format(Double.parseDouble(value.toString()));
    }

    public static boolean isPhoneNumber(String value) {
        // Accepts any 11-character string that starts with 1; isValidMobile checks against a list
        // of prefixes. A null value throws.
        return value.startsWith("1") && value.length() == 11;
    }

    public static String formatDecimal(int scale, double value) {
        String formatStr = "";
        try {
            BigDecimal bd = BigDecimal.valueOf(value);
            // Rounds half up first, e.g. scale 2 and 2.345 give 2.35, then String.format prints
            // exactly scale decimals; any exception leaves the empty string.
            bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
            value = bd.doubleValue();

            //保留指定位小数，注意 %和.scale及f之间不能有空格和其它符号
            formatStr = String.format("%." + scale + "f", value);
        } catch (Exception e) {

        }
        return formatStr;
    }

    // 手机号码验证
    public static boolean isValidMobile(String number) {
        if(isEmpty(number)){
            return false;
        }

        // 验证手机号
        String mobile = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
         Pattern p2 = Pattern.compile(mobile);
        Matcher m2 = p2.matcher(number);
        return  m2.matches();
    }

    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }

        // An object whose toString is empty counts as empty; whitespace alone does not.
        if ("".equals(object.toString())) {
            return true;
        }

        return false;
    }

    public static boolean isEqual(double a, double b) {
        // The double constructor keeps the exact binary value, so the comparison is exact, e.g.
        // 0.1 + 0.2 and 0.3 are not equal.
        BigDecimal bignum1 = new BigDecimal(a);
        BigDecimal bignum2 = new BigDecimal(b);

        return bignum1.compareTo(bignum2) == 0;
    }
}
