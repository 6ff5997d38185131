/*
 * Runs a caller's action around an interstitial ad. show() stores a Runnable, and the ActionTiming
 * value from getState() decides whether it runs before the ad, after it, when the ad closes, or on
 * close or failure. Subclasses supply loading, readiness and display through the abstract methods.
 * The completion paths notify AdHelper.onInterstitialFinished. Static fields hold a local
 * broadcast receiver that can capture an audio item when playback pauses.
 */
package com.taltatec.btslyricslite;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

public abstract class InterstitialHelperBase {

    boolean ready = true;
    private Runnable pendingAction;
    static boolean awaitingAudioItem;
    static Context appContext;
    static LocalBroadcastManager localBroadcastManager;
    static AudioServiceReceiver audioReceiver;
    static AudioItem pendingAudioItem;

    /**
     * An unregister error is logged, and the receiver is nulled either way, so repeated calls do
     * nothing.
     */
    static void unregisterAudioReceiver() {
        if (audioReceiver != null) {
            try {
                localBroadcastManager.unregisterReceiver(audioReceiver);
            }
            catch (IllegalArgumentException e) {
                Log.e(InterstitialHelperBase.class.getSimpleName(), "IllegalArgumentException calling unRegisterReceiver: " + e.getMessage());
                e.printStackTrace();
            }
            audioReceiver = null;
        }
    }

    public static class AudioServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "".equals(intent.getAction())) {
                switch (AudioService.PlaybackState.valueOf(intent.getStringExtra(""))) {
                    case Preparing:
                    case Stopped:
                    case Playing:
                        break;
                    case Paused:
                        // Only a Paused state while awaitingAudioItem is set keeps the intent's
                        // item, and the flag is cleared so only the first pause is captured.
                        if (awaitingAudioItem) {
                            pendingAudioItem = intent.getParcelableExtra("");
                            awaitingAudioItem = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * With BEFORE_SHOW, the action runs before tryLoad and is cleared, so the later call does
     * nothing. If no ad shows, or the timing is AFTER_SHOW, the action runs now and finishing is
     * reported. Returns whether an ad is showing.
     */
    public final boolean show(Activity activity, Runnable action) {
        pendingAction = action;

        if (getState() == ActionTiming.BEFORE_SHOW) {
            runPendingAction();
        }

        boolean showingAd = tryLoad(activity);

        if (!showingAd || getState() == ActionTiming.AFTER_SHOW) {
            runPendingAction();
            AdHelper.onInterstitialFinished();
        }
        return showingAd;
    }

    protected abstract int getState();

    protected abstract boolean tryLoad(Activity activity);

    /**
     * Clearing after the run makes each stored action run at most once.
     */
    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    protected abstract boolean isBlocked();

    protected abstract void load();

    protected void onDismissed() {
    }

    protected final void onAdClosed() {
        if (getState() == ActionTiming.ON_CLOSE || getState() == ActionTiming.ON_CLOSE_OR_FAILURE) {
            runPendingAction();
        }

        // Finishing is reported on every close, whether or not this timing ran the action.
        AdHelper.onInterstitialFinished();
    }

    protected final void onAdFailed() {
        if (getState() == ActionTiming.ON_CLOSE_OR_FAILURE) {
            runPendingAction();
        }

        AdHelper.onInterstitialFinished();
    }

    protected abstract boolean isReady();

    protected abstract boolean canShowAd(Activity activity);

}
