/*
 * Opens the store page named by the Market312022_sublink resource. When LinkUtils.isAmazonStore
 * holds, it opens that store's app scheme for the extracted id with a web fallback, or shows a
 * toast when the id is empty. For a custom store, it opens the URL LinkUtils returns if that URL
 * is non-empty. Otherwise it opens a market: URI, falling back to a web URL.
 */
package com.taltatec.btslyricslite;

import android.content.Context;
import android.widget.Toast;

public class Market312022
{

    public void runIntent(Context context) {

        Context appContext = context.getApplicationContext();

        String sublink = appContext.getResources().getString(R.string.Market312022_sublink);

        if (LinkUtils.isAmazonStore()) {
            String appId = LinkUtils.getAmazonAppId(sublink);

            if (appId.length() > 0) {
                String uri = "amzn://apps/" + appId;
                String amazonUri = "http://www.amazon.com/gp/mas/dl/" + appId;

                LinkUtils.openWithFallback(context, uri, amazonUri);
            }
            else {
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
            }
        } else if (LinkUtils.isCustomStore()) {
            String url = LinkUtils.getCustomStoreUrl(context, sublink);

            if (url != null && !url.equals(""))
                LinkUtils.openWithFallback(context, url, url);
        }
        else {
            String uri = "market://" + sublink;

            String webUri = "http://play.google.com/store/";

            // For example, "developer?id=y" falls back to store/apps/developer?id=y, while a
            // sublink with no known prefix is appended right after store/.
            if (sublink.startsWith("details?") || sublink.startsWith("developer?"))
                webUri = webUri + "apps/" + sublink;
            else if (sublink.startsWith("dev?"))
                webUri = "https://play.google.com/store/apps/" + sublink;
            else
                webUri = webUri + sublink;

                LinkUtils.openWithFallback(context, uri, webUri);
        }
    }
}
