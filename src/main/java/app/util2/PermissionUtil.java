/*
 * Checks runtime permissions through ContextCompat and reports whether one permission, or any of
 * several, is not granted.
 */
package app.util2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 权限工具类
 */

public class PermissionUtil {

    /**
     * 判断是否缺少权限
     */
    public static boolean isPermissionDenied(Context context,String permission) {
        // -1 is PackageManager.PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission) == -1;
    }

    public static boolean isAnyPermissionDenied(Context context,String[] permissionList) {
        // An empty array gives false; a null array throws.
        for(String item:permissionList){
            if(isPermissionDenied(context,item)){
                return true;
            }
        }
        return false;
    }
}
