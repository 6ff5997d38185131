/*
 * Drives each screen's link routing by calling shouldOverrideUrlLoading on the WebViewClient the
 * screen installed, once for every screen that ScreenTest.screens lists. startScreen builds a
 * fresh screen before each test. Tests then read the intents the screen started, one at a time,
 * through getNextStartedActivity. checkActivities(true) makes starts fail when no installed app
 * resolves the intent, which brings out each link type's toast.
 */
package com.taltatec.btslyricslite;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The links a page opens, routed by each screen's own WebViewClient.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LinkTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return ScreenTest.screens();
    }

    /**
     * Screen class for this run, given by the parameter runner.
     */
    private final Class<? extends AndromoActivity> screen;

    private AndromoActivity activity;

    public LinkTest(Class<? extends AndromoActivity> screen) {
        this.screen = screen;
    }

    @Before
    public void startScreen() {
        activity = Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Returns whether the screen kept the WebView from loading the link.
     */
    private boolean open(String url) {
        // Calls the client directly, so no page is loaded; true means the screen handled the link
        // itself.
        WebView view = ScreenTest.webView(activity);
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /**
     * Takes the next queued start, or null when none is left, so a null after a link proves it
     * started only one screen.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void uninstallEveryApp() {
        // From here on, any intent that no registered activity resolves fails to start.
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    @Test
    public void telOpensTheDialerWithTheNumberCleanedOrToastsWithoutADialer() {
        assertTrue(open("tel:+1 (555) 123-4567"));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Separators are stripped: "+1 (555) 123-4567" becomes "+15551234567".
        assertEquals("tel:+15551234567", dial.getDataString());

        open("tel:*123%23");
        // The encoded '#' (%23) survives as it is, not dropped as a separator.
        assertEquals("tel:*123%23", started().getDataString());

        uninstallEveryApp();
        assertTrue(open("tel:5551234"));
        assertEquals(activity.getString(R.string.dialer_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsOpensTheMessagingAppWithNumberAndBody() {
        // Text after '?' is split on '&'; body=Hello%20there is decoded into the sms_body extra as
        // "Hello there".
        assertTrue(open("sms:+15551234567?body=Hello%20there"));
        Intent message = started();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("sms:+15551234567", message.getDataString());
        assertEquals("Hello there", message.getStringExtra("sms_body"));

        // No '?' means no body extra, and the smsto scheme is kept.
        open("smsto:5551234");
        message = started();
        assertEquals("smsto:5551234", message.getDataString());
        assertNull(message.getStringExtra("sms_body"));
    }

    @Test
    public void mailGeoMarketAndYoutubeLinksOpenEncodedOrShowTheirOwnToast() {
        // Each pair is the link opened and the address expected: spaces become %20 while ':', '?',
        // '=' and '/' stay as they are.
        String[][] links = {
                {"mailto:fan@example.com?subject=New song", "mailto:fan@example.com?subject=New%20song"},
                {"geo:0,0?q=Main Street", "geo:0,0?q=Main%20Street"},
                {"market://details?id=com.example.app", "market://details?id=com.example.app"},
                {"vnd.youtube:abc123?t=1:30", "vnd.youtube:abc123?t=1:30"},
        };
        for (String[] link : links) {
            assertTrue(open(link[0]));
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[1], view.getDataString());
        }

        // Toast texts in the same order as links, one per link type.
        int[] toasts = {R.string.no_email_clients_configured, R.string.no_app_found_to_open_map_location,
                R.string.no_app_found_to_open_market_link, R.string.no_app_found_to_open_url};
        uninstallEveryApp();
        for (int i = 0; i < links.length; i++) {
            assertTrue(open(links[i][0]));
            assertEquals(activity.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void webLinksLoadInTheViewAndABlankPageReplaysTheLastLink() {
        // A web link returns false, so the WebView loads it itself.
        assertFalse(open("https://example.com/songs"));
        // A blank page is not loaded; the last link, the web page, is loaded again instead.
        assertTrue(open("about:blank"));
        assertEquals("https://example.com/songs", shadowOf(ScreenTest.webView(activity)).getLastLoadedUrl());

        open("tel:5551234");
        started();
        assertTrue(open("about:blank"));
        // The replayed link can be a non-web one, so the dialer is started again.
        assertEquals("tel:5551234", started().getDataString());
    }

    @Test
    public void appLinksOpenTheirEntryOnceOrToastWhenTheyNameNone() {
        // The host names the entry and the path, "/page.html", travels as the NAVIGATION_PAGE
        // extra.
        assertTrue(open("andromo://Html139848/page.html"));
        Intent screen = started();
        assertEquals(Html139848.class.getName(), screen.getComponent().getClassName());
        assertEquals("/page.html", screen.getStringExtra("com.taltatec.btslyricslite.NAVIGATION_PAGE"));
        assertNull(started());

        // Market311890 is not an activity, so its runIntent is invoked and starts the store link.
        assertTrue(open("andromo://Market311890"));
        assertEquals("market://details?id=com.example.lyrics", started().getDataString());
        assertNull(started());

        // A host that names no entry starts nothing and toasts failed_to_open_url with the link.
        assertTrue(open("andromo://Nowhere"));
        assertNull(started());
        assertEquals(activity.getString(R.string.failed_to_open_url, "andromo://Nowhere"), ShadowToast.getTextOfLatestToast());
    }
}
