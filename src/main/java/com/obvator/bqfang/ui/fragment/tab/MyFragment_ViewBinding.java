/*
 * Binds seventeen views from a MyFragment layout into the fragment's fields and clears them again
 * on unbind. No click listeners are set here. The constructor only looks up and casts views, and
 * unbind only nulls fields. unbind may be called once per binding.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind nulls it, which marks the binding as cleared.
     */
    private MyFragment target;

    /**
     * Each lookup throws when its id is absent from source or the view has another type. Lookups
     * run in order, so a failure leaves the earlier fields already set.
     */
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.mTvUsernameOrLogin = Utils.findRequiredViewAsType(source, R.id.tv_username_or_login, "field 'mTvUsernameOrLogin'", TextView.class);
        target.mIvSeetTing = Utils.findRequiredViewAsType(source, R.id.iv_seetting, "field 'mIvSeetTing'", ImageView.class);
        target.mCivMyTouxiang = Utils.findRequiredViewAsType(source, R.id.civ_my_touxiang, "field 'mCivMyTouxiang'", CircleImageView.class);
        target.mTvMyUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_user_info, "field 'mTvMyUserInfo'", TextView.class);
        target.my_fragment_versioncode = Utils.findRequiredViewAsType(source, R.id.my_fragment_versioncode, "field 'my_fragment_versioncode'", TextView.class);
        target.mTvLiJiDingZhi = Utils.findRequiredViewAsType(source, R.id.tv_liji_dingzhi, "field 'mTvLiJiDingZhi'", TextView.class);
        // Both RecyclerViews are only bound here. This class sets no adapter or layout manager on
        // them.
        target.mRyMyHouse = Utils.findRequiredViewAsType(source, R.id.ry_my_house, "field 'mRyMyHouse'", RecyclerView.class);
        target.mRlIndicatorHouse = Utils.findRequiredViewAsType(source, R.id.rl_indicator_house, "field 'mRlIndicatorHouse'", RelativeLayout.class);
        // The two line views are found without a type cast, so any view class is accepted for
        // them.
        target.mainLineHouse = Utils.findRequiredView(source, R.id.main_line_house, "field 'mainLineHouse'");
        target.mLyMySetting = Utils.findRequiredViewAsType(source, R.id.ly_my_setting, "field 'mLyMySetting'", LinearLayout.class);
        target.mRlIndicatorGuanzhu = Utils.findRequiredViewAsType(source, R.id.rl_indicator_guanzhu, "field 'mRlIndicatorGuanzhu'", RelativeLayout.class);
        target.mainLineGuanzhu = Utils.findRequiredView(source, R.id.main_line_guanzhu, "field 'mainLineGuanzhu'");
        target.ry_my_fuwu = Utils.findRequiredViewAsType(source, R.id.ry_my_fuwu, "field 'ry_my_fuwu'", RecyclerView.class);
        target.mLyMyMaiFang = Utils.findRequiredViewAsType(source, R.id.ly_my_maifang, "field 'mLyMyMaiFang'", LinearLayout.class);
        target.mLyMyChuZu = Utils.findRequiredViewAsType(source, R.id.ly_my_chuzu, "field 'mLyMyChuZu'", LinearLayout.class);
        target.mIvKeFu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'mIvKeFu'", ImageView.class);
        target.ly_my_house = Utils.findRequiredViewAsType(source, R.id.ly_my_house, "field 'ly_my_house'", LinearLayout.class);
    }

    /**
     * Detaches first, then nulls every field, so the fragment keeps no references to the old view
     * tree.
     */
    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A repeated call finds target null here and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUsernameOrLogin = null;
        target.mIvSeetTing = null;
        target.mCivMyTouxiang = null;
        target.mTvMyUserInfo = null;
        target.my_fragment_versioncode = null;
        target.mTvLiJiDingZhi = null;
        target.mRyMyHouse = null;
        target.mRlIndicatorHouse = null;
        target.mainLineHouse = null;
        target.mLyMySetting = null;
        target.mRlIndicatorGuanzhu = null;
        target.mainLineGuanzhu = null;
        target.ry_my_fuwu = null;
        target.mLyMyMaiFang = null;
        target.mLyMyChuZu = null;
        target.mIvKeFu = null;
        target.ly_my_house = null;
    }
}
