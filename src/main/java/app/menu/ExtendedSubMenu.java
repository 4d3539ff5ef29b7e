package app.menu;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;

/**
 * 同时继承MenuCompat与SubMenu的子菜单接口
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ExtendedSubMenu extends MenuCompat,SubMenu {
}
