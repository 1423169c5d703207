/*
 * Shows the image files of one onboarding application in separate horizontal lists, one list per
 * document category. onCreateView inflates the layout and registers on the default EventBus, whose
 * sticky EventDataBean supplies mInductId. It then wires each RecyclerView to a horizontal layout
 * manager and calls initAction, which reads the stored user id and sends the detail request. On a
 * successful response, each file URL is sorted by its type string into a category list. Each list
 * that ends up non-empty is handed to its adapter, and the adapter is attached to the matching
 * RecyclerView. onDestroy unregisters and clears every sticky event on the default bus.
 */
package com.obvator.bqfang.ui.induction.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvator.bqfang.R;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.adapter.InductionCertificateAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionConstructionBankCardAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionCopyCertificateAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionFileContentAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionHouseDealAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionHouseProveAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductionTiJianAdapter;
import com.obvator.bqfang.ui.induction.adapter.InductiondegreeAdapter;
import com.obvator.bqfang.ui.induction.model.ApplyDetailBean;
import com.obvator.bqfang.ui.induction.model.EventDataBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入职详情 证件资料
 */
public class CertificateInformationFragment extends Fragment {
    /**
     * The view fields are public but are only assigned in onCreateView, so they are null until the
     * view has been created.
     */
    public RecyclerView mRyInductionCardId;
    public RecyclerView mRyInductionDegreeCertificate;
    public RecyclerView mRyInductionCertificatePic;
    public RecyclerView mRyInductionMedicalReport;
    public RecyclerView mRyInductionHouseProve;
    public RecyclerView mRyInductionProtocol;
    public TextView mTvInductionTitle;
    public TextView mTvInductionDegreeCertificate;
    public TextView mTvInductionCertificatePic;
    public TextView mTvInductionMedicalReport;
    public TextView mTvInductionHouseProve;
    public TextView mTvInductionProtocol;
    public RecyclerView mRyInductionCopyCertificate;
    public RecyclerView mRyInductionConstructionBankcard;
    public TextView mTvInductionCopyCertificate;
    public TextView mTvInductionConstructionBankCard;

    /**
     * Every URL list is only appended to, on each successful response, and never cleared in this
     * class. cardIDList collects both the identity-card types and the permit types.
     */
    private List<String> cardIDList = new ArrayList<>();
    private InductionFileContentAdapter inductionFileContentAdapter;
    private InductiondegreeAdapter inductiondegreeAdapter;
    private InductionCertificateAdapter inductionCertificateAdapter;
    private InductionTiJianAdapter inductionTiJianAdapter;
    private InductionHouseProveAdapter inductionHouseProveAdapter;
    private InductionHouseDealAdapter inductionHouseDealAdapter;
    private InductionCopyCertificateAdapter mInductionCopyCertificateAdapter;
    private InductionConstructionBankCardAdapter mInductionConstructionBankCardAdapter;
    private List<String> degreecertificateList = new ArrayList<>();
    private List<String> certificatepicList = new ArrayList<>();
    private List<String> medicalreportList = new ArrayList<>();
    private List<String> houseproveList = new ArrayList<>();
    private List<String> protocolList = new ArrayList<>();
    private List<String> copyCertificateList = new ArrayList<>();
    private List<String> constructionBankCardList = new ArrayList<>();

    /**
     * These fields hold request state: the request interface from initAction, the application id
     * from the sticky event (0 until one arrives), and the user id (null when no login is stored).
     * They also hold the induction type and data from the last response.
     */
    private RetrofitRequestInterface mRequestInterface;
    private int mInductId;
    private String mUserid;
    private int mIductionType;
    private ApplyDetailBean.DataBean mDataBean;

