/*
 * Shows an agreement page from the "agreementUrl" extra in a Tencent X5 WebView and, when the next
 * button is tapped, sends the signing request for the stored user id and apply id, then opens a
 * submit screen. initAction reads the intent extras and the logged-in user, then setWebViewInfo
 * configures the WebView, loads the page and wires the back and next buttons. The certificate type
 * picks the submit screen: TaiWanInductionSubmitActivity when it contains "台湾", otherwise
 * InductionApplySubmitActivity. When that screen returns result 4000, this activity sets 6001 for
 * its own caller and closes.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.model.SignAgreementResultBean;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

public class SignAgreementActivity extends BaseActivity {

    private RelativeLayout mRySignAgreementTitle;
    private ImageView mIvSignAgreementBack;
    private WebView mWebView;
    /**
     * Stays null when no "user_model" login object is stored.
     */
    private String mUserid;
    /**
     * Is -1 when the launching intent has no "applyId" extra; the value is passed unchanged to the
     * server and to the submit screen.
     */
    int mApplyId;
    /**
     * Its content picks which submit screen opens after signing.
     */
    private String mCertificateType;
    private TextView mTvSignAgreementNext;
    private RetrofitRequestInterface requestInterface;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_sign_agreement, null);
        mRySignAgreementTitle = view.findViewById(R.id.ry_sign_agreement_title);
        mIvSignAgreementBack = view.findViewById(R.id.iv_sign_agreement_back);
        mTvSignAgreementNext = view.findViewById(R.id.tv_sign_agreement_next);
        mWebView = view.findViewById(R.id.sign_agreement_webview);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is paused and resumed together with the activity.
        mWebView.onResume();
        // JavaScript is switched on again at every resume, before the page is used.
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    public void initAction() {
        super.initAction();
        setBackIcon(DrawableUtil.getDrawable(R.drawable.icon_zhaohui_fanhui));
        ((ViewGroup) mRySignAgreementTitle.getParent()).removeView(mRySignAgreementTitle);
        setRlBaseTitleLayout(mRySignAgreementTitle);
        setBlackStatus("入职协议签署");
        String pdfUrl = getIntent().getStringExtra("agreementUrl");
        mApplyId = getIntent().getIntExtra("applyId", -1);
        mCertificateType = getIntent().getStringExtra("certificateType");
        //获取用户id
        LoginStateBean loginInfoBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginInfoBean != null) {
            mUserid = loginInfoBean.getUserId();
        }
        requestInterface = RetrofitUtils.getRetrofitRequestInterface();
        setWebViewInfo(pdfUrl);

    }
    private void setWebViewInfo(String pdfUrl){

        WebSettings settings = mWebView.getSettings();
        // Wide viewport together with overview mode scales the page to fit the screen width; zoom
        // settings below let the user enlarge it.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);

        mWebView.loadUrl(pdfUrl);
        // Every link followed inside the page loads in this same WebView; returning true tells the
        // WebView the navigation was handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Receiving the page title is taken as a successful load and reported through
                // netWorkState.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }
        };
        mWebView.setWebChromeClient(webChromeClient);

        mIvSignAgreementBack.setOnClickListener(v -> finish());

        mTvSignAgreementNext.setOnClickListener(v -> {
            // Both branches send the same request with the same arguments and differ only in the
            // activity opened on success.
            if (mCertificateType.contains("台湾")) {
                requestInterface.getSignAgreementNextInfo(mUserid, mApplyId).enqueue(new ExtedRetrofitCallback<SignAgreementResultBean>() {
                    @Override
                    public void responseSuccess(SignAgreementResultBean resultBean) {
                        // A null result does nothing; a failed one only shows the server message
                        // and keeps the user on this page.
                        if (resultBean != null) {
                            if (resultBean.isSuccess() == true) {
                                ToastUtils.show(resultBean.getMes());
                                Intent intent = new Intent();
                                // cardID and cardName are copied from this activity's own
                                // launching intent, not from the response.
                                intent.putExtra("cardID", getIntent().getStringExtra("cardID"));
                                intent.putExtra("cardName", getIntent().getStringExtra("cardName"));
                                intent.putExtra("applyId", mApplyId);
                                intent.setClass(SignAgreementActivity.this, TaiWanInductionSubmitActivity.class);
                                // Request code 5999 is matched in onActivityResult to detect the
                                // submit screen's outcome.
                                startActivityForResult(intent, 5999);
                            } else {
                                ToastUtils.show(resultBean.getMes());
                            }
                        }
                    }
                    @Override
                    public Class getClazz() {
                        return SignAgreementResultBean.class;
                    }
                });
            } else {
                requestInterface.getSignAgreementNextInfo(mUserid, mApplyId).enqueue(new ExtedRetrofitCallback<SignAgreementResultBean>() {
                    @Override
                    public void responseSuccess(SignAgreementResultBean resultBean) {
                        if (resultBean != null) {
                            if (resultBean.isSuccess() == true) {
                                ToastUtils.show(resultBean.getMes());
                                Intent intent = new Intent();
                                intent.putExtra("cardID", getIntent().getStringExtra("cardID"));
                                intent.putExtra("cardName", getIntent().getStringExtra("cardName"));
                                intent.putExtra("applyId", mApplyId);
                                // Any certificate type without "台湾" ends up here.
                                intent.setClass(SignAgreementActivity.this, InductionApplySubmitActivity.class);
                                startActivityForResult(intent, 5999);
                            } else {
                                ToastUtils.show(resultBean.getMes());
                            }
                        }
                    }

                    @Override
                    public Class getClazz() {
                        return SignAgreementResultBean.class;
                    }
                });
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 4000 from request 5999 closes this screen: e.g. the submit screen finishing
        // with 4000 makes this one finish with 6001, while any other result leaves the agreement
        // page open.
        if (requestCode == 5999 && resultCode == 4000) {
            setResult(6001);
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroy so its resources are released with
            // the activity.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
