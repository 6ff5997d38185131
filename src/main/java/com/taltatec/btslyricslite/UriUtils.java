package com.taltatec.btslyricslite;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;

public class UriUtils {

    private static final int MAX_DISPLAY_LENGTH = 50;

    /**
     * App links (andromo://entry/page) open another part of this app.
     */
    public static boolean isAndromoLink(Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    /**
     * Pages the WebView loads itself.
     */
    public static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme);
    }

    /**
     * The tel: link with the number's visual separators removed.
     */
    public static Uri normalizePhoneUri(Uri uri) {
        return Uri.fromParts(uri.getScheme(), PhoneNumberUtils.stripSeparators(uri.getSchemeSpecificPart()), null);
    }

    public static String getDisplayString(Uri uri) {
        return Uri.decode(uri.toString());
    }

    /**
     * Text longer than MAX_DISPLAY_LENGTH is cut there and ends with an ellipsis.
     */
    public static String formatForDisplay(String text) {
        if (text.length() > MAX_DISPLAY_LENGTH)
            return text.substring(0, MAX_DISPLAY_LENGTH) + "...";
        return text;
    }
}
