package app.util2;

import android.content.Context;

import d0.c_2;

/**
 * 权限工具类
 */

public class PermissionUtil {

    /**
     * 判断是否缺少权限
     */
    public static boolean isPermissionDenied(Context context,String permission) {
        return c_2.a(context, permission) == -1;
    }

    public static boolean isAnyPermissionDenied(Context context,String[] permissionList) {
        for(String item:permissionList){
            if(isPermissionDenied(context,item)){
                return true;
            }
        }
        return false;
    }
}
