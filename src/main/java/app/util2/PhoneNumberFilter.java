/*
 * Formats phone number input in a text field: it caps the length at 13, drops non-digit characters
 * from inserted text, and adds spaces so that 11 digits read as groups of 3, 4 and 4.
 */
package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

public class PhoneNumberFilter extends InputFilter.LengthFilter {
    public PhoneNumberFilter() {
        super(13); //11位数字+2个空格
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The base LengthFilter returns null when the text fits, and otherwise a shortened
        // replacement, which is then used as the source.
        CharSequence returnLabel = super.filter(source, start, end, dest, dstart, dend);
        if (returnLabel != null) {
            source = returnLabel;
        }
        if (source.length() == 0) {
            return source;
        }

        StringBuilder sb = new StringBuilder(source);

        //删除非数字字符
        int i = 0;
        CharSequence temp = source;
        while (i < temp.length()) {
            char c = temp.charAt(i);
            if (c < '0' || c > '9') {
                //直接操作sb，并且让temp指向sb
                sb.deleteCharAt(i);
                temp = sb.toString();
            } else {
                i++;
            }
        }
        switch (temp.length()) {
            // Example: pasting "13812345678" gives "138 12345678" after the first insert, then
            // "138 1234 5678", which is 13 characters.
            case 11://11位数自动前后增加空格
                sb.insert(3, ' ');
                sb.insert(8, ' ');
                break;
            default://插入了空格前一位则为空格，其余粘贴的字符串不会为空格
                // For typed text, a digit entered at position 3 or 8 gets a leading space, so
                // typing 5 after "138" yields "138 5".
                switch (dstart) {
                    case 3:
                        sb.insert(0, ' ');
                        break;
                    case 8:
                        sb.insert(0, ' ');
                        break;
                }
                break;
        }
        return sb.toString();
    }
}
