/*
 * Displays an in-app web page chosen by the "weburl" intent extra on a screen whose title bar is
 * hidden and whose status bar is transparent, so the page fills the screen to the top. initAction
 * reads the extras, the saved city values and the saved user id, sets up the WebView, then
 * initWebUrl builds the address and starts the load. Links open in the same view, and each title
 * received decides between showing the page title and showing the close button. The back key and
 * back button return through history, except for "haiwai" and "contract", which close the screen.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.StatusUtils;

public class LoadingdWebViewActivity2 extends BaseActivity {
    private WebView mWebView;
    /**
     * Whole addresses from the extras for "quanjing", "mubiao", "contract", "zhaopin" and
     * "jisuanqi"; each is loaded unchanged, and is null when its extra is absent.
     */
    private String mQuanJingUrl;
    private String mubiao_url;
    private String mContractUrl;
    private String mCityName;
    /**
     * Null when no login object is saved; concatenation then puts the text "null" into the
     * addresses that carry a user id.
     */
    private String mUserId;
    private String mAgendId;
    private String mZhaoPinUrl;
    private String mcityCode;
    /**
     * Page key rather than an address, read by initWebUrl, onReceivedTitle, onKeyDown and back.
     */
    private String webUrl;
    /**
     * Floating close button; only the "quanjing" key makes it visible once a title arrives.
     */
    private ImageView iv_close;
    private String jisuanqiurl;

    @Override
    public View createView() {
        View view = getLayoutInflater().inflate(R.layout.activity_loading_webview, null);
        mWebView = (WebView) view.findViewById(R.id.home_to_more_webview);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        // A fully transparent status bar, so the page shows through it.
        StatusUtils.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(this, true, true);
        // The title layout starts hidden here, yet onReceivedTitle sets the title text for keys
        // other than "quanjing"; the shown code never makes the layout visible again.
        setTitleLayout(View.GONE);
        setDividerShow(false);
        // Closes the screen at once, skipping the page history.
        iv_close.setOnClickListener(view1 -> finish());
        int statusHeight = getStatusBarHeight();
        // Padding by the status bar height keeps the icon clear of the transparent status bar that
        // the page is drawn beneath.
        iv_close.setPadding(0,statusHeight,0,0);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        // A missing extra reads as null; only the extra that matches the key is used.
        webUrl = getIntent().getStringExtra("weburl");
        mQuanJingUrl = getIntent().getStringExtra("quanjingurl");
        mubiao_url = getIntent().getStringExtra("mubiao_url");
        mContractUrl = getIntent().getStringExtra("contracturl");
        mZhaoPinUrl = getIntent().getStringExtra("zhaopinurl");
        mAgendId = getIntent().getStringExtra("jingjirenid");
        jisuanqiurl = getIntent().getStringExtra("jisuanqiurl");
        // The empty-string default means a missing city gives "city=" in the address instead of
        // "city=null".
        mcityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
        LoginStateBean loginBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginBean != null) {
            mUserId = loginBean.getUserId();
        }
        // With overview mode below, a wide viewport opens pages scaled to the screen width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放操作
        mWebView.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小
        mWebView.getSettings().setSupportZoom(true);          //支持缩放，默认为true。是下面那个的前提。
        mWebView.getSettings().setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        // Adds visible zoom buttons on top of pinch zoom.
        mWebView.getSettings().setDisplayZoomControls(true);
        //加载图片
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        //格式化编码
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Enables localStorage and sessionStorage for the loaded pages.
        mWebView.getSettings().setDomStorageEnabled(true);
        // Loading begins before the clients below are attached to the view.
        initWebUrl();
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // A certificate error cancels that page's load, with no message to the user.
                sslErrorHandler.cancel();
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Every received title reports NetWorkState.Success to the base activity, treating
                // the title as proof the page arrived.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // Runs for each page reached, so the title text tracks the current page unless the
                // key is "quanjing".
                if("quanjing".equals(webUrl)){
                    setTitleLayout(View.GONE);
                    iv_close.setVisibility(View.VISIBLE);
                }else{
                    iv_close.setVisibility(View.GONE);
                    setTitleText(title);
                }
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // JavaScript is enabled on every resume, not together with the settings in initAction.
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the view in the background; mWebView.onResume undoes this.
        mWebView.onPause();
        mWebView.getSettings().setLightTouchEnabled(false);
    }

    /**
     * Turns the key into an address: fixed pages, pages carrying the saved city code (with city
     * name for "VR" and "bangong"), pages carrying user and agent ids, and pages taken whole from
     * the extras. For example, key "dingzhi" with city code "7" loads ".../m/reqlist?city=7". An
     * unknown key loads nothing; a null key makes the String switch throw NullPointerException.
     */
    private void initWebUrl(){
        switch (webUrl){
            case "VR":
                mWebView.loadUrl("https://www.house-portal.example/my/est?city="+mcityCode+"&cityname="+mCityName+"&sellrent=2&tag=4");
                break;
            case "maifang":
                mWebView.loadUrl("http://www.house-portal.example/customer/weituo?city="+mcityCode);
                break;
            case "chuzu":
                mWebView.loadUrl(" http://www.house-portal.example/customer/weituo?city="+mcityCode);
                break;
            case "myweituo":
                mWebView.loadUrl(" http://www.house-portal.example/customer/myest?userid="+mUserId);
                break;
            case "bangong":
                mWebView.loadUrl("https://www.house-portal.example/my/est?city="+mcityCode +"&cityname="+mCityName+"&sellrent=2&type=1");
                break;
            case "zufang":
                mWebView.loadUrl("http://www.house-portal.example/customer/weituo?city="+mcityCode);
                break;
            case "loginagreement1":
                mWebView.loadUrl("https://www.house-portal.example/declare1.html");
                break;
            case "loginagreement2":
                mWebView.loadUrl("https://www.house-portal.example/declare2.html");
                break;
            case "haiwai":
                mWebView.loadUrl("http://gl.agency-net.example/organization/EmpInduction/induction_agreement.aspx?method=agreement&regId=11&applyId=139");
                break;
            case "dingzhi":
                mWebView.loadUrl("http://www.house-portal.example/m/reqlist?city="+mcityCode);
                break;
            case "fangdai":
                mWebView.loadUrl("https://www.house-portal.example/my/fangdai?dk=");
                break;
            case "guangchang":
                mWebView.loadUrl("http://shenghuo.house-portal.example/shenghuo/index.html");
                break;
            case "mapfind":
                mWebView.loadUrl("http://www.house-portal.example/home/map_m?&city="+mcityCode);
                break;
            case "quanjing":
                mWebView.loadUrl(mQuanJingUrl);
                break;
            case "mubiao":
                mWebView.loadUrl(mubiao_url);
                break;
            case "contract":
                mWebView.loadUrl(mContractUrl);
                break;
            case "zhaopin":
                mWebView.loadUrl(mZhaoPinUrl);
                break;
            case "rongyu":
                // "rongyu" and "pingjia" share one address apart from the route after "#/"; both
                // send the user id and the "jingjirenid" agent id.
                mWebView.loadUrl("https://h5.agency-web.example/#/ry?userid="+mUserId+"&empid="+mAgendId);
                break;
            case "pingjia":
                mWebView.loadUrl("https://h5.agency-web.example/#/pl?userid="+mUserId+"&empid="+mAgendId);
                break;
            case "jisuanqi":
                mWebView.loadUrl(jisuanqiurl);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key with history is consumed by goBack(). "haiwai", "contract" and a back key
        // without history finish the screen and still pass the event to super.
        if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            if("haiwai".equals(webUrl)){
                finish();
            }else if("contract".equals(webUrl)){
                finish();
            }else{
                mWebView.goBack();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back button in the title bar, following the back-key rules: goBack through history unless
     * the key is "haiwai" or "contract", and close when there is no history.
     */
    @Override
    public void back(View view) {
        if (mWebView.canGoBack()) {
            if("haiwai".equals(webUrl)){
                finish();
            }else if("contract".equals(webUrl)){
                finish();
            }else{
                mWebView.goBack(); //返回上一个页面
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before super.onDestroy; the null check covers the case where
        // createView did not assign it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
