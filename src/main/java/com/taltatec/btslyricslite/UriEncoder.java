package com.taltatec.btslyricslite;

import android.net.Uri;

public class UriEncoder {

    /**
     * Reserved characters; bit i of the flags keeps RESERVED.charAt(i) as it is.
     */
    private static final String RESERVED = ":@;+/,#[?]=$&";

    /**
     * Re-encodes the link's scheme-specific part before it is handed to another app, keeping the
     * reserved characters whose bit is set in flags; scheme and fragment stay as they are.
     */
    public static Uri encode(Uri uri, int flags) {
        StringBuilder allowed = new StringBuilder();
        for (int i = 0; i < RESERVED.length(); i++) {
            if ((flags & (1 << i)) != 0)
                allowed.append(RESERVED.charAt(i));
        }

        String encoded = uri.getScheme() + ":" + Uri.encode(uri.getSchemeSpecificPart(), allowed.toString());
        if (uri.getEncodedFragment() != null)
            encoded += "#" + uri.getEncodedFragment();

        return Uri.parse(encoded);
    }

    /**
     * Keeps every reserved character.
     */
    public static Uri encode(Uri uri) {
        return encode(uri, (1 << RESERVED.length()) - 1);
    }
}
