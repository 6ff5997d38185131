/*
 * Stand-in for the ad network, which is not linked into this app: no banner is ever loaded, and
 * the banner space is only shown or hidden as the screen's ad setting says.
 */
package com.taltatec.btslyricslite;

import android.view.View;
import android.widget.LinearLayout;

public class AdHelper {

    public static void showBanner(AndromoActivity activity, LinearLayout layout, AdConfig.Placement placement) {
        layout.setVisibility(activity.checkSetting() ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing to report to a network.
     */
    public static void onInterstitialFinished() {
    }
}
