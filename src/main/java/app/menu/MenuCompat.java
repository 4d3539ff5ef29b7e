/*
 * Extends the platform Menu with masks that split an int into a high 16-bit category part and a
 * low 16-bit user part, plus a mask of the supported key modifier flags.
 */
package app.menu;

import android.view.KeyEvent;
import android.view.Menu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuCompat extends Menu {
    /** 用于匹配CATEGORY_MASK常量的用户数据掩码 */
    int USER_MASK = 0x0000ffff;

    /** 用于匹配CATEGORY_MASK常量的默认类别 (0)*/
    int CATEGORY_NONE = Menu.NONE;

    /** 用于匹配CATEGORY_MASK常量的类别掩码. */
    int CATEGORY_MASK = 0xffff0000;
    /**
     * A value masked with CATEGORY_MASK is shifted right by 16 to get the category, e.g.
     * 0x00030000 >> 16 = 3.
     */
    int CATEGORY_SHIFT = 16;

    /** 支持修改标志的掩码. */
    int SUPPORTED_MODIFIERS_MASK = KeyEvent.META_SHIFT_ON | KeyEvent.META_ALT_ON |
            KeyEvent.META_SYM_ON | KeyEvent.META_FUNCTION_ON | KeyEvent.META_CTRL_ON | KeyEvent.META_META_ON;

    @Override
     void setGroupDividerEnabled(boolean groupDividerEnabled);

    int MODIFIER_SHIFT = 4;
}