    /**
     * Stores the label under the "label" key of the arguments bundle, so it survives fragment
     * recreation along with the other arguments.
     */
    public static CertificateInformationFragment newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("label", label);
        CertificateInformationFragment fragment = new CertificateInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Registration happens before initAction on purpose. A sticky EventDataBean already posted is
     * delivered during register(), which sets mInductId before the request reads it. The
     * isRegistered check prevents a duplicate-registration error when the view is recreated while
     * the fragment instance lives on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certificate_information, container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvInductionTitle = view.findViewById(R.id.tv_induction_title);
        mRyInductionCardId = view.findViewById(R.id.ry_induction_card_id);
        mTvInductionDegreeCertificate = view.findViewById(R.id.tv_induction_degree_certificate);
        mRyInductionDegreeCertificate = view.findViewById(R.id.ry_induction_degree_certificate);
        mTvInductionCertificatePic = view.findViewById(R.id.tv_induction_certificate_pic);
        mRyInductionCertificatePic = view.findViewById(R.id.ry_induction_certificate_pic);
        mTvInductionMedicalReport = view.findViewById(R.id.tv_induction_medical_report);
        mRyInductionMedicalReport = view.findViewById(R.id.ry_induction_medical_report);
        mTvInductionHouseProve = view.findViewById(R.id.tv_induction_house_prove);
        mRyInductionHouseProve = view.findViewById(R.id.ry_induction_house_prove);
        mTvInductionProtocol = view.findViewById(R.id.tv_induction_protocol);
        mRyInductionProtocol = view.findViewById(R.id.ry_induction_protocol);
        mTvInductionCopyCertificate = view.findViewById(R.id.tv_induction_copy_certificate);
        mRyInductionCopyCertificate = view.findViewById(R.id.ry_induction_copy_certificate);
        mTvInductionConstructionBankCard = view.findViewById(R.id.tv_induction_construction_bank_card);
        mRyInductionConstructionBankcard = view.findViewById(R.id.ry_induction_construction_bank_card);

        inductionFileContentAdapter = new InductionFileContentAdapter(getContext());
        inductiondegreeAdapter = new InductiondegreeAdapter(getContext());
        inductionCertificateAdapter = new InductionCertificateAdapter(getContext());
        inductionTiJianAdapter = new InductionTiJianAdapter(getContext());
        inductionHouseProveAdapter = new InductionHouseProveAdapter(getContext());
        inductionHouseDealAdapter = new InductionHouseDealAdapter(getContext());
        mInductionCopyCertificateAdapter = new InductionCopyCertificateAdapter(getContext());
        mInductionConstructionBankCardAdapter = new InductionConstructionBankCardAdapter(getContext());

