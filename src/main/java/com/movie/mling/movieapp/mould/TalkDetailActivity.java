/*
 * Hosts a web chat page for one other user inside a WebView, with its own back button and a link
 * to that user's profile. getExras builds the page address from the uid extra and the token saved
 * in preferences. onCreateViewContent fills the header and, when a uid is present, configures and
 * loads the page through init. The chrome client grants permission and geolocation prompts only to
 * the page's own scheme and host. It also sends file-upload requests to a system image picker,
 * whose answer returns through onActivityResult to whichever callback is pending.
 */
package com.movie.mling.movieapp.mould;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.widget.TitleBar;

public class TalkDetailActivity extends BaseCompatActivity {
    private WebView webview;
    private TextView title_bar_back;
    private TextView tv_info;
    private TextView title;
    private String uid;
    private String url;
    private String name;
    /**
     * Holds the most recent page permission request that was granted.
     */
    private PermissionRequest myRequest;
    private static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101;
    /**
     * Request code that ties the image picker's result back to the pending upload callback.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Pending single-file callback from the openFileChooser variants; set to null once answered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser; set to null once answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreateViewContent(View view) {
        webview = (WebView) view.findViewById(R.id.webView);
        title_bar_back = (TextView) view.findViewById(R.id.title_bar_back);
        title = (TextView) view.findViewById(R.id.tv_name);
        tv_info = (TextView) view.findViewById(R.id.tv_info);
        // Relies on name and uid having already been filled in by getExras.
        title.setText(name);
        // Without a uid the page is never configured or loaded, and neither click listener is set,
        // so only the header text appears.
        if (TextUtils.isEmpty(uid)) {
            return;
        } else {
            title_bar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard from the focused view before finishing, so it does not
                    // stay on screen after the activity closes.
                    View view = getCurrentFocus();
                    if (view != null && view.getWindowToken() != null) {
                        InputMethodManager imm = (InputMethodManager) TalkDetailActivity.this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        boolean active = imm.isActive();
                        if (active) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    finish();
                }
            });
        }
        init();


        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the chat partner, passing the same uid under user_uid; the
                // flags clear any activities above an existing instance in its task.
                Intent intent = new Intent(TalkDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("user_uid", uid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    private void init() {
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop on. The page holds the session token,
            // so it loads no plain HTTP subresources.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        setting.setAllowFileAccess(true);
        setting.setBuiltInZoomControls(false);         //设置webview是否支持缩放
        setting.setUseWideViewPort(true);              //设置webview加载的页面的模式,也设置为true
        setting.setLoadWithOverviewMode(true);         //自适应屏幕
        setting.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新的窗口
        setting.setDomStorageEnabled(true);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setDatabaseEnabled(false);
        setting.setAppCacheEnabled(false);
        setting.setAllowFileAccess(true);
        // Later setter calls replace earlier ones, so the final state is file access on, DOM and
        // database storage on, app cache off and no HTTP caching.
        setting.setDatabaseEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        setting.setUseWideViewPort(true);
        webview.loadUrl(url);
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                Uri origin = request.getOrigin();
                if (origin == null || !isPageOrigin(origin.toString())) {
                    request.deny();
                    return;
                }
                // Grants the page every resource it asked for first, then asks the user for the
                // microphone permission only if the app does not hold it yet.
                request.grant(request.getResources());
                myRequest = request;
                requestPermission(Manifest.permission.RECORD_AUDIO);

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(
                    String origin, GeolocationPermissions.Callback callback) {
                // true表示赋予定位权限
                callback.invoke(origin, isPageOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Each of these overloads stores the single-Uri callback and opens the same image
            // picker; the chosen file is delivered in onActivityResult.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app will answer filePathCallback
                // itself, which onActivityResultAboveL does.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });

    }

    /**
     * Compares only scheme and host, ignoring case; port and path play no part. A null origin,
     * page URL, page host or page scheme gives false.
     */
    private boolean isPageOrigin(String origin) {
        if (origin == null || url == null) {
            return false;
        }
        Uri originUri = Uri.parse(origin);
        Uri pageUri = Uri.parse(url);
        return pageUri.getHost() != null
                && pageUri.getHost().equalsIgnoreCase(originUri.getHost())
                && pageUri.getScheme() != null
                && pageUri.getScheme().equalsIgnoreCase(originUri.getScheme());
    }

    private void openImageChooserActivity() {
        // Asks for any openable image through a system chooser; the result arrives in
        // onActivityResult under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is waiting for a file, so the result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or a missing intent becomes null, which tells the page that no file
            // was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // When both callbacks are pending, the multi-file one takes precedence.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
        else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        else if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel or when no intent came back, which reports no selection.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    // Copies every clip item's URI; for example, two picked images give a
                    // two-entry array.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces the clip list with a one-entry array, so when
                // both are present only the data string is reported.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Keeps navigation inside the given WebView by loading each link there and reporting the load
     * as handled.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void getExras() {
        uid = getIntent().getStringExtra("uid");
        name = getIntent().getStringExtra("name");
        String token = SharePreferenceUtil.getString(this, "token", "");
        // Appends the uid and the saved token (empty when none is stored) as query values;
        // isPageOrigin also compares against this address.
        url = "https://app.example/sns/chatu?fid=" + uid + "&token=" + token;
    }

    private void requestPermission(final String permission) {
        // Asks for the permission only when it is not already granted.
        if (ContextCompat.checkSelfPermission(TalkDetailActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(TalkDetailActivity.this, new String[]{permission}, 0);
        }


    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_talk_detail;
    }


}
