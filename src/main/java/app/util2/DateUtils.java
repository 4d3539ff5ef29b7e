package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts: format a Date, re-format a server date text from one pattern to another. */
public class DateUtils {

    /** The pattern of the server's date texts. */
    public static final String SERVER_PATTERN = "yyyy/MM/dd HH:mm:ss";

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Re-formats {@code source} read with {@code inPattern} into {@code outPattern}; "" when empty, the text itself when it can't be read. */
    public static String formatDate(String source, String inPattern, String outPattern) {
        if (source == null || source.length() == 0) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.CHINA).parse(source);
            return formatDate(date, outPattern);
        } catch (ParseException e) {
            return source;
        }
    }

    public static String format(String source, String inPattern, String outPattern) {
        return formatDate(source, inPattern, outPattern);
    }

    /** A server date text as a day, yyyy-MM-dd. */
    public static String formatDate(String source) {
        return formatDate(source, SERVER_PATTERN, "yyyy-MM-dd");
    }

    /** A millisecond timestamp text as yyyy-MM-dd HH:mm:ss. */
    public static String formatTime(String timestamp) {
        return formatDate(new Date(Long.parseLong(timestamp)), "yyyy-MM-dd HH:mm:ss");
    }
}
