/*
 * Stand-in for the ad network's interstitial: no ad is ever ready, so show() runs its action once,
 * at once.
 */
package com.taltatec.btslyricslite;

import android.app.Activity;

public class InterstitialHelper extends InterstitialHelperBase {

    @Override
    protected int getState() {
        return ActionTiming.ON_CLOSE;
    }

    @Override
    protected boolean tryLoad(Activity activity) {
        return false;
    }

    @Override
    protected boolean isBlocked() {
        return false;
    }

    @Override
    protected void load() {
    }

    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected boolean canShowAd(Activity activity) {
        return ((AndromoActivity) activity).checkSetting();
    }
}
