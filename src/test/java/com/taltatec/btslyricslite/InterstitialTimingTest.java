/*
 * Checks when InterstitialHelperBase runs a pending action for each ActionTiming value, without
 * starting Android. The inner Helper fixes the timing and whether its ad loads, and it logs each
 * tryLoad as "load" in the shared events list, where the action logs "action". Each test drives
 * show, onAdFailed and onAdClosed in turn and compares the order of the log. The activity passed
 * is null, which the Helper's overrides never touch.
 */
package com.taltatec.btslyricslite;

import android.app.Activity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * InterstitialHelperBase's timing rules, through a helper whose ad shows or not as it is told.
 */
public class InterstitialTimingTest {

    /**
     * Order of what ran; a test that reuses it for a second helper clears it first.
     */
    private final List<String> events = new ArrayList<>();

    private final Runnable action = () -> events.add("action");

    /**
     * Ad whose load succeeds exactly when adShown is true; isReady answers the same, and nothing
     * blocks a showing.
     */
    private class Helper extends InterstitialHelperBase {

        private final int state;

        private final boolean adShown;

        Helper(int state, boolean adShown) {
            this.state = state;
            this.adShown = adShown;
        }

        @Override
        protected int getState() {
            return state;
        }

        @Override
        protected boolean tryLoad(Activity activity) {
            events.add("load");
            return adShown;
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
            return adShown;
        }

        @Override
        protected boolean canShowAd(Activity activity) {
            return true;
        }
    }

    @Test
    public void withoutAnAdEveryTimingRunsTheActionOnceAtShow() {
        // With an ad that never loads, show returns false for all four timings, and the action
        // must run exactly once even when failure and close callbacks arrive afterwards.
        for (int state : new int[]{ActionTiming.BEFORE_SHOW, ActionTiming.AFTER_SHOW, ActionTiming.ON_CLOSE, ActionTiming.ON_CLOSE_OR_FAILURE}) {
            events.clear();
            Helper helper = new Helper(state, false);
            assertFalse(helper.show(null, action));
            helper.onAdFailed();
            helper.onAdClosed();
            assertEquals(1, Collections.frequency(events, "action"));
        }
    }

    @Test
    public void beforeShowRunsTheActionBeforeLoadingAndAfterShowOnceTheAdShows() {
        // BEFORE_SHOW logs the action ahead of the load; AFTER_SHOW logs it only once the ad has
        // loaded.
        Helper before = new Helper(ActionTiming.BEFORE_SHOW, true);
        assertTrue(before.show(null, action));
        before.onAdClosed();
        assertEquals(Arrays.asList("action", "load"), events);

        events.clear();
        Helper after = new Helper(ActionTiming.AFTER_SHOW, true);
        assertTrue(after.show(null, action));
        after.onAdClosed();
        assertEquals(Arrays.asList("load", "action"), events);
    }

    @Test
    public void onCloseWaitsForTheAdToCloseAndIgnoresAFailure() {
        Helper helper = new Helper(ActionTiming.ON_CLOSE, true);
        helper.show(null, action);
        // ON_CLOSE ignores a failure, so only the load is logged so far.
        helper.onAdFailed();
        assertEquals(Arrays.asList("load"), events);

        helper.onAdClosed();
        // A second close must not run the action again.
        helper.onAdClosed();
        assertEquals(Arrays.asList("load", "action"), events);
    }

    @Test
    public void onCloseOrFailureRunsTheActionOnceOnEither() {
        Helper failing = new Helper(ActionTiming.ON_CLOSE_OR_FAILURE, true);
        failing.show(null, action);
        // ON_CLOSE_OR_FAILURE holds the action past show; the failure runs it and the later close
        // adds nothing.
        assertEquals(Arrays.asList("load"), events);
        failing.onAdFailed();
        failing.onAdClosed();
        assertEquals(Arrays.asList("load", "action"), events);

        events.clear();
        Helper closing = new Helper(ActionTiming.ON_CLOSE_OR_FAILURE, true);
        closing.show(null, action);
        closing.onAdClosed();
        assertEquals(Arrays.asList("load", "action"), events);
    }
}
