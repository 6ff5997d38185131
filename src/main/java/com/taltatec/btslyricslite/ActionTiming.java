package com.taltatec.btslyricslite;

/**
 * When InterstitialHelperBase runs its pending action, as getState() returns it.
 */
public class ActionTiming {

    public static final int BEFORE_SHOW = 0;

    public static final int AFTER_SHOW = 1;

    public static final int ON_CLOSE = 2;

    public static final int ON_CLOSE_OR_FAILURE = 3;
}
