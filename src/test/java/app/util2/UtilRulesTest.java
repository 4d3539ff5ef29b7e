/*
 * Checks the shared input rules with fixed examples: password strength, AES round trips, phone and
 * money formatting, pinyin first letters and the order of the letter index.
 */
package app.util2;

import com.valtatra.sipps.business.renzheng.model.National;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void strongPasswordNeedsEightToSixteenCharsOfThreeKinds() {
        // Passing cases have 8 characters of three kinds; "abcdefg1" has only two kinds, "Ab1!xyz"
        // has 7 characters and the last string has 17, and null is rejected rather than thrown on.
        assertTrue(PasswordValidator.isStrongPassword("Abcdefg1"));
        assertTrue(PasswordValidator.isStrongPassword("abcdef1!"));
        assertFalse(PasswordValidator.isStrongPassword("abcdefg1"));
        assertFalse(PasswordValidator.isStrongPassword("Ab1!xyz"));
        assertFalse(PasswordValidator.isStrongPassword("Abcdefgh12345678x"));
        assertFalse(PasswordValidator.isStrongPassword(null));
    }

    @Test
    public void aesRoundTripRestoresTheZeroFilledText() {
        String sealed = AesUtil.encryptDefault("12@3456");
        assertNotEquals("12@3456", sealed);
        // The same text under the alternate key must give a different ciphertext.
        assertNotEquals(sealed, AesUtil.encryptWithAltKey("12@3456"));
        // Decryption returns the text padded with zero characters, which String.trim removes
        // because they are below a space.
        assertEquals("12@3456", AesUtil.decryptDefault(sealed).trim());
    }

    @Test
    public void phoneAndMoneyRules() {
        assertTrue(FormatUtil.isValidMobile("13812345678"));
        // isValidMobile rejects a second digit of 2 and a 10-digit number, while the looser
        // isPhoneNumber accepts the same 11 digits and rejects only the non-digit string.
        assertFalse(FormatUtil.isValidMobile("12812345678"));
        assertFalse(FormatUtil.isValidMobile("1381234567"));
        assertFalse(FormatUtil.isValidMobile(""));
        assertTrue(FormatUtil.isPhoneNumber("12812345678"));
        assertFalse(FormatUtil.isPhoneNumber("2381234567x"));
        // Groups thousands and pads to two decimals; a null amount gives an empty string.
        assertEquals("1,234,567.50", FormatUtil.formatMoney("1234567.5"));
        assertEquals("", FormatUtil.formatMoney(null));
        // 0.25 rounded to one decimal place gives "0.3", so a half rounds up.
        assertEquals("0.3", FormatUtil.formatDecimal(1, 0.25));
    }

    @Test
    public void pinyinIndexSortsLettersWithHashFirstAndAtLast() {
        assertEquals("Z", PinyinUtil.getFirstLetter("张家港"));
        // Text that does not start with a Chinese character, or empty text, falls under "#".
        assertEquals("#", PinyinUtil.getFirstLetter("3号楼"));
        assertEquals("#", PinyinUtil.getFirstLetter(""));
        List<National> list = new ArrayList<>();
        for (String index : Arrays.asList("SZ", "@", "AN", "#")) {
            National n = new National();
            n.setPinyin_index(index);
            list.add(n);
        }
        Collections.sort(list, new PinyinIndexComparator());
        List<String> order = new ArrayList<>();
        for (National n : list) {
            order.add(n.getPinyin_index());
        }
        // "#" sorts first, letter indexes follow alphabetically, and "@" sorts last.
        assertEquals(Arrays.asList("#", "AN", "SZ", "@"), order);
    }
}
