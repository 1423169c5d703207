/*
 * Collects the document photos for an onboarding application, uploads the newly picked ones to
 * Alibaba Cloud OSS and submits the full file list to the server. initAction reads the launch
 * extras, sets up one horizontal list per document category and calls getEditInductionDetail,
 * which loads files already on the application into the old lists and shows them. Pictures from
 * the camera or gallery arrive in onActivityResult, which appends them to the new list chosen by
 * photoType. The next button runs getAllInductionFile, which validates and merges the new lists
 * and then calls postIDCardPhotoData. That method fetches an STS token, uploads on a pool thread,
 * builds jsonArray from the uploaded and old entries, and ends with postServerInductionFile, which
 * submits the array and opens the agreement screen.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.adapter.ConstructionBankCardAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionDegresAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionIDCardAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionMedicalAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionProfileAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionproveAdapter;
import com.obvator.bqfang.ui.induction.adapter.PhotocopyCertificateAdapter;
import com.obvator.bqfang.ui.induction.model.AliStsTokenBean;
import com.obvator.bqfang.ui.induction.model.ApplyDetailBean;
import com.obvator.bqfang.ui.induction.model.InductionFileBean;
import com.obvator.bqfang.ui.induction.model.InductionRecordBean;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.ActionSheetDialog;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.GlideEngine;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.ThreadPoolManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two lists per document category. A new list holds local file paths picked on this screen,
 * which must be uploaded before submitting. An old list holds server URLs loaded from the existing
 * application, which are resubmitted unchanged. Validation counts both lists of a category, and
 * the submitted files array joins the uploaded new entries with the old ones, new entries first.
 */
public class AddCertificateInfoActivity extends BaseActivity {

    private static final String TAG = "AddCertificateInfo";
    /**
     * Front slot of the ID area. It and mIvIdCardReverse show the last loaded or picked ID
     * entries, chosen by list size in the switch blocks below, with a circular transform and the
     * icon_touxiang placeholder.
     */
    @BindView(R.id.iv_id_card_positive)
    ImageView mIvIdCardPositive;
    @BindView(R.id.tv_add_positive)
    TextView mTvAddPositive;
    @BindView(R.id.iv_id_card_reverse)
    ImageView mIvIdCardReverse;
    @BindView(R.id.tv_add_reverse)
    TextView mTvAddReverse;
    /**
     * Tapping this text sets photoType to 7, so the picked pictures go into iDCardphotoPathLsit
     * with a type string that depends on mCertificateType.
     */
    @BindView(R.id.tv_add_id_card)
    TextView mTvAddIdCard;
    @BindView(R.id.fl_id_card_positive)
    FrameLayout mFlIdCardPositive;
    @BindView(R.id.fl_id_card_positive_reverse)
    FrameLayout mFlIdCardPositiveReverse;
    @BindView(R.id.tv_add_degree_certificate)
    TextView mTvAddDegreeCertificate;
    @BindView(R.id.tv_add_profile_picture)
    TextView mTvAddProfilePicture;
    @BindView(R.id.tv_add_medical_report)
    TextView mTvAddMedicalReport;
    @BindView(R.id.ry_induction_degree_certificate)
    RecyclerView mRyInductionDegreeCertificate;
    @BindView(R.id.ry_profile_picture)
    RecyclerView mRyProfilePicture;
    @BindView(R.id.ry_medical_picture)
    RecyclerView mRyMedicalPicture;
    @BindView(R.id.ly_add_house_prove)
    LinearLayout mLyAddHouseProve;
    @BindView(R.id.tv_add_house_prove)
    TextView mTvAddHouseProve;
    @BindView(R.id.ry_house_prove)
    RecyclerView mRyHouseProve;
    @BindView(R.id.tv_add_photocopy_certificate)
    TextView mTvAddPhotocopyCertificate;
    @BindView(R.id.ry_photocopy_certificate)
    RecyclerView mRyPhotocopyCertificate;
    @BindView(R.id.tv_add_construction_bank_card)
    TextView mTvAddConstructionBankCard;
    @BindView(R.id.ry_construction_bank_card)
    RecyclerView mRyConstructionBankCard;
    /**
     * Shows the document kind derived from mCertificateType in initAction; it is a label only and
     * takes no part in uploading.
     */
    @BindView(R.id.tv_certificate_Type)
    TextView tv_certificate_Type;
    /**
     * Starts validation and submission through getAllInductionFile.
     */
    @BindView(R.id.bt_certificate_info_next)
    Button mBtCertificateInfoNext;
    /**
     * Retrofit service used for the detail, STS token and submit calls. It is assigned in
     * initAction before getEditInductionDetail builds the first request.
     */
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Read from the certificateType extra. A value containing 台湾 makes new ID picks use the travel
     * permit type and skips the retained ID card fallback. contains is called on it directly in
     * initAction and onActivityResult, so the extra has to be present.
     */
    private String mCertificateType;
    /**
     * Local file paths of a retained ID card front and back. They come from the intent and, when
     * both are empty, from shared preferences in setCardIDImageView.
     */
    private String frontFullImageSrc; //正面图片路径
    private String backFullImageSrc;  //反面图片路径
    // OSSClient
    private OSS oss;
    /**
     * Uploads go to this endpoint (the setting bqfang.ossEndpoint, else Alibaba Cloud's Shanghai
     * one) and bucket. The keys inside the bucket are built per file in postIDCardPhotoData.
     */
    private String endpoint = System.getProperty("bqfang.ossEndpoint", "oss-cn-shanghai.aliyuncs.com");
    /**
     * Bucket that every PutObjectRequest in the upload loop targets.
     */
    private String bucketName = "grainxps";
    /**
     * These four credential parts are copied out of the STS response inside getFederationToken.
     * They keep their earlier values, null at first, when a later response does not carry status
     * 200.
     */
    private String sk;
    private String ak;
    private String token;
    private String expiration;
    /**
     * Registration id from the regId extra; it is the first segment of every upload key built in
     * postIDCardPhotoData.
     */
    private String mRegId;
    /**
     * New picks carry local paths: the picker's Android Q copy path above API level P, else the
     * compressed path. getAllInductionFile copies these lists into inductionAllFileBeanList for
     * upload; the old lists below hold server URLs instead.
     */
    private List<InductionFileBean> iDCardphotoPathLsit = new ArrayList<>();  //身份证或台胞证
    private List<InductionFileBean> degreeCertificatePhotoPathLsit = new ArrayList<>();  //学位证书
    private List<InductionFileBean> profilePhotoPathList = new ArrayList<>();   //证件照片
    private List<InductionFileBean> medicalPhotoPathList = new ArrayList<>();  //体检报告
    private List<InductionFileBean> houseProvePhotoPathList = new ArrayList<>();  //房产证明
    private List<InductionFileBean> photocopyCertificateList = new ArrayList<>();  //证件复印件
    private List<InductionFileBean> constructionBankCardList = new ArrayList<>(); //建设银行卡


