/*
 * Runs the store entries' runIntent directly on a started Html139847 screen, under each store kind
 * set in LinkUtils.publishedStore. publishedStore is static, so publishToGooglePlay resets it
 * after every test to keep one test's store from carrying into the next. opened() takes the next
 * started intent, checks that it is ACTION_VIEW and returns its address. checkActivities(true) and
 * installViewer decide whether the store app, the web page or a toast results.
 */
package com.taltatec.btslyricslite;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store links, run as an app link runs them: on the screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLinkTest {

    private AndromoActivity activity;

    @Before
    public void startScreen() {
        activity = Robolectric.buildActivity(Html139847.class).setup().get();
    }

    @After
    public void publishToGooglePlay() {
        LinkUtils.publishedStore = LinkUtils.GOOGLE_PLAY;
    }

    private String opened() {
        // Null here would fail with an exception, so call it only when a start is expected.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void googlePlayOpensTheStoreAppElseTheWebPageElseToasts() {
        new Market311890().runIntent(activity);
        // While every start succeeds, the store app link is taken first.
        assertEquals("market://details?id=com.example.lyrics", opened());

        shadowOf(activity.getApplication()).checkActivities(true);
        new Market311890().runIntent(activity);
        // With no app for anything, nothing starts and the market toast shows.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.unable_to_open_market_link), ShadowToast.getTextOfLatestToast());

        ScreenTest.installViewer(activity, "http");
        // With web viewers present, each entry falls back to its own web address, the third one
        // over https.
        ScreenTest.installViewer(activity, "https");
        new Market311890().runIntent(activity);
        assertEquals("http://play.google.com/store/apps/details?id=com.example.lyrics", opened());
        new Market311892().runIntent(activity);
        assertEquals("http://play.google.com/store/apps/developer?id=Example+Developer", opened());
        new Market312022().runIntent(activity);
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890", opened());
    }

    @Test
    public void amazonOpensItsAppElseItsWebPageAndASublinkWithNoAppIdToasts() {
        LinkUtils.publishedStore = LinkUtils.AMAZON;
        new Market311890().runIntent(activity);
        // The details?id= sublink becomes android?p=com.example.lyrics, as getAmazonAppId builds
        // it.
        assertEquals("amzn://apps/android?p=com.example.lyrics", opened());

        shadowOf(activity.getApplication()).checkActivities(true);
        ScreenTest.installViewer(activity, "http");
        new Market311890().runIntent(activity);
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.example.lyrics", opened());

        // This entry's sublink is not a details?id= one, so getAmazonAppId gives no app id and
        // only a toast follows.
        new Market311892().runIntent(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.unable_to_open_market_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customStoreWithNoAddressOpensNothing() {
        LinkUtils.publishedStore = LinkUtils.CUSTOM_STORE;
        // With no custom store address, getCustomStoreUrl gives an empty string; neither an intent
        // nor a toast follows.
        new Market311890().runIntent(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }
}
