package com.app.anxietytracker.utils;

import android.content.pm.PackageManager;

public abstract class PermissionUtil {

    /**
     * Returns true only if every result is granted. An empty array counts as denied, which covers
     * a permission request that was interrupted; a null array throws.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            return false;
        }
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