    // 旧照片路径
    private List<InductionFileBean> oldIDCardphotoPathLsit = new ArrayList<>();  //身份证或台胞证
    /**
     * Old lists are filled only by getEditInductionDetail from the files already saved on the
     * application. Their URLs are copied into the submit array without uploading.
     * oldIDCardphotoPathLsit collects the ID front, ID back and travel permit entries together, in
     * server order.
     */
    private List<InductionFileBean> oldDegreeCertificatePhotoPathLsit = new ArrayList<>();  //学位证书
    private List<InductionFileBean> oldProfilePhotoPathList = new ArrayList<>();   //证件照片
    private List<InductionFileBean> oldMedicalPhotoPathList = new ArrayList<>();  //体检报告
    private List<InductionFileBean> oldProvePhotoPathList = new ArrayList<>();  //房产证明
    private List<InductionFileBean> oldPhotoCertificatePathList = new ArrayList<>();  //证件复印件
    private List<InductionFileBean> oldConstructionBankCardPathList = new ArrayList<>(); //建设银行卡


    /**
     * Rebuilt by getAllInductionFile on every submit attempt from the new lists only, in category
     * order. The upload loop walks this list and nothing else, so old entries are never uploaded
     * again.
     */
    private List<InductionFileBean> inductionAllFileBeanList; //合并后的照片路径
    private InductionDegresAdapter mInductionDegresAdapter;
    private InductionProfileAdapter mInductionProfileAdapter;
    private InductionMedicalAdapter mInductionMedicalAdapter;
    private InductionproveAdapter mhouseProveAdapter;
    private PhotocopyCertificateAdapter mPhotocopyCertificateAdapter;
    private ConstructionBankCardAdapter mConstructionBankCardAdapter;
    /**
     * Server files of the application being edited, as returned by the detail request;
     * getEditInductionDetail sorts them into the old lists by their type string.
     */
    private List<ApplyDetailBean.DataBean.FilesBean> filesBeanList;
    /**
     * Application id from the inductId extra, -1 when absent. It is sent with the detail request,
     * in the submit body as applyId, and to the agreement screen.
     */
    private int mInductId;
    /**
     * Operation type from the opType extra, -1 when absent, passed through unchanged as opType in
     * the submit body.
     */
    private int mOpType;
    private int mEditInuction;
    /**
     * Created in getAllInductionFile right after the token request is enqueued. The token, upload
     * and submit callbacks close it when the flow stops, whether by success, a failed request or
     * an upload error.
     */
    private Dialog loadingDialog;
    /**
     * Files array for the submit body. The upload worker replaces it with a fresh array at the
     * start of each run, and getServerInductionParameter reads it when the submit request is
     * built.
     */
    private JSONArray jsonArray;
    /**
     * User id from the saved user_model login object; it stays null if nothing is saved, and it is
     * sent with the detail request.
     */
    private String mUserid;
    /**
     * 为1时不显示房产证明，为2时房产证明必填
     */
    private int mWorkTYpe;
    /**
     * Created with the activity. The upload loop reads year and month from it for the key path,
     * while the timestamp part of each key comes from the current time at that upload.
     */
    private Calendar calendar = Calendar.getInstance();
    private InductionIDCardAdapter mInductionIDCardAdapter;

    @Override
    public View createView() {
        View v = LayoutInflater.from(this).inflate(R.layout.activity_add_certificate_info, null);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Reads the launch extras, configures the category lists and starts loading the existing
     * application. The order matters: the adapters must exist before the detail callback hands
     * them the old lists, and mRequestInterface and mUserid must be set before the request is
     * built.
     */
    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("添加证件信息");
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Retained ID card paths are optional here; setCardIDImageView falls back to shared
        // preferences when both are empty.
        frontFullImageSrc = getIntent().getStringExtra("frontFullImageSrc");
        backFullImageSrc = getIntent().getStringExtra("backFullImageSrc");
        mCertificateType = getIntent().getStringExtra("certificateType");
        // regId becomes the first segment of every upload key, so uploads land under a prefix per
        // registration.
        mRegId = getIntent().getStringExtra("regId");
        mInductId = getIntent().getIntExtra("inductId", -1);
        mOpType = getIntent().getIntExtra("opType", -1);
        mEditInuction = getIntent().getIntExtra("editInuction", -1);
        // workType defaults to 0, which shows the property proof section without making it
        // required.
        mWorkTYpe = getIntent().getIntExtra("workType", 0);
        // workType 1 hides both the property proof header and its list; every other value shows
        // them.
        mLyAddHouseProve.setVisibility(mWorkTYpe == 1 ? View.GONE : View.VISIBLE);
        mRyHouseProve.setVisibility(mWorkTYpe == 1 ? View.GONE : View.VISIBLE);
        // Saved login object; its user id identifies the caller in the detail request. Without it
        // mUserid remains null.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }

        /**
         * 学历证书
         */
        mInductionDegresAdapter = new InductionDegresAdapter(this);
        // Each category gets its own horizontal LinearLayoutManager. Adapters are attached later,
        // when old files load or a new picture arrives, so a list can be without an adapter until
        // then.
        LinearLayoutManager degreecertificate = new LinearLayoutManager(this);
        degreecertificate.setOrientation(RecyclerView.HORIZONTAL);
        mRyInductionDegreeCertificate.setLayoutManager(degreecertificate);
        /**
         * 证件照片
         */
        mInductionProfileAdapter = new InductionProfileAdapter(this);
        LinearLayoutManager profilepicture = new LinearLayoutManager(this);
        profilepicture.setOrientation(RecyclerView.HORIZONTAL);
        mRyProfilePicture.setLayoutManager(profilepicture);
        /**
         * 体检报告
         */
        mInductionMedicalAdapter = new InductionMedicalAdapter(this);
        LinearLayoutManager medicalreport = new LinearLayoutManager(this);
        medicalreport.setOrientation(RecyclerView.HORIZONTAL);
        mRyMedicalPicture.setLayoutManager(medicalreport);
        /**
         * 房产证明
         */
        mhouseProveAdapter = new InductionproveAdapter(this);
        LinearLayoutManager  houseprove= new LinearLayoutManager(this);
        houseprove.setOrientation(RecyclerView.HORIZONTAL);
        mRyHouseProve.setLayoutManager(houseprove);
        /**
         *证件复印件
         */
        mPhotocopyCertificateAdapter = new PhotocopyCertificateAdapter(this);
        LinearLayoutManager   photocopy= new LinearLayoutManager(this);
        photocopy.setOrientation(RecyclerView.HORIZONTAL);
        mRyPhotocopyCertificate.setLayoutManager(photocopy);
        /**
         * 建设银行卡
         */
        mConstructionBankCardAdapter = new ConstructionBankCardAdapter(this);
        LinearLayoutManager   bankcard= new LinearLayoutManager(this);
        bankcard.setOrientation(RecyclerView.HORIZONTAL);
        mRyConstructionBankCard.setLayoutManager(bankcard);
        // The label only tells travel permit from ID card; the same contains test decides the type
        // string of new ID picks in onActivityResult.
        tv_certificate_Type.setText(mCertificateType.contains("台湾") ? "台湾大陆通行证" : "身份证");
        // Called last so the adapters created above are ready when the response arrives.
        getEditInductionDetail();
    }


