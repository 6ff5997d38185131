package com.taltatec.btslyricslite;

import android.app.Activity;
import android.content.pm.PackageManager;

public class ThemeUtils {

    /**
     * The theme the activity's manifest entry gives it, else the application's theme.
     */
    public static int getThemeId(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        }
        catch (PackageManager.NameNotFoundException e) {
            return activity.getApplicationInfo().theme;
        }
    }
}