        // Each RecyclerView gets its own LinearLayoutManager, because RecyclerView rejects a
        // layout manager already attached to another RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyInductionCardId.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyInductionDegreeCertificate.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyInductionCertificatePic.setLayoutManager(manager2);
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyInductionMedicalReport.setLayoutManager(manager3);
        LinearLayoutManager manager4 = new LinearLayoutManager(getContext());
        manager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyInductionHouseProve.setLayoutManager(manager4);
        LinearLayoutManager manager5 = new LinearLayoutManager(getContext());
        manager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyInductionProtocol.setLayoutManager(manager5);
        LinearLayoutManager manager6 = new LinearLayoutManager(getContext());
        manager6.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyInductionCopyCertificate.setLayoutManager(manager6);
        LinearLayoutManager manager7 = new LinearLayoutManager(getContext());
        manager7.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyInductionConstructionBankcard.setLayoutManager(manager7);
        initAction();
        return view;
    }

    /**
     * If no LoginStateBean is stored under "user_model", mUserid stays null and the request is
     * still sent with it.
     */
    private void initAction() {
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        getInductionDetailData();
    }

    /**
     * The request is sent once per view creation. It uses whatever mUserid and mInductId hold at
     * that moment, and a later event does not resend it.
     */
    private void getInductionDetailData() {
        mRequestInterface.getApplyDatailInfo(mUserid, mInductId).enqueue(new ExtedRetrofitCallback<ApplyDetailBean>() {
            @Override
            public void responseSuccess(ApplyDetailBean applyDetailBean) {
                // A null body or data skips all UI updates, leaving the views as inflated.
                if (applyDetailBean != null && applyDetailBean.getData() != null) {
                    mDataBean = applyDetailBean.getData();
                    mIductionType = mDataBean.getInductTypeId();
                    // Induction type 1 hides both the property-proof title and its list. Any other
                    // value, for example 2, shows them. This is applied before the empty-files
                    // check, so it takes effect even when no files come back.
                    mTvInductionHouseProve.setVisibility(mIductionType == 1 ? View.GONE : View.VISIBLE);
                    mRyInductionHouseProve.setVisibility(mIductionType != 1 ? View.VISIBLE : View.GONE);
                    List<ApplyDetailBean.DataBean.FilesBean> files = mDataBean.getFiles();
                    // With no files, the method returns before any adapter is set, so every list
                    // stays without an adapter and shows nothing.
                    if (files == null || files.size() == 0) {
                        return;
                    }
                    // Each file's getType() must be non-null, because the first test calls
                    // contains on it and a null type would throw. Types that match no branch are
                    // dropped.
                    for (int i = 0; i < files.size(); i++) {
                        // Identity-card types match by substring, so any type containing the text
                        // counts. The other categories, apart from the permit, need an exact
                        // match.
                        if (files.get(i).getType().contains("身份证")) {
                            cardIDList.add(files.get(i).getUrl());
                        } else if ("学历证书".equals(files.get(i).getType())) {
                            degreecertificateList.add(files.get(i).getUrl());
                        } else if ("证件照".equals(files.get(i).getType())) {
                            certificatepicList.add(files.get(i).getUrl());
                        } else if ("体检报告".equals(files.get(i).getType())) {
                            medicalreportList.add(files.get(i).getUrl());
                        } else if ("房产证明".equals(files.get(i).getType())) {
                            houseproveList.add(files.get(i).getUrl());
                        } else if ("入职协议".equals(files.get(i).getType())) {
                            protocolList.add(files.get(i).getUrl());
                        } else if (files.get(i).getType().contains("台湾大陆通行证")) {
                            cardIDList.add(files.get(i).getUrl());
                        } else if ("证件复印件".equals(files.get(i).getType())) {
                            copyCertificateList.add(files.get(i).getUrl());
                        } else if ("建设银行卡".equals(files.get(i).getType())) {
                            constructionBankCardList.add(files.get(i).getUrl());
                        }
                    }
                    // An adapter is attached only when its list has entries. An empty category
                    // leaves its RecyclerView with no adapter, but its title text stays visible.
                    if (cardIDList != null && cardIDList.size() != 0) {
                        inductionFileContentAdapter.setInductionFileData(cardIDList);
                        mRyInductionCardId.setAdapter(inductionFileContentAdapter);
                    }
                    // Degree certificates use exact type equality, so a type with extra text
                    // around it falls through to the later branches.
                    if (degreecertificateList != null && degreecertificateList.size() != 0) {
                        inductiondegreeAdapter.setInductionFileData(degreecertificateList);
                        mRyInductionDegreeCertificate.setAdapter(inductiondegreeAdapter);
                    }
                    if (certificatepicList != null && certificatepicList.size() != 0) {
                        inductionCertificateAdapter.setInductionFileData(certificatepicList);
                        mRyInductionCertificatePic.setAdapter(inductionCertificateAdapter);
                    }
                    if (medicalreportList != null && medicalreportList.size() != 0) {
                        inductionTiJianAdapter.setInductionFileData(medicalreportList);
                        mRyInductionMedicalReport.setAdapter(inductionTiJianAdapter);
                    }
                    // The property-proof list is filled regardless of type. When the induction
                    // type is 1, its view is GONE anyway.
                    if (houseproveList != null && houseproveList.size() != 0) {
                        inductionHouseProveAdapter.setInductionFileData(houseproveList);
                        mRyInductionHouseProve.setAdapter(inductionHouseProveAdapter);
                    }
                    if (protocolList != null && protocolList.size() != 0) {
                        inductionHouseDealAdapter.setInductionFileData(protocolList);
                        mRyInductionProtocol.setAdapter(inductionHouseDealAdapter);
                    }
                    // The copy and bank-card adapters take their data through their own setter
                    // names rather than setInductionFileData, so changes to either adapter must
                    // keep these calls in step.
                    if (copyCertificateList != null && copyCertificateList.size() != 0) {
                        mInductionCopyCertificateAdapter.setInductionCopyCertificateData(copyCertificateList);
                        mRyInductionCopyCertificate.setAdapter(mInductionCopyCertificateAdapter);
                    }
                    if (constructionBankCardList != null && constructionBankCardList.size() != 0) {
                        mInductionConstructionBankCardAdapter.setInductionConstructionBankCardData(constructionBankCardList);
                        mRyInductionConstructionBankcard.setAdapter(mInductionConstructionBankCardAdapter);
                    }
                }
            }

            // Returns the class matching the callback's generic type ApplyDetailBean, so both must
            // change together.
            @Override
            public Class getClazz() {
                return ApplyDetailBean.class;
            }
        });
    }

    /**
     * The method is sticky and runs on the main thread. It therefore gets the last posted
     * EventDataBean even if that was posted before this fragment registered. It only records the
     * id and does not start a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveStudentEventBus(EventDataBean eventDataBean) {
        mInductId = eventDataBean.getInductId();
        Log.i("CertInfo", "receiveStudentEventBus: mInductId=" + eventDataBean.getInductId());
    }

    /**
     * removeAllStickyEvents clears every sticky event on the default bus, not only EventDataBean.
     * A later instance of this fragment therefore reads mInductId as 0 unless the event is posted
     * again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
