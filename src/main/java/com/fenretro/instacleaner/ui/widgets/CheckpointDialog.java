/*
 * Shows a web page inside an alert dialog so the user can complete a check in a browser view that
 * carries the app's existing session. The constructor inflates the layout and turns on JavaScript.
 * Call setCheckpointListener before loadCheckpoint so the client that reports a passed check is in
 * place when the page starts loading. loadCheckpoint wipes all WebView cookies, installs the given
 * cookie strings under the page's absolute url, and then loads that url with extra request
 * headers.
 */
package com.fenretro.instacleaner.ui.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.ui.common.InstagramWebViewClient;
import com.fenretro.instacleaner.model.http.security.RequestHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CheckpointDialog extends AlertDialog {

    private LiveWebView webView;
    private Context context;

    @SuppressLint("SetJavaScriptEnabled")
    public CheckpointDialog(Context context) {
        super(context);
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_checkpoint, null);
        this.webView = dialogView.findViewById(R.id.webViewDialog);
        webView.getSettings().setJavaScriptEnabled(true);
        this.context = context;
        setView(dialogView);
    }

    /**
     * Clears all WebView cookies
     *
     * @param context for CookieSyncManager
     */
    private void clearCookies(Context context) {
        // API 22 and up use removeAllCookies and flush. Older releases go through
        // CookieSyncManager, which is created before the CookieManager calls and synced after
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    public void setCheckpointListener(CheckpointCallback listener) {
        // Each call replaces any client the WebView had before.
        webView.setWebViewClient(new InstagramWebViewClient(listener));
    }

    /**
     * Each entry in cookies is a full cookie string set for the absolute form of url. The CSRF
     * header value is taken from the same set.
     */
    public void loadCheckpoint(HashSet<String> cookies, String url) {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("x-instagram-ajax", "1");
        extraHeaders.put("x-requested-with", "XMLHttpRequest");
        extraHeaders.put("origin", "https:www.instagram.com");
        extraHeaders.put("Accept", "*/*");
        extraHeaders.put("Accept-Encoding", "gzip, deflate, br");
        extraHeaders.put("Accept-Language", "en-US,en;q=0.8");
        extraHeaders.put("x-csrftoken", RequestHelper.findCsrfToken(cookies));
        extraHeaders.put("Host", "www.instagram.com");
        extraHeaders.put("Connection", "keep-alive");
        extraHeaders.put("Content-Length", "0");
        extraHeaders.put("content-type", "application/x-www-form-urlencoded");

        webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/54.0.2840.98 Safari/537.3");

        // Clearing runs before the loop below, so the page sees only the supplied cookies and none
        // left from an earlier session; putting it after the loop would erase the cookies just
        // set.
        clearCookies(context);

        // Cookies are stored under the same absolute url that the page loads from.
        String pageUrl = RequestHelper.toAbsoluteUrl(url);
        CookieManager manager = CookieManager.getInstance();
        for (String cookie : cookies) {
            manager.setCookie(pageUrl, cookie);
        }

        // The extra headers are sent with this load request.
        webView.loadUrl(pageUrl, extraHeaders);
    }

    /**
     * Implemented by the caller and handed to the web view client through setCheckpointListener.
     */
    public interface CheckpointCallback {
        void onCheckpointPassed();
    }
}
