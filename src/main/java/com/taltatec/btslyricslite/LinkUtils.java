package com.taltatec.btslyricslite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;

public class LinkUtils {

    static final String GOOGLE_PLAY = "google_play";

    static final String AMAZON = "amazon";

    static final String CUSTOM_STORE = "custom";

    /**
     * The store this build is published to.
     */
    static String publishedStore = GOOGLE_PLAY;

    /**
     * An intent to send a message to the number before any '?'; a body= part becomes its text.
     */
    public static Intent createSmsIntent(Uri uri, String scheme) {
        String[] parts = uri.getEncodedSchemeSpecificPart().split("\\?", 2);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(scheme + ":" + parts[0]));

        if (parts.length > 1) {
            for (String parameter : parts[1].split("&")) {
                if (parameter.startsWith("body="))
                    intent.putExtra("sms_body", Uri.decode(parameter.substring("body=".length())));
            }
        }
        return intent;
    }

    /**
     * Opens the entry of activity_000_classes that an app link andromo://entry/page names, through
     * the app's interstitial: a screen is started on the link's page, any other entry is run.
     * Returns false when the link names no entry of the app.
     */
    public static boolean handleInternalLink(final AndromoActivity activity, Uri uri) {
        if (!Arrays.asList(activity.getActivityClasses()).contains(uri.getHost()))
            return false;

        final Class<?> entry;
        try {
            entry = Class.forName(LinkUtils.class.getPackage().getName() + "." + uri.getHost());
        }
        catch (ClassNotFoundException e) {
            return false;
        }

        final String page = uri.getPath();
        new InterstitialHelper().show(activity, new Runnable() {
            @Override
            public void run() {
                if (Activity.class.isAssignableFrom(entry)) {
                    activity.startActivity(new Intent(activity, entry).putExtra("com.taltatec.btslyricslite.NAVIGATION_PAGE", page));
                    return;
                }

                try {
                    entry.getMethod("runIntent", Context.class).invoke(entry.newInstance(), activity);
                }
                catch (Exception e) {
                    Log.e(LinkUtils.class.getSimpleName(), "Cannot run " + entry.getName() + ": " + e);
                }
            }
        });
        return true;
    }

    /**
     * Throws ActivityNotFoundException when no app takes the address.
     */
    public static void openInBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isAmazonStore() {
        return AMAZON.equals(publishedStore);
    }

    public static boolean isCustomStore() {
        return CUSTOM_STORE.equals(publishedStore);
    }

    /**
     * details?id=package gives android?p=package; other sublinks name no app.
     */
    public static String getAmazonAppId(String sublink) {
        if (sublink.startsWith("details?id="))
            return "android?p=" + sublink.substring("details?id=".length());
        return "";
    }

    /**
     * Empty while the custom_store_url resource is.
     */
    public static String getCustomStoreUrl(Context context, String sublink) {
        String storeUrl = context.getString(R.string.custom_store_url);
        if (storeUrl.length() == 0)
            return "";
        return storeUrl + sublink;
    }

    public static void openWithFallback(Context context, String uri, String fallbackUri) {
        try {
            openInBrowser(context, uri);
        }
        catch (ActivityNotFoundException e) {
            try {
                openInBrowser(context, fallbackUri);
            }
            catch (ActivityNotFoundException e2) {
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
