/*
 * Hosts one WebView screen. onCreate sets up the WebView with a ChromeWebClient, which handles
 * storage quota and location prompts, and a PageWebViewClient, which routes every navigation. It
 * then loads an asset page named by an intent extra, or restores saved state, or loads the start
 * page from a string resource. PageWebViewClient decides by URL scheme whether WebView loads a
 * link or an outside activity opens it, and keeps the last URL in lastUrl so that a blank page can
 * replay it. Page start and finish toggle pageLoading and the refresh menu item. A location prompt
 * that lacks permissions parks its callback and origin in pendingGeoCallback and pendingGeoOrigin
 * until onRequestPermissionsResult answers and clears them.
 */
package com.taltatec.btslyricslite;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

/**
 * The title, layout and settings check come from the AndromoActivity hooks overridden below. The
 * lifecycle callbacks also pause and resume the WebView and cookie syncing.
 */
public class Html139847 extends AndromoActivity {

    /**
     * Answers browser-level requests from the page: database quota growth and location access
     * prompts.
     */
    private final class ChromeWebClient extends WebChromeClient {
        @Override
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the page's estimate rather than the estimate itself, so a request
            // estimated at 5 MB raises the quota to 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The location permission result arrives later in onRequestPermissionsResult, so
            // WebView's callback and origin are kept until then. Access is granted at once only
            // when both fine and coarse permissions are held. The final
            // false means the answer is not retained.
            if (!Html139847.this.geolocationEnabled) {
                // Location is switched off for this screen, so the origin is refused without
                // asking the user.
                callback.invoke(origin, false, false);
            } else if (ContextCompat.checkSelfPermission(Html139847.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Html139847.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
            } else {
                // Both fields are read by the dialog listeners and by onRequestPermissionsResult.
                // A later prompt overwrites them, so only the newest request gets an answer.
                Html139847.this.pendingGeoCallback = callback;
                Html139847.this.pendingGeoOrigin = origin;
                // The explanation dialog appears when the system reports that the user refused
                // before; otherwise the system permission dialog opens directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Html139847.this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(Html139847.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    String message = Html139847.this.getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // BUTTON_NEGATIVE denies the pending request, and BUTTON_POSITIVE asks
                            // the system again. Any other button does nothing.
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    Html139847.this.pendingGeoCallback.invoke(Html139847.this.pendingGeoOrigin, false, false);
                                    return;
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Request code 1 is the code onRequestPermissionsResult
                                    // matches to resolve the parked callback.
                                    ActivityCompat.requestPermissions(Html139847.this, Html139847.locationPermissions, 1);
                                    return;
                                default:
                                    return;
                            }
                        }
                    };
                    // OK and Cancel share retryListener. Dismissing the dialog any other way goes
                    // through the cancel listener, so WebView still receives a denial.
                    new android.support.v7.app.AlertDialog.Builder(Html139847.this).setMessage(message).setPositiveButton(android.R.string.ok, retryListener).setNegativeButton(android.R.string.cancel, retryListener).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public final void onCancel(DialogInterface dialog) {
                            Html139847.this.pendingGeoCallback.invoke(Html139847.this.pendingGeoOrigin, false, false);
                        }
                    }).create().show();
                } else {
                    ActivityCompat.requestPermissions(Html139847.this, Html139847.locationPermissions, 1);
                }
            }
        }
    }

    /**
     * Routes every navigation and tracks page loading for the activity. lastUrl holds the most
     * recent URL this client handled or opened, and starts empty.
     */
    private final class PageWebViewClient extends WebViewClient {
        String lastUrl = "";

        /**
         * Only a failure of the main page URL (pageUrl, set in onPageStarted) raises the dialog;
         * other failing URLs are ignored. The view switches to about:blank first so the browser's
         * error page is not shown, and Retry reloads pageUrl.
         */
        private void showConnectionError(final WebView view, String failingUrl) {
            if (Html139847.this.pageUrl != null && Html139847.this.pageUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Html139847.this);
                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (Html139847.this.pageUrl != null) {
                            view.loadUrl(Html139847.this.pageUrl);
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

        /**
         * Stores the URI as lastUrl before launching, so a later about:blank can replay it. Any
         * failure to start the activity shows a toast and returns false.
         */
        private boolean launchExternalIntent(Uri uri, String schemeOverride) {
            this.lastUrl = uri.toString();
            try {
                Html139847.this.startActivity(LinkUtils.createSmsIntent(uri, schemeOverride));
                return true;
            } catch (Exception ex) {
                Toast.makeText(Html139847.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Returns true when the URL was dealt with here (an outside app, an internal link or a
         * replay) and false when WebView should load it itself. Schemes are checked in a fixed
         * order, so a tel link is dialled even when useExternalBrowser is set. Sms links reach
         * launchExternalIntent only when useExternalBrowser is false; otherwise they fall through
         * to the external browser branch.
         */
        private boolean handleUrl(WebView webView, Uri uri) {
            String scheme = uri.getScheme();
            String urlString = uri.toString();
            // Internal links are consumed even when handleInternalLink fails, so WebView never
            // tries to load them; the toast reports the failure.
            if (UriUtils.isAndromoLink(uri)) {
                if (!LinkUtils.handleInternalLink(Html139847.this, uri)) {
                    Toast.makeText(Html139847.this.getApplicationContext(), Html139847.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                this.lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // The number is normalized and encoded before ACTION_DIAL, which opens the dialer
                // without placing a call.
                launchIntent(Intent.ACTION_DIAL, UriEncoder.encode(UriUtils.normalizePhoneUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if (!Html139847.this.useExternalBrowser && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchExternalIntent(UriEncoder.encode(uri, 5432), scheme);
                return true;
            } else {
                if ("mailto".equals(scheme)) {
                    launchIntent(Intent.ACTION_VIEW, UriEncoder.encode(uri, 5418), R.string.no_email_clients_configured);
                    return true;
                } else if ("geo".equals(scheme)) {
                    launchIntent(Intent.ACTION_VIEW, UriEncoder.encode(uri, 5418), R.string.no_app_found_to_open_map_location);
                    return true;
                } else if ("market".equals(scheme)) {
                    launchIntent(Intent.ACTION_VIEW, UriEncoder.encode(uri, 5432), R.string.no_app_found_to_open_market_link);
                    return true;
                } else if ("vnd.youtube".equals(scheme)) {
                    launchIntent(Intent.ACTION_VIEW, UriEncoder.encode(uri, 5383), R.string.no_app_found_to_open_url);
                    return true;
                } else if (Html139847.this.useExternalBrowser) {
                    Uri intentUri = null;
                    String intentString = null;
                    try {
                        // Web URIs stay in WebView (return false) even in this mode. Every other
                        // scheme is encoded and passed to LinkUtils.openInBrowser.
                        if (UriUtils.isWebUri(uri)) {
                            this.lastUrl = urlString;
                            return false;
                        }
                        intentUri = UriEncoder.encode(uri);
                        intentString = intentUri.toString();
                        try {
                            LinkUtils.openInBrowser(webView.getContext(), intentString);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(Html139847.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                        this.lastUrl = intentString;
                        return true;
                    } catch (Exception ex2) {
                        if (UriUtils.isWebUri(uri)) {
                            Toast.makeText(Html139847.this.getApplicationContext(), Html139847.this.getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayString(uri))), Toast.LENGTH_SHORT).show();
                            this.lastUrl = urlString;
                            return true;
                        } else if (intentUri != null) {
                            Toast.makeText(Html139847.this.getApplicationContext(), Html139847.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayString(intentUri)), Toast.LENGTH_SHORT).show();
                            this.lastUrl = intentString;
                            return true;
                        } else {
                            Toast.makeText(Html139847.this.getApplicationContext(), Html139847.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayString(uri)), Toast.LENGTH_SHORT).show();
                            this.lastUrl = urlString;
                            return true;
                        }
                    }
                } else if ("file:///android_asset/webkit/".equals(urlString)) {
                    return false;
                } else {
                    // A blank page replays the last url: special schemes are handled again, others reloaded
                    if ("about:blank".equalsIgnoreCase(urlString)) {
                        // For example, after a mailto link lastUrl holds the encoded mailto URI,
                        // so a following about:blank reopens the email app instead of showing a
                        // blank page. After an http page, the page is reloaded instead.
                        Uri lastUri = Uri.parse(this.lastUrl);
                        if (lastUri != null) {
                            String uriScheme = lastUri.getScheme();
                            boolean isKnownScheme = "andromo".equals(uriScheme) || "tel".equals(uriScheme) || "mailto".equals(uriScheme) || "geo".equals(uriScheme) || "market".equals(uriScheme) || "vnd.youtube".equals(uriScheme) || "sms".equals(uriScheme) || "smsto".equals(uriScheme);
                            if (isKnownScheme) {
                                // The recursive call reruns the scheme branches on the stored URI,
                                // which sets lastUrl again.
                                handleUrl(webView, lastUri);
                                return true;
                            }
                        }
                        webView.loadUrl(this.lastUrl);
                        return true;
                    }
                    this.lastUrl = urlString;
                    return false;
                }
            }
        }

        /**
         * Stores the URI first, as launchExternalIntent does. An errorMessageId of 0 means a
         * failure shows no toast.
         */
        private boolean launchIntent(String action, Uri uri, int errorMessageId) {
            this.lastUrl = uri.toString();
            try {
                Html139847.this.startActivity(new Intent(action, uri));
                return true;
            } catch (Exception e) {
                if (errorMessageId != 0) {
                    Toast.makeText(Html139847.this.getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        @Override
        public final void onLoadResource(WebView view, String url) {
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // Loading has ended, so the refresh item becomes visible again. The item is still null
            // if the menu has not been created yet.
            Html139847.this.pageLoading = false;
            if (Html139847.this.refreshItem != null) {
                Html139847.this.refreshItem.setVisible(true);
            }
            // Pushes cookies to storage after each page. Clearing history when about:blank
            // finishes means Back cannot step to pages visited before it.
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is never stored as pageUrl, so refresh and Retry keep pointing at the
            // last real page.
            if (!url.equals("about:blank")) {
                Html139847.this.pageUrl = url;
            }
            Html139847.this.pageLoading = true;
            Html139847.this.hideRefreshItem();
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This is the older form of the error callback. Both forms pass the failing URL to
            // showConnectionError.
            showConnectionError(view, failingUrl);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // On newer API levels this form also fires for sub-resources, which is why
            // showConnectionError compares the URL with pageUrl.
            showConnectionError(view, request.getUrl().toString());
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView webView, String urlString) {
            return super.shouldInterceptRequest(webView, urlString);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest req) {
            return handleUrl(webView, req.getUrl());
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
            // A null or empty URL is swallowed: lastUrl takes that value and WebView loads
            // nothing.
            if (urlString == null || urlString.equals("")) {
                this.lastUrl = urlString;
                return true;
            }
            return handleUrl(webView, Uri.parse(urlString));
        }
    }

    /**
     * Fine and coarse location are requested together under request code 1.
     */
    private static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static AndromoActivity.SettingsHelper activityHelper = new AndromoActivity.SettingsHelper();
    /**
     * -1 means not yet resolved; onCreate fills it once from ThemeUtils.
     */
    int themeId = -1;
    private int pendingId = -1;
    /**
     * When true, handleUrl sends non-web links to an outside browser and keeps sms links away from
     * launchExternalIntent.
     */
    private boolean useExternalBrowser = false;
    private boolean pageLoading = false;
    private boolean geolocationEnabled = false;
    /**
     * onCreate applies this flag to zoom, overview mode and wide viewport together.
     */
    private boolean zoomEnabled = true;
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;
    /**
     * Set in onCreate. onKeyDown and onSaveInstanceState use it without a null check, so they rely
     * on onCreate having run.
     */
    WebView webView;
    /**
     * The last non-blank URL whose load started; refresh and the error dialog reload it.
     */
    private String pageUrl;
    /**
     * Null until onCreateOptionsMenu runs, so every use checks it first.
     */
    MenuItem refreshItem;

    // Calls a no-argument WebView method by reflection, ignoring it if unavailable
    private void invokeWebViewMethod(String methodName) {
        // Does nothing before onCreate sets webView. The three reflection failures are caught and
        // ignored, so a missing method is skipped.
        if (this.webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(this.webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
            }
        }
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Html139847_activity_title);
    }

    @Override
    protected final boolean checkSetting() {
        return activityHelper.check(this, "none");
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public final void refreshAds() {
        super.refreshAds();
        AdHelper.showBanner(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    /**
     * Hidden while a page loads; onPageFinished shows it again.
     */
    protected final void hideRefreshItem() {
        if (this.refreshItem != null) {
            this.refreshItem.setVisible(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.themeId == -1) {
            this.themeId = ThemeUtils.getThemeId(this);
        }
        setActivityTitle(R.string.Html139847_activity_title);
        // The cookie sync manager must exist before onPause, onResume and onPageFinished call
        // getInstance.
        CookieSyncManager.createInstance(this);
        this.webView = (WebView) findViewById(R.id.webView1);
        // The clients are attached before any loadUrl below, so even the first page goes through
        // PageWebViewClient.
        this.webView.setWebChromeClient(new ChromeWebClient());
        if (this.geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
        this.webView.setWebViewClient(new PageWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // Database files go under the app's own databases folder.
        this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        // From API 21, mixed content and third-party cookies are blocked by default; compatibility
        // mode and the cookie flag loosen that for this WebView.
        if (Build.VERSION.SDK_INT >= 21) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        if (Build.VERSION.SDK_INT > 7) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        // A download is offered to an app registered for its MIME type. If no app is found, the
        // URL opens in a browser instead.
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimeType);
                try {
                    Html139847.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LinkUtils.openInBrowser(Html139847.this.webView.getContext(), url);
                }
            }
        });
        String page = "";
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.taltatec.btslyricslite.NAVIGATION_PAGE");
        }
        // Without a page extra, saved WebView state is restored if present, otherwise the start
        // page from the string resource loads.
        if (page == null || page.equals("")) {
            if (savedInstanceState != null) {
                this.webView.restoreState(savedInstanceState);
            } else {
                this.webView.loadUrl(getString(R.string.Html139847_webview_content));
            }
        } else {
            this.webView.loadUrl("file:///android_asset/Html139847" + page);
        }
        AdHelper.showBanner(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // Kept for the client callbacks. If a page is already loading when the menu appears, the
        // item starts hidden.
        this.refreshItem = menu.findItem(R.id.refresh);
        if (this.pageLoading) {
            hideRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and leaves the activity only when there is none.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.refresh) {
            return super.onOptionsItemSelected(item);
        }
        if (this.webView != null) {
            // Loading pageUrl returns to the last real page even when an error left about:blank in
            // the view. reload is used only when no page has started yet.
            if (this.pageUrl != null) {
                this.webView.loadUrl(this.pageUrl);
            } else {
                this.webView.reload();
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView.onPause is reached by reflection so that it is skipped where the method is
        // missing. Cookie syncing stops while the activity is in the background.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a parked callback is handled here; anything else goes to the
        // superclass.
        if (requestCode == 1 && this.pendingGeoCallback != null && this.pendingGeoOrigin != null) {
            boolean granted = false;
            // An empty result array, as when the request is interrupted, counts as denied.
            // Otherwise every permission must be granted.
            if (grantResults.length > 0) {
                granted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            // Clearing the fields afterwards means a repeated result for the same request goes to
            // the superclass instead of being answered twice.
            this.pendingGeoCallback.invoke(this.pendingGeoOrigin, granted, false);
            this.pendingGeoCallback = null;
            this.pendingGeoOrigin = null;
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause by resuming the WebView and cookie syncing.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView history so onCreate can restore it when no navigation page extra is
        // given.
        this.webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
