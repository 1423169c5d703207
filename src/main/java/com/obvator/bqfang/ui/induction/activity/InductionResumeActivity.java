/*
 * Shows an entry resume as two swipeable tabs, entry information and certificate information, each
 * backed by a fragment. initAction publishes the entry id from the launching intent as a sticky
 * EventBus event. It then fills the fragment list, puts a pager adapter over it and links the tab
 * strip to the pager, so the tab titles come from tabs.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.induction.fragment.CertificateInformationFragment;
import com.obvator.bqfang.ui.induction.fragment.InductionInformationFragment;
import com.obvator.bqfang.ui.induction.model.EventDataBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 入职简历
 */
public class InductionResumeActivity extends BaseActivity {

    private TabLayout mTabInductionInformation;
    private ViewPager mVpInductionInformation;

    /**
     * Titles and fragments are matched by index: getPageTitle reads tabs[position], so
     * fragmentList must never hold more entries than tabs.
     */
    private String[] tabs = new String[]{"入职信息", "证件信息"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public View createView() {
        View mRootView = LayoutInflater.from(this).inflate(R.layout.activity_induction_resume, null);
        mTabInductionInformation = (TabLayout) mRootView.findViewById(R.id.tab_induction_information);
        mVpInductionInformation = (ViewPager) mRootView.findViewById(R.id.vp_induction_information);
        return mRootView;
    }

    @Override
    public void initAction() {
        super.initAction();
        // Reports the network state as successful at once; this screen makes no request of its
        // own.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        setBlackStatus("入职简历");

        //通过粘性事件把入职id传给子页面
        int inductId = getIntent().getIntExtra("inductId", -1);
        // A sticky event stays cached and is delivered to subscribers that register later, so
        // fragments created below can still get it; a missing extra yields -1.
        EventBus.getDefault().postSticky(new EventDataBean(inductId));

        fragmentList.add(new InductionInformationFragment());
        fragmentList.add(new CertificateInformationFragment());
        // With this behavior only the visible fragment is resumed, and the others stay at most
        // started.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        };
        mVpInductionInformation.setAdapter(fragmentPagerAdapter);
        // Passing false stops the tab strip from rebuilding its tabs when the adapter reports
        // changes.
        mTabInductionInformation.setupWithViewPager(mVpInductionInformation, false);
    }
}
