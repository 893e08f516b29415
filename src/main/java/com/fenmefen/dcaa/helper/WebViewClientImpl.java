/*
 * Keeps link navigation inside the WebView instead of handing it elsewhere.
 */
package com.fenmefen.dcaa.helper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientImpl extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false tells the WebView to load the URL itself.
        return false;
    }
}