    /**
     * 获取入职申请详情
     */
    private void getEditInductionDetail() {
        // The request is asynchronous; nothing on this screen waits for it, and a user can pick
        // pictures before the old files arrive.
        mRequestInterface.getApplyDatailInfo(mUserid, mInductId).enqueue(new ExtedRetrofitCallback<ApplyDetailBean>() {
            @Override
            public void responseSuccess(ApplyDetailBean applyDetailBean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A response without data leaves every old list empty and attaches no adapter.
                if (applyDetailBean.getData() != null) {
                    filesBeanList = applyDetailBean.getData().getFiles();
                    // With no saved files, a regular ID card application falls back to the
                    // retained ID card photos, while a travel permit application shows nothing.
                    // Either way the return below skips the adapter setup.
                    if (filesBeanList == null || filesBeanList.size() == 0 ){
                        // 没有已上传的文件时，使用留存的身份证照片
                        if (!mCertificateType.contains("台湾")){
                            setCardIDImageView();
                        }
                        return;
                    }
                    // Sorts each server file by its type string into the matching old list. A type
                    // matching none of the nine strings is dropped, so it is not part of the
                    // resubmitted array either.
                    for (int i = 0; i < filesBeanList.size(); i++) {
                        if ("学历证书".equals(filesBeanList.get(i).getType())) {
                            // The bean keeps the server's type string and URL as they came, so the
                            // resubmitted entry is identical to the saved one.
                            InductionFileBean inductionFileBean = new InductionFileBean("学历证书", filesBeanList.get(i).getUrl());
                            oldDegreeCertificatePhotoPathLsit.add(inductionFileBean);
                        } else if ("证件照".equals(filesBeanList.get(i).getType())) {
                            InductionFileBean inductionFileBean = new InductionFileBean("证件照", filesBeanList.get(i).getUrl());
                            oldProfilePhotoPathList.add(inductionFileBean);
                        } else if ("体检报告".equals(filesBeanList.get(i).getType())) {
                            InductionFileBean inductionFileBean = new InductionFileBean("体检报告", filesBeanList.get(i).getUrl());
                            oldMedicalPhotoPathList.add(inductionFileBean);
                        } else if ("身份证正面".equals(filesBeanList.get(i).getType())) {
                            // Front, back and travel permit entries all share
                            // oldIDCardphotoPathLsit in server order, so which picture lands in
                            // which slot depends on that order.
                            InductionFileBean inductionFileBean = new InductionFileBean("身份证正面", filesBeanList.get(i).getUrl());
                            oldIDCardphotoPathLsit.add(inductionFileBean);
                        } else if ("身份证反面".equals(filesBeanList.get(i).getType())) {
                            InductionFileBean inductionFileBean = new InductionFileBean("身份证反面", filesBeanList.get(i).getUrl());
                            oldIDCardphotoPathLsit.add(inductionFileBean);
                        }  else if ("房产证明".equals(filesBeanList.get(i).getType())) {
                            InductionFileBean inductionFileBean = new InductionFileBean("房产证明", filesBeanList.get(i).getUrl());
                            oldProvePhotoPathList.add(inductionFileBean);
                        }  else if ("台湾大陆通行证".equals(filesBeanList.get(i).getType())) {
                            InductionFileBean inductionFileBean = new InductionFileBean("台湾大陆通行证", filesBeanList.get(i).getUrl());
                            oldIDCardphotoPathLsit.add(inductionFileBean);
                        } else if ("证件复印件".equals(filesBeanList.get(i).getType())) {
                            InductionFileBean inductionFileBean = new InductionFileBean("证件复印件", filesBeanList.get(i).getUrl());
                            oldPhotoCertificatePathList.add(inductionFileBean);
                        } else if ("建设银行卡".equals(filesBeanList.get(i).getType())) {
                            InductionFileBean inductionFileBean = new InductionFileBean("建设银行卡", filesBeanList.get(i).getUrl());
                            oldConstructionBankCardPathList.add(inductionFileBean);
                        }
                    }
                    // Each adapter gets its old list and is attached even when that list is empty,
                    // so every category's recycler view has an adapter after a successful load.
                    if (mInductionDegresAdapter != null) {
                        mInductionDegresAdapter.setInductionFileData(oldDegreeCertificatePhotoPathLsit);
                        mRyInductionDegreeCertificate.setAdapter(mInductionDegresAdapter);
                    }
                    if (mInductionProfileAdapter != null) {
                        mInductionProfileAdapter.setInductionFileData(oldProfilePhotoPathList);
                        mRyProfilePicture.setAdapter(mInductionProfileAdapter);
                    }
                    if (mInductionMedicalAdapter != null) {
                        mInductionMedicalAdapter.setInductionFileData(oldMedicalPhotoPathList);
                        mRyMedicalPicture.setAdapter(mInductionMedicalAdapter);
                    }
                    if (mhouseProveAdapter != null){
                        mhouseProveAdapter.setInductionFileData(oldProvePhotoPathList);
                        mRyHouseProve.setAdapter(mhouseProveAdapter);
                    }
                    if (mPhotocopyCertificateAdapter != null){
                        mPhotocopyCertificateAdapter.setPhotoCertificateFileData(oldPhotoCertificatePathList);
                        mRyPhotocopyCertificate.setAdapter(mPhotocopyCertificateAdapter);
                    }
                    if (mConstructionBankCardAdapter != null){
                        mConstructionBankCardAdapter.setConstructionBankCardData(oldConstructionBankCardPathList);
                        mRyConstructionBankCard.setAdapter(mConstructionBankCardAdapter);
                    }
                    // Shows ID entries in the two slots by list size. With 2 entries index 0 goes
                    // front and 1 back; with 3, indices 1 and 2; with 4, 2 and 3; with 5, 3 and 4,
                    // so the last two are shown. One entry fills only the front slot, and more
                    // than five change neither slot.
                    if (oldIDCardphotoPathLsit != null && oldIDCardphotoPathLsit.size() != 0) {
                        int size = oldIDCardphotoPathLsit.size();
                        switch (size) {
                            case 5:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(oldIDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(oldIDCardphotoPathLsit.get(4).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 4:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(oldIDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(oldIDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 3:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(oldIDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(oldIDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 2:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(oldIDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(oldIDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 1:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(oldIDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                break;
                        }
                    }


                }
            }

            @Override
            public Class getClazz() {
                return ApplyDetailBean.class;
            }
        });


    }


    /**
     * One handler for the add buttons of every category and the next button; the view id picks the
     * branch.
     */
    @OnClick({R.id.fl_id_card_positive, R.id.fl_id_card_positive_reverse, R.id.tv_add_id_card, R.id.tv_add_degree_certificate, R.id.tv_add_profile_picture,
             R.id.tv_add_medical_report,R.id.tv_add_house_prove,R.id.tv_add_photocopy_certificate,R.id.tv_add_construction_bank_card,R.id.bt_certificate_info_next})
    public void onclick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Each add case records a photoType code before opening the sheet, since
            // onActivityResult reads that code to decide where the picks go: 7 ID or permit, 3
            // degree, 4 ID photo, 5 medical, 6 property, 8 photocopy, 9 bank card.
            case R.id.tv_add_id_card:
                photoType = 7;
                // Both sheet items route to getFile with the number the sheet reports. The camera
                // item is added first and the album item second, matching getFile's 1 and 2.
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getFile(which);
                                    }
                                }).addSheetItem("从相册选择照片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getFile(which);
                            }
                        }).show();
                break;
            // Degree certificates use code 3. Unlike most categories, an empty degree list does
            // not block submission in getAllInductionFile.
            case R.id.tv_add_degree_certificate:
                photoType = 3;
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getFile(which);
                                    }
                                }).addSheetItem("从相册选择照片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getFile(which);
                            }
                        }).show();
                break;
            // ID photos use code 4; at least one new or old ID photo is required before
            // submitting.
            case R.id.tv_add_profile_picture:
                photoType = 4;
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getFile(which);
                                    }
                                }).addSheetItem("从相册选择照片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getFile(which);
                            }
                        }).show();
                break;
            // Medical reports use code 5; at least one new or old report is required before
            // submitting.
            case R.id.tv_add_medical_report:
                photoType = 5;
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getFile(which);
                                    }
                                }).addSheetItem("从相册选择照片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getFile(which);
                            }
                        }).show();
                break;
            // Property proof uses code 6; the section is visible unless workType is 1, and it is
            // required only for workType 2.
            case R.id.tv_add_house_prove:
                photoType = 6;
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getFile(which);
                                    }
                                }).addSheetItem("从相册选择照片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getFile(which);
                            }
                        }).show();
                break;
            // Photocopies use code 8; they are required for every workType once the earlier checks
            // pass.
            case R.id.tv_add_photocopy_certificate:
                photoType = 8;
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getFile(which);
                                    }
                                }).addSheetItem("从相册选择照片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getFile(which);
                            }
                        }).show();
                break;
            // Bank card pictures use code 9; at least one new or old picture is required.
            case R.id.tv_add_construction_bank_card:
                photoType = 9;
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getFile(which);
                                    }
                                }).addSheetItem("从相册选择照片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getFile(which);
                            }
                        }).show();
                break;
            // Validates and submits; the token request, uploads and submit run asynchronously
            // after this returns.
            case R.id.bt_certificate_info_next:
                getAllInductionFile();
                break;

        }
    }

    /**
     * Maps the sheet's item number to a source: 1 opens the camera and 2 the gallery; any other
     * value does nothing.
     */
    private void getFile(int which) {
        switch (which) {
            case 1://拍照
                takePic();
                break;
            case 2://相册
                gallery();
                break;
        }
    }

    /**
     * Opens the gallery for images with up to 10 selections and compression on; the selection
     * comes back to onActivityResult with request code 190. Cropping is switched off by
     * enableCrop(false).
     */
    private void gallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .maxSelectNum(10)
                .cutOutQuality(10)// 裁剪输出质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(190);

    }

    /**
     * Same options as gallery, but opens the camera; its result arrives with request code 180 and
     * goes through the same per-category handling.
     */
    private void takePic() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .maxSelectNum(10)
                .cutOutQuality(10)// 裁剪输出质量
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(180);
    }

    /**
     * Category of the current pick, set by onclick before the sheet opens and read when the result
     * returns. It lives only in memory, so an activity recreated while the picker is open starts
     * at 0, and the returned pictures match no branch.
     */
    private int photoType;


    /**
     * Handles picker results. Each LocalMedia is wrapped with its category's type string and the
     * path valid for the running API level, appended to that category's new list and displayed.
     * Request code 190 is the gallery and 180 the camera; both branches do the same work.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 6001 from any child makes this screen return 6003 to its caller and finish;
        // the request code checks below still run for the same call.
        if (resultCode == 6001) {
            setResult(6003);
            finish();
        }
        // Gallery result: the selection can hold up to 10 pictures, each handled in turn with the
        // same photoType.
        if (requestCode == 190) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each picture is appended and the view refreshed once per picture, so for ID picks
            // the slots end in the state after the last one.
            for (LocalMedia localMedia : selectList) {
                // Codes 1 and 2 type the pick explicitly as ID front or back; code 7 below types
                // it by certificate type instead.
                if (photoType == 1) { //身份证正面
                    // API levels above P, that is Android 10 and up, use the picker's Android Q
                    // copy path; older levels use the compressed path produced by compress(true).
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("身份证正面", localMedia.getAndroidQToPath());
                        iDCardphotoPathLsit.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("身份证正面", localMedia.getCompressPath());
                        iDCardphotoPathLsit.add(inductionFileBean);
                    }

                    // Same slot rule as for the old ID list: the last two entries fill front and
                    // back for sizes 2 to 5. Example: a retained front and back plus one new pick
                    // give size 3, so index 1, the retained back, shows in front and index 2, the
                    // new pick, shows in back.
                    int size = iDCardphotoPathLsit.size();
                    switch (size) {
                        case 5:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(3).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(4).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 4:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(2).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(3).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 3:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(1).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(2).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 2:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(0).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(1).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 1:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(0).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);

                            break;
                    }
                } else if (photoType == 2) { //身份证反面
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("身份证反面", localMedia.getAndroidQToPath());
                        iDCardphotoPathLsit.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("身份证反面", localMedia.getCompressPath());
                        iDCardphotoPathLsit.add(inductionFileBean);
                    }
                    int size = iDCardphotoPathLsit.size();
                    switch (size) {
                        case 5:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(3).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(4).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 4:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(2).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(3).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 3:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(1).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(2).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 2:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(0).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(1).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 1:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(0).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);

                            break;
                    }
                } else if (photoType == 7) { //身份证或台胞证
                    // Travel permit applications store new ID picks as 台湾大陆通行证; the display switch
                    // that follows is the same as for the other ID codes.
                    if (mCertificateType.contains("台湾")) { //台胞证
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            InductionFileBean inductionFileBean = new InductionFileBean("台湾大陆通行证", localMedia.getAndroidQToPath());
                            iDCardphotoPathLsit.add(inductionFileBean);
                        } else {
                            InductionFileBean inductionFileBean = new InductionFileBean("台湾大陆通行证", localMedia.getCompressPath());
                            iDCardphotoPathLsit.add(inductionFileBean);
                        }
                        int size = iDCardphotoPathLsit.size();
                        switch (size) {
                            case 5:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(4).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 4:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 3:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 2:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 1:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);

                                break;
                        }
                    } else {
                        // Regular ID picks are stored as 身份证, a type separate from the front and
                        // back types used for loaded and retained photos.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            InductionFileBean inductionFileBean = new InductionFileBean("身份证", localMedia.getAndroidQToPath());
                            iDCardphotoPathLsit.add(inductionFileBean);
                        } else {
                            InductionFileBean inductionFileBean = new InductionFileBean("身份证", localMedia.getCompressPath());
                            iDCardphotoPathLsit.add(inductionFileBean);
                        }
                        int size = iDCardphotoPathLsit.size();
                        switch (size) {
                            case 5:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(4).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 4:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 3:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 2:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 1:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);

                                break;
                        }
                    }

                } else if (photoType == 3) { //学位证书
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        // The degree pick uses 学历证书, the same string getEditInductionDetail sorts
                        // by, so after submission a reload puts it back into the degree category.
                        InductionFileBean inductionFileBean = new InductionFileBean("学历证书", localMedia.getAndroidQToPath());
                        degreeCertificatePhotoPathLsit.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("学历证书", localMedia.getCompressPath());
                        degreeCertificatePhotoPathLsit.add(inductionFileBean);
                    }

                    // Hands the adapter the whole new list and reattaches it after every picture,
                    // which refreshes the row; the other categories below follow the same pattern.
                    mInductionDegresAdapter.setInductionFileData(degreeCertificatePhotoPathLsit);
                    mRyInductionDegreeCertificate.setAdapter(mInductionDegresAdapter);
                } else if (photoType == 4) { //证件照
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("证件照", localMedia.getAndroidQToPath());
                        profilePhotoPathList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("证件照", localMedia.getCompressPath());
                        profilePhotoPathList.add(inductionFileBean);
                    }


                    mInductionProfileAdapter.setInductionFileData(profilePhotoPathList);
                    mRyProfilePicture.setAdapter(mInductionProfileAdapter);
                } else if (photoType == 5) { //体检报告
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("体检报告", localMedia.getAndroidQToPath());
                        medicalPhotoPathList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("体检报告", localMedia.getCompressPath());
                        medicalPhotoPathList.add(inductionFileBean);
                    }

                    mInductionMedicalAdapter.setInductionFileData(medicalPhotoPathList);
                    mRyMedicalPicture.setAdapter(mInductionMedicalAdapter);
                } else if (photoType == 6) { //房产证明
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("房产证明", localMedia.getAndroidQToPath());
                        houseProvePhotoPathList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("房产证明", localMedia.getCompressPath());
                        houseProvePhotoPathList.add(inductionFileBean);
                    }

                    // New property proof shows in the list here even when workType is 0, but
                    // getAllInductionFile merges it for upload only when workType is 2.
                    mhouseProveAdapter.setInductionFileData(houseProvePhotoPathList);
                    mRyHouseProve.setAdapter(mhouseProveAdapter);
                } else if (photoType ==8){ //证件复印件
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("证件复印件", localMedia.getAndroidQToPath());
                        photocopyCertificateList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("证件复印件", localMedia.getCompressPath());
                        photocopyCertificateList.add(inductionFileBean);
                    }

                    mPhotocopyCertificateAdapter.setPhotoCertificateFileData(photocopyCertificateList);
                    mRyPhotocopyCertificate.setAdapter(mPhotocopyCertificateAdapter);
                } else if (photoType ==9){ //建设银行卡
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("建设银行卡", localMedia.getAndroidQToPath());
                        constructionBankCardList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("建设银行卡", localMedia.getCompressPath());
                        constructionBankCardList.add(inductionFileBean);
                    }

                    mConstructionBankCardAdapter.setConstructionBankCardData(constructionBankCardList);
                    mRyConstructionBankCard.setAdapter(mConstructionBankCardAdapter);
                }
            }
        } else if (requestCode == 180) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Camera result, routed by photoType exactly like the gallery branch above.
            for (LocalMedia localMedia : selectList) {
                if (photoType == 1) { //身份证正面
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("身份证正面", localMedia.getAndroidQToPath());
                        iDCardphotoPathLsit.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("身份证正面", localMedia.getCompressPath());
                        iDCardphotoPathLsit.add(inductionFileBean);
                    }

                    int size = iDCardphotoPathLsit.size();
                    switch (size) {
                        case 5:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(3).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(4).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 4:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(2).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(3).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 3:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(1).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(2).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 2:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(0).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(1).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 1:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(0).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);

                            break;
                    }
                } else if (photoType == 2) { //身份证反面
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("身份证反面", localMedia.getAndroidQToPath());
                        iDCardphotoPathLsit.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("身份证反面", localMedia.getCompressPath());
                        iDCardphotoPathLsit.add(inductionFileBean);
                    }


                    int size = iDCardphotoPathLsit.size();
                    switch (size) {
                        case 5:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(3).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(4).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 4:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(2).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(3).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 3:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(1).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(2).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 2:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(0).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(1).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardReverse);
                            break;
                        case 1:
                            Glide.with(AddCertificateInfoActivity.this)
                                    .load(iDCardphotoPathLsit.get(0).getFilePath())
                                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                    .into(mIvIdCardPositive);

                            break;
                    }
                } else if (photoType == 7) { //身份证或台胞证
                    if (mCertificateType.contains("台湾")) { //台胞证
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            InductionFileBean inductionFileBean = new InductionFileBean("台湾大陆通行证", localMedia.getAndroidQToPath());
                            iDCardphotoPathLsit.add(inductionFileBean);
                        } else {
                            InductionFileBean inductionFileBean = new InductionFileBean("台湾大陆通行证", localMedia.getCompressPath());
                            iDCardphotoPathLsit.add(inductionFileBean);
                        }
                        int size = iDCardphotoPathLsit.size();
                        switch (size) {
                            case 5:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(4).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 4:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 3:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 2:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 1:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);

                                break;
                        }
                    } else {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            InductionFileBean inductionFileBean = new InductionFileBean("身份证", localMedia.getAndroidQToPath());
                            iDCardphotoPathLsit.add(inductionFileBean);
                        } else {
                            InductionFileBean inductionFileBean = new InductionFileBean("身份证", localMedia.getCompressPath());
                            iDCardphotoPathLsit.add(inductionFileBean);
                        }
                        int size = iDCardphotoPathLsit.size();
                        switch (size) {
                            case 5:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(4).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 4:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(3).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 3:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(2).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 2:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(1).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardReverse);
                                break;
                            case 1:
                                Glide.with(AddCertificateInfoActivity.this)
                                        .load(iDCardphotoPathLsit.get(0).getFilePath())
                                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                                        .into(mIvIdCardPositive);

                                break;
                        }
                    }

                } else if (photoType == 3) { //学位证书
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("学历证书", localMedia.getAndroidQToPath());
                        degreeCertificatePhotoPathLsit.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("学历证书", localMedia.getCompressPath());
                        degreeCertificatePhotoPathLsit.add(inductionFileBean);
                    }

                    // Same degree handling as the gallery branch; the type string 学历证书 again
                    // matches what the detail loader expects.
                    mInductionDegresAdapter.setInductionFileData(degreeCertificatePhotoPathLsit);
                    mRyInductionDegreeCertificate.setAdapter(mInductionDegresAdapter);
                } else if (photoType == 4) { //证件照
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("证件照", localMedia.getAndroidQToPath());
                        profilePhotoPathList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("证件照", localMedia.getCompressPath());
                        profilePhotoPathList.add(inductionFileBean);
                    }


                    mInductionProfileAdapter.setInductionFileData(profilePhotoPathList);
                    mRyProfilePicture.setAdapter(mInductionProfileAdapter);
                } else if (photoType == 5) { //体检报告
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("体检报告", localMedia.getAndroidQToPath());
                        medicalPhotoPathList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("体检报告", localMedia.getCompressPath());
                        medicalPhotoPathList.add(inductionFileBean);
                    }


                    mInductionMedicalAdapter.setInductionFileData(medicalPhotoPathList);
                    mRyMedicalPicture.setAdapter(mInductionMedicalAdapter);
                } else if (photoType == 6) { //房产证明
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("房产证明", localMedia.getAndroidQToPath());
                        houseProvePhotoPathList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("房产证明", localMedia.getCompressPath());
                        houseProvePhotoPathList.add(inductionFileBean);
                    }


                    mhouseProveAdapter.setInductionFileData(houseProvePhotoPathList);
                    mRyHouseProve.setAdapter(mhouseProveAdapter);
                } else if (photoType == 8){ //证件复印件
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("证件复印件", localMedia.getAndroidQToPath());
                        photocopyCertificateList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("证件复印件", localMedia.getCompressPath());
                        photocopyCertificateList.add(inductionFileBean);
                    }


                    mPhotocopyCertificateAdapter.setPhotoCertificateFileData(photocopyCertificateList);
                    mRyPhotocopyCertificate.setAdapter(mPhotocopyCertificateAdapter);
                } else if (photoType ==9){ //建设银行卡
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        InductionFileBean inductionFileBean = new InductionFileBean("建设银行卡", localMedia.getAndroidQToPath());
                        constructionBankCardList.add(inductionFileBean);
                    } else {
                        InductionFileBean inductionFileBean = new InductionFileBean("建设银行卡", localMedia.getCompressPath());
                        constructionBankCardList.add(inductionFileBean);
                    }

                    mConstructionBankCardAdapter.setConstructionBankCardData(constructionBankCardList);
                    mRyConstructionBankCard.setAdapter(mConstructionBankCardAdapter);
                }
            }
        }
    }


    /**
     * Uploads the merged new files and builds the submit array. An STS token is requested first;
     * on success a credential provider wraps it, and the work runs on a pool thread: one blocking
     * putObject per file, then the old entries are appended, then postServerInductionFile.
     * getAllInductionFile must have built inductionAllFileBeanList before this is called.
     */
    private void postIDCardPhotoData() {
        mRequestInterface.getAliStsToken().enqueue(new ExtedRetrofitCallback<AliStsTokenBean>() {
            @Override
            public void responseSuccess(AliStsTokenBean aliStsTokenBean) {
                // A response without data stops here with the dialog closed; no upload starts.
                if (aliStsTokenBean.getData() != null) {
                    // The provider returns credentials taken from this one token response whenever
                    // getFederationToken is called; it issues no new token request of its own.
                    OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                        @Override
                        public OSSFederationToken getFederationToken() throws ClientException {
                            // 从STS返回的数据中取出ak、sk、token
                            AliStsTokenBean.DataBean data = aliStsTokenBean.getData();
                            // Only status 200 refreshes ak, sk, token and expiration. Any other
                            // status shows the server message, and the token is then built from
                            // the values the fields already hold, null if none were stored before.
                            if (data.getStatusCode() == 200) {
                                ak = data.getAccessKeyId();
                                sk = data.getAccessKeySecret();
                                token = data.getSecurityToken();
                                expiration = data.getExpiration();
                            } else {
                                ToastUtils.show(aliStsTokenBean.getMes());
                            }
                            // 将ak，sk，token等信息构造成OSSFederationToken对象返回
                            return new OSSFederationToken(ak, sk, token, expiration);
                        }
                    };
                    // The uploads block while they run, so they go to the shared pool instead of
                    // the calling thread; everything up to the submit call happens inside this
                    // Runnable.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // A fresh client per run, bound to endpoint and to the provider built
                            // for this token response.
                            oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
                            Log.i(TAG, "run: inductionAllFileBeanList=" + inductionAllFileBeanList.size());
                            if (inductionAllFileBeanList != null) {
                                // A new array on each run, so a retry after a failed attempt
                                // starts without entries left over from it.
                                jsonArray = new JSONArray();

                                for (int i = 0; i < inductionAllFileBeanList.size(); i++) {
                                    // Calendar.MONTH counts from 0, hence the +1: January (0)
                                    // becomes 1 and December (11) becomes 12, written without a
                                    // leading zero.
                                    int year = calendar.get(Calendar.YEAR); //年
                                    int month = calendar.get(Calendar.MONTH) + 1; //月
                                    // The file name part is the current time to the millisecond in
                                    // yyyyMMddHHmmssSSS form, 17 digits, taken separately for each
                                    // file.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                                    String dateRecord = sdf.format(new Date(System.currentTimeMillis()));
                                    // Key shape: mRegId, the fixed emp/induction segment, year,
                                    // month and timestamp. Example: regId R1 in March gives
                                    // R1/emp/induction/<year>/3/<17-digit timestamp>.jpg. The .jpg
                                    // suffix is fixed whatever the picked file's format.
                                    String filePath = mRegId + "/emp/induction/"+year+"/"+month+"/"+ dateRecord + ".jpg";
                                    // The upload reads the file from the local path stored in the
                                    // bean.
                                    PutObjectRequest put = new PutObjectRequest(bucketName, filePath, inductionAllFileBeanList.get(i).getFilePath());
                                    try {
                                        // Blocking call, so files go up one at a time in list
                                        // order, and entries join jsonArray in that same order.
                                        PutObjectResult putResult = oss.putObject(put);
                                        JSONObject jsonObject = new JSONObject();

                                        // The entry keeps the category's type string, the same
                                        // strings getEditInductionDetail sorts by when the
                                        // application is loaded again.
                                        jsonObject.put("type", inductionAllFileBeanList.get(i).getFileType());
                                        // The submitted URL joins a fixed public prefix with the
                                        // same key used for the upload, so it addresses the object
                                        // just stored.
                                        jsonObject.put("url", "https://customerfile.example/" + filePath);
                                        jsonArray.put(jsonObject);

                                        Log.d("PutObject-obj", "UploadSuccess");
                                        Log.d("ETag-obj", putResult.getETag());
                                        Log.d("RequestId-obj", putResult.getRequestId());


                                    } catch (Exception e) {
                                        // Any failure, from the upload or from building the JSON,
                                        // stops the submission: nothing is submitted, the loading
                                        // dialog closes and the user is told, so a retry can
                                        // send every picked file.
                                        e.printStackTrace();
                                        ToastUtils.show("证件上传失败，请重试");
                                        DialogLogingUtil.closeDialog(loadingDialog);
                                        return;
                                    }
                                }

                                //身份证或台胞证
                                if (oldIDCardphotoPathLsit != null && oldIDCardphotoPathLsit.size() != 0) {
                                    // Old entries go in after all uploads, category by category,
                                    // with their existing URLs. A JSONException on one old entry
                                    // only skips that entry, unlike the upload loop, which aborts
                                    // the whole run.
                                    for (int i = 0; i < oldIDCardphotoPathLsit.size(); i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("type", oldIDCardphotoPathLsit.get(i).getFileType());
                                            jsonObject.put("url", oldIDCardphotoPathLsit.get(i).getFilePath());
                                            jsonArray.put(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                //学位证
                                if (oldDegreeCertificatePhotoPathLsit != null && oldDegreeCertificatePhotoPathLsit.size() != 0) {
                                    // Old degree entries are resubmitted even though the degree
                                    // category is optional.
                                    for (int i = 0; i < oldDegreeCertificatePhotoPathLsit.size(); i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("type", oldDegreeCertificatePhotoPathLsit.get(i).getFileType());
                                            jsonObject.put("url", oldDegreeCertificatePhotoPathLsit.get(i).getFilePath());
                                            jsonArray.put(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                //证件照
                                if (oldProfilePhotoPathList != null && oldProfilePhotoPathList.size() != 0) {
                                    for (int i = 0; i < oldProfilePhotoPathList.size(); i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("type", oldProfilePhotoPathList.get(i).getFileType());
                                            jsonObject.put("url", oldProfilePhotoPathList.get(i).getFilePath());
                                            jsonArray.put(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                //体检报告
                                if (oldMedicalPhotoPathList != null && oldMedicalPhotoPathList.size() != 0) {
                                    for (int i = 0; i < oldMedicalPhotoPathList.size(); i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("type", oldMedicalPhotoPathList.get(i).getFileType());
                                            jsonObject.put("url", oldMedicalPhotoPathList.get(i).getFilePath());
                                            jsonArray.put(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                //房产证明
                                if (oldProvePhotoPathList != null && oldProvePhotoPathList.size() != 0){
                                    // Old property proof is resubmitted whatever mWorkTYpe is,
                                    // while new property picks are merged only for workType 2.
                                    for (int i = 0; i < oldProvePhotoPathList.size(); i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("type", oldProvePhotoPathList.get(i).getFileType());
                                            jsonObject.put("url", oldProvePhotoPathList.get(i).getFilePath());
                                            jsonArray.put(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                //证件复印件
                                if (oldPhotoCertificatePathList != null && oldPhotoCertificatePathList.size() != 0){
                                    for (int i = 0; i < oldPhotoCertificatePathList.size(); i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("type", oldPhotoCertificatePathList.get(i).getFileType());
                                            jsonObject.put("url", oldPhotoCertificatePathList.get(i).getFilePath());
                                            jsonArray.put(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                //建设银行卡
                                if (oldConstructionBankCardPathList != null && oldConstructionBankCardPathList.size() != 0){
                                    // Old bank card entries close the array; their position after
                                    // all uploaded entries follows from the order of these blocks.
                                    for (int i = 0; i < oldConstructionBankCardPathList.size(); i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("type", oldConstructionBankCardPathList.get(i).getFileType());
                                            jsonObject.put("url", oldConstructionBankCardPathList.get(i).getFilePath());
                                            jsonArray.put(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // Submission starts only after every upload has succeeded and
                                // every old entry has been processed, because the submit body
                                // reads the finished array.
                                postServerInductionFile();
                            } else {
                                // With no merged list nothing is uploaded or submitted, and the
                                // dialog closes.
                                ToastUtils.show("入职文件为空");
                                DialogLogingUtil.closeDialog(loadingDialog);
                            }
                        }
                    });
                } else {
                    DialogLogingUtil.closeDialog(loadingDialog);
                }
            }

            @Override
            public void responseError() {
                // The base callback handles the failed token request before the dialog is closed
                // here.
                super.responseError();
                // A failed token request is shown as a toast and closes the loading dialog. No
                // upload and no submit follow it.
                Log.i(TAG, "responseError: 签名获取失败");
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return AliStsTokenBean.class;
            }
        });
    }

    /**
     * 提交入职申请
     */
    private void postServerInductionFile() {
        // Serializes the body from jsonArray as it stands after the upload run finished.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getServerInductionParameter());
        // Enqueued, so the response arrives through the callback below rather than on the upload
        // worker.
        mRequestInterface.postServerInducviewFile(reuqestBody).enqueue(new ExtedRetrofitCallback<InductionRecordBean>() {
            @Override
            public void responseSuccess(InductionRecordBean mInductionRecordBean) {
                // The dialog closes first, so it is gone whether or not the submission succeeded.
                DialogLogingUtil.closeDialog(loadingDialog);
                // Only a non-null response whose isSuccess is true moves on; any other response
                // just closes the dialog and the user stays on this screen with every list kept.
                if (mInductionRecordBean != null && mInductionRecordBean.isSuccess()) {
                    ToastUtils.show(mInductionRecordBean.getMes());
                    Intent intent = new Intent();
                    // Passes through the card id and name this screen was started with, plus the
                    // agreement URL the server returned in ext and the application id.
                    intent.putExtra("cardID", getIntent().getStringExtra("cardID"));
                    intent.putExtra("cardName", getIntent().getStringExtra("cardName"));
                    intent.putExtra("agreementUrl", mInductionRecordBean.getExt());
                    intent.putExtra("applyId", mInductId);
                    intent.putExtra("certificateType", mCertificateType);
                    intent.setClass(AddCertificateInfoActivity.this, SignAgreementActivity.class);
                    // Request code 6002; this screen stays under the agreement screen, and a
                    // result code of 6001 coming back makes onActivityResult report 6003 and
                    // finish this one.
                    startActivityForResult(intent, 6002);
                }
            }


            @Override
            public void getRequestErrorBaseJsonBean(BaseJsonBean baseJsonBean) {
                super.getRequestErrorBaseJsonBean(baseJsonBean);
                DialogLogingUtil.closeDialog(loadingDialog);
                //创建提示弹窗Dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(AddCertificateInfoActivity.this);
                // The dialog's layout is inflated separately so its title and both buttons can be
                // wired here.
                View view = LayoutInflater.from(AddCertificateInfoActivity.this).inflate(R.layout.upload_induction_file_dialog, null, false);
                TextView textview = view.findViewById(R.id.tv_dialog_title);
                textview.setText(baseJsonBean.getMes());
                builder.setView(view);
                builder.setCancelable(true);
                // builder.show() returns the dialog, kept final so the cancel handler can dismiss
                // it.
                final AlertDialog dialog = builder.show();
                view.findViewById(R.id.tv_dialog_sure).setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(AddCertificateInfoActivity.this, InductionInterviewActivity.class);
                    startActivity(intent);
                    AddCertificateInfoActivity.this.finish();
                });
                view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }

            @Override
            public Class getClazz() {
                return InductionRecordBean.class;
            }
        });

    }


    /**
     * 身份证留存信息
     */
    private void setCardIDImageView() {
        // Fallback when the application has no saved files: shows the retained ID card front and
        // back and adds both to the new ID list, so they are uploaded like fresh picks. Intent
        // paths take priority; shared preferences are read only when both intent paths are empty.
        if (TextUtils.isEmpty(frontFullImageSrc) && TextUtils.isEmpty(backFullImageSrc)) {
            frontFullImageSrc = (String) SharedPreferencesUtil.getParam(AddCertificateInfoActivity.this, "frontFullImageSrc", "");
            backFullImageSrc = (String) SharedPreferencesUtil.getParam(AddCertificateInfoActivity.this, "backFullImageSrc", "");
            // Nothing retained anywhere: only a toast, and the ID list stays empty, so validation
            // will ask for an ID picture.
            if (TextUtils.isEmpty(frontFullImageSrc) && TextUtils.isEmpty(backFullImageSrc)) {
                ToastUtils.show("未获取到身份证照片");
            } else {
                // Decodes both files into Bitmaps for display; the list entries keep the file
                // paths, which is what the upload reads.
                Bitmap frontFullBitmap = BitmapFactory.decodeFile(frontFullImageSrc);
                Bitmap backFullImageSrcBitmap = BitmapFactory.decodeFile(backFullImageSrc);
                // Front is added before back, so with no other ID picks the slot rule later maps
                // index 0 to the front slot and index 1 to the back slot.
                iDCardphotoPathLsit.add(new InductionFileBean("身份证正面", frontFullImageSrc));
                iDCardphotoPathLsit.add(new InductionFileBean("身份证反面", backFullImageSrc));
                Glide.with(this).load(frontFullBitmap)
                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                        .into(mIvIdCardPositive);
                Glide.with(this).load(backFullImageSrcBitmap)
                        .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                        .into(mIvIdCardReverse);
            }
        } else {

            // Intent paths present: same display and list entries as the fallback, without reading
            // shared preferences.
            Bitmap frontFullBitmap = BitmapFactory.decodeFile(frontFullImageSrc);
            Bitmap backFullImageSrcBitmap = BitmapFactory.decodeFile(backFullImageSrc);
            iDCardphotoPathLsit.add(new InductionFileBean("身份证正面", frontFullImageSrc));
            iDCardphotoPathLsit.add(new InductionFileBean("身份证反面", backFullImageSrc));
            Glide.with(this).load(frontFullBitmap)
                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                    .into(mIvIdCardPositive);
            Glide.with(this).load(backFullImageSrcBitmap)
                    .apply(new RequestOptions().transform(new GlideCircularTransform(AddCertificateInfoActivity.this)).placeholder(R.drawable.icon_touxiang))
                    .into(mIvIdCardReverse);
        }
    }


    /**
     * Builds the submit body. jsonArray must already hold the files; postIDCardPhotoData ensures
     * that by calling the submit only after the array is complete. A JSONException is only
     * printed, and the returned object holds whatever was put before it.
     */
    private JSONObject getServerInductionParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            // comCharId is sent as an empty string on every submission.
            jsonObject.put("comCharId", "");
            jsonObject.put("applyId", mInductId);
            jsonObject.put("opType", mOpType);
            jsonObject.put("files", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 获取所有入职所需要的文件
     */
    private void getAllInductionFile() {
        // Checks each required category against new plus old counts and stops at the first empty
        // one with a toast. Example: one old ID photo and no new ones give 1 and pass. Required:
        // ID or permit, ID photo, bank card, medical report, property proof when mWorkTYpe is 2,
        // and the photocopy.
        if (iDCardphotoPathLsit != null && oldIDCardphotoPathLsit != null && (iDCardphotoPathLsit.size()+oldIDCardphotoPathLsit.size()) == 0) {
            ToastUtils.show("身份证或台胞证不能为空");
            return;
        } else if (iDCardphotoPathLsit != null && oldIDCardphotoPathLsit != null && (iDCardphotoPathLsit.size()+oldIDCardphotoPathLsit.size()) == 0) {
            ToastUtils.show("身份证或台胞证不能为空");
            return;
        } else if (profilePhotoPathList != null && oldProfilePhotoPathList !=null && (profilePhotoPathList.size()+oldProfilePhotoPathList.size()) == 0) {
            ToastUtils.show("证件照不能为空");
            return;
        } else if (constructionBankCardList != null && oldConstructionBankCardPathList != null && (constructionBankCardList.size()+oldConstructionBankCardPathList.size()) == 0){
            ToastUtils.show("建设银行卡不能为空");
            return;
        } else if (medicalPhotoPathList != null && oldMedicalPhotoPathList != null && (medicalPhotoPathList.size()+oldMedicalPhotoPathList.size()) == 0) {
            ToastUtils.show("体检报告不能为空");
            return;
        } else if (mWorkTYpe == 2){
            if (houseProvePhotoPathList !=null  && oldProvePhotoPathList !=null && (houseProvePhotoPathList.size()+oldProvePhotoPathList.size())==0){
                ToastUtils.show("房产证明不能为空");
                return;
            }
        }
        if (photocopyCertificateList !=null && oldPhotoCertificatePathList != null && (photocopyCertificateList.size()+oldPhotoCertificatePathList.size())==0){
            ToastUtils.show("证件复印件不能为空");
            return;
        }
        // Fresh merged list for this attempt, built only from new picks in a fixed order: ID,
        // degree, ID photo, medical, property for workType 2, photocopy, bank card. The copies are
        // new beans with the same type and path, so later picks do not change this attempt's list.
        inductionAllFileBeanList = new ArrayList<>();
        if (iDCardphotoPathLsit != null && iDCardphotoPathLsit.size() != 0) {
            for (int i = 0; i < iDCardphotoPathLsit.size(); i++) {
                InductionFileBean inductionFileBean = new InductionFileBean(iDCardphotoPathLsit.get(i).getFileType(), iDCardphotoPathLsit.get(i).getFilePath());
                inductionAllFileBeanList.add(inductionFileBean);
            }

        }
        if (degreeCertificatePhotoPathLsit != null && degreeCertificatePhotoPathLsit.size() != 0) {
            for (int i = 0; i < degreeCertificatePhotoPathLsit.size(); i++) {
                InductionFileBean inductionFileBean = new InductionFileBean(degreeCertificatePhotoPathLsit.get(i).getFileType(), degreeCertificatePhotoPathLsit.get(i).getFilePath());
                inductionAllFileBeanList.add(inductionFileBean);
            }

        }
        if (profilePhotoPathList != null && profilePhotoPathList.size() != 0) {
            for (int i = 0; i < profilePhotoPathList.size(); i++) {
                InductionFileBean inductionFileBean = new InductionFileBean(profilePhotoPathList.get(i).getFileType(), profilePhotoPathList.get(i).getFilePath());
                inductionAllFileBeanList.add(inductionFileBean);
            }

        }
        if (medicalPhotoPathList != null && medicalPhotoPathList.size() != 0) {
            for (int i = 0; i < medicalPhotoPathList.size(); i++) {
                InductionFileBean inductionFileBean = new InductionFileBean(medicalPhotoPathList.get(i).getFileType(), medicalPhotoPathList.get(i).getFilePath());
                inductionAllFileBeanList.add(inductionFileBean);
            }

        }
        if (mWorkTYpe == 2) {
            if (houseProvePhotoPathList != null && houseProvePhotoPathList.size() != 0){
                for (int i = 0; i < houseProvePhotoPathList.size(); i++) {
                    InductionFileBean inductionFileBean = new InductionFileBean(houseProvePhotoPathList.get(i).getFileType(), houseProvePhotoPathList.get(i).getFilePath());
                    inductionAllFileBeanList.add(inductionFileBean);
                }
            }
        }
        if (photocopyCertificateList != null && photocopyCertificateList.size() != 0){
            for (int i = 0; i < photocopyCertificateList.size(); i++) {
                InductionFileBean inductionFileBean = new InductionFileBean(photocopyCertificateList.get(i).getFileType(), photocopyCertificateList.get(i).getFilePath());
                inductionAllFileBeanList.add(inductionFileBean);
            }
        }
        if (constructionBankCardList != null && constructionBankCardList.size() != 0){
            for (int i = 0; i < constructionBankCardList.size(); i++) {
                InductionFileBean inductionFileBean = new InductionFileBean(constructionBankCardList.get(i).getFileType(), constructionBankCardList.get(i).getFilePath());
                inductionAllFileBeanList.add(inductionFileBean);
            }
        }
        // Starts the token request; it returns at once, and the rest of the flow runs in its
        // callbacks.
        postIDCardPhotoData();
        // The loading dialog is created right after the request is enqueued; the callbacks close
        // it through the loadingDialog field.
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
    }
}
