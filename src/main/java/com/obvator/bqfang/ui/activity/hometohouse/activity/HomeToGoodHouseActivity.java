/*
 * Hosts StrictGoodHouseFragment full-screen in the R.id.fragment container, with its own title
 * layout hidden. initAction copies the "vrkanfang" and "yanxuangoodhouse" intent flags into the
 * fragment's arguments, adds "isShowFanhui" as true, and commits a replace transaction.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.fragment.tab.StrictGoodHouseFragment;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

public class HomeToGoodHouseActivity extends BaseActivity {

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_home_to_good_house, null);
        LinearLayout mLyGoodHouse = (LinearLayout) view.findViewById(R.id.ly_good_house);
        return view;
    }

    @Override
    public void initAction() {
        // Sets the state to success at once, because this activity makes no request of its own.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        setTitleLayout(View.GONE);
        setBlackStatus("");

        // Both flags default to false when the caller does not pass them.
        boolean vrkanfang = getIntent().getBooleanExtra("vrkanfang", false);
        boolean yanxuangoodhouse = getIntent().getBooleanExtra("yanxuangoodhouse", false);
        FragmentTransaction hGoodHouseTransaction = getSupportFragmentManager().beginTransaction();
        StrictGoodHouseFragment strictGoodHouseFragment = new StrictGoodHouseFragment();

        Bundle mStrictGoodHouseBundle = new Bundle();
        mStrictGoodHouseBundle.putBoolean("isShowFanhui", true);
        mStrictGoodHouseBundle.putBoolean("vrkanfang", vrkanfang);
        mStrictGoodHouseBundle.putBoolean("yanxuangoodhouse", yanxuangoodhouse);

        // Arguments must be set before the fragment is committed, so it can read them when it is
        // created.
        strictGoodHouseFragment.setArguments(mStrictGoodHouseBundle);
        // replace removes any fragment already in the container before adding this one.
        hGoodHouseTransaction.replace(R.id.fragment, strictGoodHouseFragment);
        hGoodHouseTransaction.commit();
    }
}
