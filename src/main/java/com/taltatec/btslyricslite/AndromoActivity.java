package com.taltatec.btslyricslite;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: lays out the content and refreshes the banner space when the screen
 * comes back.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshAds();
    }

    public abstract String[] getActivityClasses();

    protected abstract String getActivityTitle();

    /**
     * Whether ads are on for this screen.
     */
    protected abstract boolean checkSetting();

    protected abstract void setContentLayout();

    protected void setActivityTitle(int titleId) {
        setTitle(titleId);
    }

    /**
     * Nothing of its own to refresh; each screen refreshes its banner space.
     */
    public void refreshAds() {
    }

    public static class SettingsHelper {

        /**
         * "none" turns the screen's ads off.
         */
        public boolean check(Context context, String adSetting) {
            return !"none".equals(adSetting);
        }
    }
}
