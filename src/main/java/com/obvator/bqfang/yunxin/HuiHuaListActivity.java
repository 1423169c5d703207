package com.obvator.bqfang.yunxin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.fragment.tab.XiaoXiFragment;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

/**
 * 消息: the user's IM sessions, opened from the message icons of the list and detail screens.
 * It shows the messages tab (XiaoXiFragment, whose list is a HuiHuaListView) with its back
 * button. Only a logged-in user (loginState 1) sees it; anyone else gets the login screen.
 */
public class HuiHuaListActivity extends BaseActivity {

    @Override
    public View createView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_hui_hua_list, null);
    }

    @Override
    public void initAction() {
        super.initAction();
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean == null || loginStateBean.getLoginState() != 1) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // No request here: the sessions come from the IM.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        // The fragment has its own title bar (back and report).
        setTitleLayout(View.GONE);

        XiaoXiFragment xiaoXiFragment = new XiaoXiFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowFanhui", true);
        xiaoXiFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_hui_hua_list, xiaoXiFragment);
        transaction.commit();
    }
}
