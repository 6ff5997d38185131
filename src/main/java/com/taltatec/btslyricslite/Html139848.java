/*
 * Shows bundled or configured web content in a WebView inside an ad-bearing activity, and decides
 * for each tapped link whether the WebView loads it or another app opens it through an intent.
 * PageWebViewClient shares state with the activity: it records the page being shown in currentUrl
 * and the last routed link in lastUrl, and toggles the refresh menu item through pageLoading. It
 * also offers a retry dialog when the current page fails. PageChromeClient answers geolocation
 * prompts, parking the WebView's callback in pendingGeoCallback and pendingGeoOrigin until a
 * dialog or onRequestPermissionsResult answers it. onCreate must configure the WebView before
 * choosing and loading a start page, and the lifecycle methods pause and resume the WebView and
 * cookie syncing.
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
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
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

public class Html139848 extends AndromoActivity {

    /**
     * Assigned from the layout in onCreate; the menu, back key, state saving and lifecycle methods
     * all act on this one view.
     */
    WebView webView;

    /**
     * Stays null until onCreateOptionsMenu runs, so every use checks for null first.
     */
    MenuItem refreshItem;

    private int lastRequestCode = -1;

    /**
     * A value of -1 means the theme is not yet resolved; onCreate asks ThemeUtils only in that
     * case.
     */
    int themeId = -1;

    @Override
    public String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.Html139848_activity_title);
    }

    @Override
    protected boolean checkSetting() {
        return sharedHelper.check(this, "none");
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void refreshAds() {
        super.refreshAds();

        // After the base refresh, places the content banner in contentAdLayout again; onCreate
        // shows the same banner once at start.
        AdHelper.showBanner(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    /**
     * Chooses between the two branches of routeUrl. When false, SMS links go to
     * launchExternalIntent and other links load in the WebView; when true, web links load in place
     * and any other scheme is handed to LinkUtils.openInBrowser.
     */
    private boolean customSchemeHandling = false;

    /**
     * URL of the latest page start other than about:blank; used by the refresh item, by the retry
     * dialog, and to tell a failure of the main page from a failure of one of its resources.
     */
    private String currentUrl;

    /**
     * Called when a page starts and when the menu is created during a load; onPageFinished makes
     * the item visible again.
     */
    protected final void hideRefreshItem() {
        if (refreshItem != null)
            refreshItem.setVisible(false);
    }

    private final class PageChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page estimates, so an estimate of 5 MB yields a 10 MB
            // quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // When geolocationEnabled is false, every origin is refused at once and the user is
            // never asked.
            if (geolocationEnabled) {
                // Geolocation is enabled
                if (ContextCompat.checkSelfPermission(Html139848.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Html139848.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted!
                    callback.invoke(origin, true, false);
                    return;
                }

                // Reached only when one of the two permissions is missing. The callback and origin
                // are kept in fields so that the dialog below or onRequestPermissionsResult can
                // answer the WebView later; a second prompt before an answer replaces the first.
                pendingGeoCallback = callback;
                pendingGeoOrigin = origin;

                //if the user still denied their use, inform them why
                if (ActivityCompat.shouldShowRequestPermissionRationale(Html139848.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        || ActivityCompat.shouldShowRequestPermissionRationale(Html139848.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // The rationale dialog appears when the system reports that the user denied
                    // either permission before. OK requests the permissions and Cancel refuses the
                    // origin.
                    String message = getString(R.string.location_permission_request);

                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // The grant result arrives in onRequestPermissionsResult under
                                    // REQUEST_CODE_GEOLOCATION_PERMISSIONS.
                                    ActivityCompat.requestPermissions(Html139848.this, locationPermissions, REQUEST_CODE_GEOLOCATION_PERMISSIONS);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    // The last argument, false, tells the WebView not to retain
                                    // the refusal, so the page can prompt again later.
                                    pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                    break;
                            }
                        }
                    };

                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Dismissing the dialog by back or an outside tap counts as a refusal,
                            // so the WebView's pending prompt still gets an answer.
                            pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(Html139848.this);
                    builder.setMessage(message)
                            .setPositiveButton(android.R.string.ok, dialogClickListener)
                            .setNegativeButton(android.R.string.cancel, dialogClickListener)
                            .setOnCancelListener(cancelListener)
                            .create()
                            .show();
                } else {
                    // Just request permissions
                    ActivityCompat.requestPermissions(Html139848.this,
                            locationPermissions,
                            REQUEST_CODE_GEOLOCATION_PERMISSIONS);
                }
            } else {
                // Geolocation is not enabled
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * Returns true from its URL hooks when the WebView must not load the link itself, and false to
     * let it load in place.
     */
    private final class PageWebViewClient extends WebViewClient
    {
        // Last URL handled, used to restore navigation after an "about:blank" load
        String lastUrl = "";

        /**
         * Acts only when the failing URL equals currentUrl, so failed images or scripts of a page
         * raise no dialog. It blanks the view and offers Retry, which reloads currentUrl.
         */
        private void showConnectionError(final WebView view, String url) {
            if (currentUrl != null && currentUrl.equals(url)) {
                // Replaces the WebView's built-in error page. onPageStarted leaves currentUrl
                // unchanged for about:blank, so Retry still targets the failed page, and
                // onPageFinished clears history so Back does not return to the blank page.
                view.loadUrl("about:blank");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Html139848.this);
                dialogBuilder.setTitle("No Internet connection");
                dialogBuilder.setMessage("Please check your connection and try again.");
                dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (currentUrl != null)
                            view.loadUrl(currentUrl);
                    }
                });
                dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialogBuilder.create().show();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Skipping about:blank keeps currentUrl on the real page after showConnectionError
            // swaps in the blank page.
            if (!url.equals("about:blank"))
                currentUrl = url;

            // onCreateOptionsMenu reads this flag, so a menu built during a load still hides
            // refresh.
            pageLoading = true;
            hideRefreshItem();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is swallowed: returning true stops the WebView from loading
            // anything, and lastUrl records the value.
            if (url == null || url.equals(""))
            {
                lastUrl = url;
                return true;
            }

            // The string-based hook and the request-based overload below share one routing path.
            return routeUrl(view, Uri.parse(url));
        }

        /**
         * Returns true only if an activity was started. On any exception it shows errorMessageId
         * unless that is 0 and returns false. Callers in routeUrl ignore the result and report the
         * link as handled either way.
         */
        private boolean tryStartIntent(String action, Uri uri, int errorMessageId) {
            lastUrl = uri.toString();

            try {
                Intent i = new Intent(action, uri);
                startActivity(i);
                return true;
            }
            catch (Exception ex) {
                if (errorMessageId != 0)
                    Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        /**
         * Builds the SMS intent with LinkUtils, passing the original scheme ("sms" or "smsto") on.
         * If starting it throws, the generic no-app toast is shown.
         */
        private boolean launchExternalIntent(Uri uri, String schemeOverride) {
            lastUrl = uri.toString();

            try {
                Intent i = LinkUtils.createSmsIntent(uri, schemeOverride);
                startActivity(i);
                return true;
            }
            catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
            // Newer WebViews call this overload instead of the string version.
            return routeUrl(view, req.getUrl());
        }

        private boolean routeUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // Internal links are handled inside the app; a failure only shows a toast, and the
            // WebView still does not load the link.
            if (UriUtils.isAndromoLink(uri)) {
                if (!LinkUtils.handleInternalLink(Html139848.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }

                lastUrl = uri.toString();
                return true;
            }

            if ("tel".equals(scheme)) {
                // The number is normalized before encoding and opens in the dialer (ACTION_DIAL),
                // which lets the user confirm before calling.
                tryStartIntent(Intent.ACTION_DIAL, UriEncoder.encode(UriUtils.normalizePhoneUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }

            // SMS is only handled here when customSchemeHandling is off; when it is on, sms and
            // smsto fall through to the browser handoff below.
            if (!customSchemeHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchExternalIntent(UriEncoder.encode(uri, 5432), scheme);
                return true;
            }

            if ("mailto".equals(scheme)) {
                tryStartIntent(Intent.ACTION_VIEW, UriEncoder.encode(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }

            if ("geo".equals(scheme)) {
                tryStartIntent(Intent.ACTION_VIEW, UriEncoder.encode(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }

            if ("market".equals(scheme)) {
                tryStartIntent(Intent.ACTION_VIEW, UriEncoder.encode(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }

            if ("vnd.youtube".equals(scheme)) {
                tryStartIntent(Intent.ACTION_VIEW, UriEncoder.encode(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            if (customSchemeHandling) {
                Uri intentUri = null;
                String intentString = null;

                try {
                    // Web links return false so the WebView loads them itself.
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }

                    intentUri = UriEncoder.encode(uri);
                    intentString = intentUri.toString();

                    try {
                        // A missing handler is reported here with a toast; exceptions from
                        // encoding or from other failures go to the outer catch.
                        LinkUtils.openInBrowser(view.getContext(), intentString);
                    }
                    catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = intentString;
                    return true;
                } catch (Exception ex2) {
                    // The toast names the most specific form available: the formatted original for
                    // web links, the encoded URI if encoding succeeded, otherwise the raw URI.
                    // lastUrl follows the same choice.
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    } else if (intentUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayString(intentUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = intentString;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    }

                    return true;
                }
            } else {
                // The bundled webkit asset folder loads in place without changing lastUrl.
                if ("file:///android_asset/webkit/".equals(url)) {
                    return false;
                }

                // Any other link except about:blank loads in place and becomes lastUrl.
                if (!"about:blank".equalsIgnoreCase(url)) {
                    lastUrl = url;
                    return false;
                } else {
                    // A navigation to about:blank replays lastUrl instead. Schemes this method
                    // routes itself go through routeUrl again; for example, a lastUrl of "tel:123"
                    // reopens the dialer. Any other lastUrl is loaded back into the WebView.
                    Uri lastUri = Uri.parse(lastUrl);
                    boolean isKnownScheme = false;
                    if (lastUri != null) {
                        String uriScheme = lastUri.getScheme();
                        if ("andromo".equals(uriScheme) || "tel".equals(uriScheme) || "mailto".equals(uriScheme)
                                || "geo".equals(uriScheme) || "market".equals(uriScheme)
                                || "vnd.youtube".equals(uriScheme) || "sms".equals(uriScheme)
                                || "smsto".equals(uriScheme)) {
                            isKnownScheme = true;
                        }
                    }

                    if (isKnownScheme) {
                        routeUrl(view, lastUri);
                        return true;
                    } else {
                        view.loadUrl(lastUrl);
                        return true;
                    }
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error hooks funnel into showConnectionError, which filters by currentUrl.
            showConnectionError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();

            // This hook also fires for subresources; the currentUrl check in showConnectionError
            // filters those out.
            String failingUrl = request.getUrl().toString();
            showConnectionError(view, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Shows refresh again and flushes cookies to storage. After a blank page, history is
            // cleared so Back skips the blank entry.
            pageLoading = false;
            if (refreshItem != null)
                refreshItem.setVisible(true);
            // Save any cookies
            CookieSyncManager.getInstance().sync();

            if (url.equals("about:blank"))
                view.clearHistory();
        }
    }

    /**
     * Static, so every instance of this activity shares one SettingsHelper.
     */
    private static AndromoActivity.SettingsHelper sharedHelper = new AndromoActivity.SettingsHelper();

    /**
     * Order matters: the cookie sync manager is created before onPageFinished, onPause and
     * onResume use getInstance, and both clients and all settings are applied before the first
     * loadUrl. The start page is chosen in this order: the NAVIGATION_PAGE extra, then saved
     * state, then the configured content URL.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (themeId == -1)
            themeId = ThemeUtils.getThemeId(this);

        setActivityTitle(R.string.Html139848_activity_title);

        // Deprecated
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient());
        if (geolocationEnabled) {
            // The WebView-level switch follows the same flag that the chrome client checks before
            // asking for location.
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets scripts open windows without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // Points the WebView's database storage at the app's own databases folder.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");

        webView.getSettings().setDomStorageEnabled(true);

        // On API 21 and up, compatibility mode lets a secure page load some insecure content, as
        // browsers do, and this WebView accepts third-party cookies.
        if (Build.VERSION.SDK_INT >= 21) {
            // Enable third-party cookies
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // A single flag drives zoom support, pinch controls, overview mode and wide viewport
        // together; the on-screen zoom buttons stay hidden either way.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are offered to an app that views the content type; if no app exists, the URL
        // is opened through LinkUtils.openInBrowser.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String contentType, long contentLength) {

                Intent i = new Intent(Intent.ACTION_VIEW);

                i.setDataAndType(Uri.parse(url), contentType);
                try {
                    startActivity(i);
                }
                catch (ActivityNotFoundException ex) {
                    LinkUtils.openInBrowser(webView.getContext(), url);
                }
            }
        });

        String refUri = "";

        Intent startIntent = getIntent();
        // getStringExtra returns null when the extra is absent; the check below handles both null
        // and empty values.
        if (startIntent != null)
            refUri = startIntent.getStringExtra("com.taltatec.btslyricslite.NAVIGATION_PAGE");

        if (refUri != null && !refUri.equals("")) {

            // The extra is appended with no separator, so "/page2.html" loads page2.html from the
            // Html139848 asset folder, while "page2.html" would form a different path.
            String uriString = "file:///android_asset/Html139848" + refUri;
            webView.loadUrl(uriString);
        }
        else if (savedInstanceState != null) {
            // Saved state is restored only when no explicit page was requested, so a navigation
            // extra always wins.
            webView.restoreState(savedInstanceState);
        }
        else {
            webView.loadUrl(getString(R.string.Html139848_webview_content));
        }

        AdHelper.showBanner(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);

    }

    /**
     * Both permissions are requested together, and onRequestPermissionsResult grants location only
     * if each one comes back granted.
     */
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private boolean geolocationEnabled = false;

    private boolean zoomEnabled = true;

    private static final int REQUEST_CODE_GEOLOCATION_PERMISSIONS = 1;

    /**
     * Location is allowed only when the results are non-empty and every entry is granted. For
     * example, [GRANTED, DENIED] gives false, and an empty array from an interrupted request also
     * gives false. The pending fields are cleared afterwards, so the WebView callback is answered
     * once; other request codes, or a missing callback, go to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_GEOLOCATION_PERMISSIONS: {
                if (pendingGeoCallback != null && pendingGeoOrigin != null) {
                    boolean allow = false;
                    if (grantResults.length > 0) {
                        for (int result : grantResults) {
                            if (result == PackageManager.PERMISSION_GRANTED) {
                                allow = true;
                            } else {
                                allow = false;
                                break;
                            }
                        }
                    }
                    pendingGeoCallback.invoke(pendingGeoOrigin, allow, false);
                    pendingGeoCallback = null;
                    pendingGeoOrigin = null;
                    return;
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Both fields are set together by PageChromeClient and consumed by the dialog or
     * onRequestPermissionsResult.
     */
    private String pendingGeoOrigin = null;
    private GeolocationPermissions.Callback pendingGeoCallback = null;

    /**
     * If a page started loading before the menu existed, onPageStarted could not hide the item, so
     * the pageLoading check here does it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.webview_options_menu, menu);

        refreshItem = menu.findItem(R.id.refresh);

        if (pageLoading)
            hideRefreshItem();

        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Set true in onPageStarted and false in onPageFinished.
     */
    private boolean pageLoading = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch  (item.getItemId()) {
            case R.id.refresh:

                // Reloading currentUrl rather than calling reload() restores the real page after
                // an error has left about:blank showing; reload() is used only before any page has
                // started.
                if (webView != null) {
                    if (currentUrl != null)
                        webView.loadUrl(currentUrl);
                    else
                        webView.reload();
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back walks the WebView's history first and reaches the activity only when there is
        // nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes into the same bundle that onCreate passes to restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Calls a public no-argument WebView method by name through reflection. The reflection
     * exceptions are caught and ignored, so a missing method does nothing.
     */
    private void invokeWebViewMethod(String method) {
        if (webView != null) {
            try {
                WebView.class.getMethod(method).invoke(webView);
            } catch (NoSuchMethodException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {

            }
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        // The WebView is paused after the base class, and cookie syncing stops while the activity
        // is in the background; onResume reverses both.
        invokeWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onResume() {

        super.onResume();

        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onStart() {

        super.onStart();

    }

    @Override
    protected void onStop() {

        super.onStop();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }
}
