/*
 * Checks the format first, then the birth date, and then, for 18-digit numbers only, the check
 * character.
 */
package tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验：15位或18位号码，出生日期须为真实日期且不晚于今天，18位号码再核对末位校验码。
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * @throws ParseException 号码中的出生日期不是真实日期时
     */
    public static boolean isValid(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        String birthday;
        if (id.matches("\\d{15}")) {
            // A 15-digit number holds a six-digit birth date without the century, so 19 is put in
            // front; for example, 800101 becomes 19800101.
            birthday = "19" + id.substring(6, 12);
        } else if (id.matches("\\d{17}[0-9X]")) {
            birthday = id.substring(6, 14);
        } else {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects a date such as 19800230 with a ParseException instead of
        // rolling it over into March.
        format.setLenient(false);
        if (format.parse(birthday).after(new Date())) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, taken modulo 11, picks the expected last
        // character; for example, a remainder of 2 expects X.
        return id.charAt(17) == CHECK_CODES[sum % 11];
    }
}
