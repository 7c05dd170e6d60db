/*
 * Watches page navigations in a WebView and calls the checkpoint callback when the page goes to
 * the Instagram home URL. Both shouldOverrideUrlLoading overloads, one taking a request and one
 * taking a URL string, pass the URI to handleUrl. Both return false, so the WebView still loads
 * every URL itself.
 */
package com.fenretro.instacleaner.ui.common;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenretro.instacleaner.ui.widgets.CheckpointDialog;

public class InstagramWebViewClient extends WebViewClient {
    private CheckpointDialog.CheckpointCallback listener;

    public InstagramWebViewClient(CheckpointDialog.CheckpointCallback listener) {
        this.listener = listener;
    }

    private void handleUrl(Uri uri) {
        // The match is exact on the whole string, so the same page without the trailing slash or
        // with a query string does not count as passed.
        if (uri.toString().equals("https://www.instagram.com/")) {
            listener.onCheckpointPassed();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        handleUrl(uri);
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        handleUrl(uri);
        return false;
    }
}
