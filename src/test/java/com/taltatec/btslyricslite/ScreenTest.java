/*
 * Exercises each screen's jobs under Robolectric, once for each screen class in screens, a list
 * LinkTest reuses. The jobs are title and first page, banner space, restoring state, back key, the
 * refresh item, load errors, location prompts and downloads. Each test builds the screen with
 * ActivityController.setup(), which runs create, start and resume. It then works on the WebView
 * found as webView1, mostly through its shadow's last loaded URL. webView and installViewer are
 * shared with the other test classes.
 */
package com.taltatec.btslyricslite;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen jobs, run on both screens as the app starts them.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreenTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Each row is one constructor argument; the name pattern labels each run by its screen
        // class.
        return Arrays.asList(new Object[][]{{Html139847.class}, {Html139848.class}});
    }

    private final Class<? extends AndromoActivity> screen;

    public ScreenTest(Class<? extends AndromoActivity> screen) {
        this.screen = screen;
    }

    private String page(String name) {
        return "file:///android_asset/" + screen.getSimpleName() + "/" + name;
    }

    static WebView webView(AndromoActivity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    /**
     * Makes an app that takes ACTION_VIEW of the scheme (and of no typed data) known to the system.
     */
    static void installViewer(AndromoActivity activity, String scheme) {
        // No class under this name has to exist; the package manager only matches the filter
        // registered next.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer." + scheme);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // The component is registered before its filter; once checkActivities(true) is on, only
        // intents matching such a filter can start.
        packageManager.addActivityIfNotPresent(viewer);
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void startShowsTheTitleAndLoadsTheContentPageOrTheNavigationPage() {
        AndromoActivity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(activity.getActivityTitle(), activity.getTitle().toString());
        // With no navigation extra, the screen loads index.html from its own asset folder.
        assertEquals(page("index.html"), shadowOf(webView(activity)).getLastLoadedUrl());

        Intent navigation = new Intent(Intent.ACTION_VIEW).setClassName("com.taltatec.btslyricslite", screen.getName())
                .putExtra("com.taltatec.btslyricslite.NAVIGATION_PAGE", "/x.html");
        activity = Robolectric.buildActivity(screen, navigation).setup().get();
        // The extra "/x.html" replaces index.html under the same folder.
        assertEquals(page("x.html"), shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void bannerSpaceIsHiddenAsAdsAreOff() {
        AndromoActivity activity = Robolectric.buildActivity(screen).setup().get();
        // showBanner shows the layout only when checkSetting() is true, so GONE means this
        // screen's ads are off.
        assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());
    }

    @Test
    public void recreatedScreenRestoresItsWebViewInsteadOfLoadingTheDefaultPage() {
        ActivityController<? extends AndromoActivity> controller = Robolectric.buildActivity(screen).setup();
        // The pushed entry becomes part of the WebView state that the saved bundle carries.
        shadowOf(webView(controller.get())).pushEntryToHistory(page("song.html"));
        Bundle state = new Bundle();
        controller.saveInstanceState(state);

        // A new screen given that bundle must show song.html, not reload index.html.
        WebView restored = webView(Robolectric.buildActivity(screen).setup(state).get());
        assertEquals(page("song.html"), shadowOf(restored).getLastLoadedUrl());
    }

    private static void pressBack(AndromoActivity activity) {
        // Both down and up are sent, as a real key press gives.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backGoesBackInTheWebViewHistoryElseClosesTheScreen() {
        AndromoActivity activity = Robolectric.buildActivity(screen).setup().get();
        WebView view = webView(activity);

        shadowOf(view).setCanGoBack(true);
        pressBack(activity);
        // With history, back calls goBack once and the screen stays.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(view).setCanGoBack(false);
        pressBack(activity);
        // Without history the count stays at 1 and the screen finishes instead.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshIsHiddenWhileLoadingAndReloadsTheCurrentPageNotTheBlankOne() {
        AndromoActivity activity = Robolectric.buildActivity(screen).setup().get();
        WebView view = webView(activity);
        WebViewClient client = shadowOf(view).getWebViewClient();
        RoboMenu menu = new RoboMenu(activity);
        // The options menu is inflated into a RoboMenu so the refresh item can be inspected.
        activity.onCreateOptionsMenu(menu);
        MenuItem refresh = menu.findItem(R.id.refresh);

        client.onPageStarted(view, page("song.html"), null);
        // Refresh is hidden between page start and finish.
        assertFalse(refresh.isVisible());
        client.onPageFinished(view, page("song.html"));
        assertTrue(refresh.isVisible());

        view.loadUrl("about:blank");
        client.onPageStarted(view, "about:blank", null);
        shadowOf(activity).clickMenuItem(R.id.refresh);
        // While a blank page is current, refresh reloads the last real page, song.html.
        assertEquals(page("song.html"), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void failureOfTheMainPageBlanksItAndOffersRetryFailureOfAnotherAddressDoesNothing() {
        AndromoActivity activity = Robolectric.buildActivity(screen).setup().get();
        WebView view = webView(activity);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Makes the songs page the main page being loaded.
        client.onPageStarted(view, "https://example.com/songs", null);

        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://example.com/cover.png");
        assertNull(ShadowDialog.getLatestDialog());
        // An error for another address, here an image, shows no dialog and leaves index.html as
        // the last load.
        assertEquals(page("index.html"), shadowOf(view).getLastLoadedUrl());

        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://example.com/songs");
        // An error for the main page blanks the view and opens the retry dialog.
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("No Internet connection", title.getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's reload is posted, so the main looper is drained before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/songs", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void pageLocationRequestIsRefused() {
        AndromoActivity activity = Robolectric.buildActivity(screen).setup().get();
        // One-element array lets the lambda record the answer; null would mean the callback never
        // ran.
        final Boolean[] allowed = {null};
        shadowOf(webView(activity)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
                (origin, allow, retain) -> allowed[0] = allow);
        assertEquals(Boolean.FALSE, allowed[0]);
    }

    @Test
    public void downloadGoesToAnAppForItsTypeElseToTheBrowser() {
        AndromoActivity activity = Robolectric.buildActivity(screen).setup().get();
        String url = "https://example.com/song.mp3";

        shadowOf(webView(activity)).getDownloadListener().onDownloadStart(url, "agent", "attachment", "audio/mpeg", 1000);
        // Every start succeeds before checkActivities(true), so the typed intent, with address and
        // MIME type, is recorded.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, player.getDataString());
        assertEquals("audio/mpeg", player.getType());

        shadowOf(activity.getApplication()).checkActivities(true);
        // Now only an https viewer with no typed data exists, so the typed intent fails.
        installViewer(activity, "https");
        shadowOf(webView(activity)).getDownloadListener().onDownloadStart(url, "agent", "attachment", "audio/mpeg", 1000);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, browser.getDataString());
        // The fallback is a plain view intent for the address, with no type.
        assertNull(browser.getType());
    }
}
