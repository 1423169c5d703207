/*
 * Connects the views of the custom-request form's layout to the form activity and sends their
 * clicks back to it. The constructor looks up each id under a root view, casts the view to its
 * field's type and stores it in the activity. For nine clickable ids it also adds a debouncing
 * listener that forwards to the activity's single onClick(View). Those nine views are kept in this
 * object's own fields, and the target reference links construction to teardown. unbind() may run
 * once after construction: it nulls the activity's fields, then detaches every listener, and a
 * second call throws. Lookups run in a fixed order, so the first missing or mistyped id stops
 * binding before later fields are set.
 */
package com.obvator.bqfang.ui.dingzhi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

/**
 * Binds the @BindView fields of DingZhiHouseOneActivity to the views of its layout and routes the
 * clicks of its @OnClick ids to onClick(); unbind() clears both again.
 * ButterKnife.bind(target, view) finds this class by name and calls the (DingZhiHouseOneActivity,
 * View) constructor, so the fields it writes must not be private.
 */
public class DingZhiHouseOneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind(). A null value marks the binding
     * as spent, which is how a second unbind() call is detected.
     */
    private DingZhiHouseOneActivity target;

    /**
     * Each view that gets a listener is kept here too, so unbind() can detach it after the
     * target's fields are nulled.
     */
    private View viewIvDingzhiOneBack;
    /**
     * Like viewIvDingzhiOneBack above, each of these fields is non-null only between the
     * constructor and unbind().
     */
    private View viewRlDingzhiMaiMaifang;
    private View viewRlDingzhiMaiZufangFang;
    private View viewRlDingzhiZuMaifang;
    private View viewRlDingzhiZuZufang;
    private View viewBtDingzhiMaifangNext;
    private View viewBtDingzhiMaifangShoutao;
    private View viewBtDingzhiMaifangErtao;
    private View viewIvDingzhiZuOneBack;

    /**
     * Searches the window's decor view, so it must run after the content view is set.
     */
    public DingZhiHouseOneActivity_ViewBinding(DingZhiHouseOneActivity target) {
        // The decor view is the window's root above the content view, so an id anywhere in the
        // activity's window is found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source. A missing id, or a view of another type, throws
     * IllegalStateException naming the field or method.
     */
    public DingZhiHouseOneActivity_ViewBinding(final DingZhiHouseOneActivity target, View source) {
        // Stored before any lookup; unbind() later reads this reference and clears it.
        this.target = target;

        // One local is reused for each clickable id. It holds the found view until the view is
        // cast, stored in the target, remembered in a view* field and given a listener.
        View view;
        // The description names both the field and the click method, so a failure message shows
        // which binding needs the id.
        view = Utils.findRequiredView(source, R.id.iv_dingzhi_one_back, "field 'mIvDingZhiOneBack' and method 'onClick'");
        target.mIvDingZhiOneBack = Utils.castView(view, R.id.iv_dingzhi_one_back, "field 'mIvDingZhiOneBack'", ImageView.class);
        viewIvDingzhiOneBack = view;
        // ButterKnife's debouncing listener passes a click on to doClick and drops further clicks
        // that come in right after it, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same target method with itself as v, so onClick
                // has to tell the views apart by v's id.
                target.onClick(v);
            }
        });
        // Views that only display or take input are found and cast in one call and get no
        // listener, so they need no view* field.
        target.mTvDingzhiMaiMaifang = Utils.findRequiredViewAsType(source, R.id.tv_dingzhi_mai_maifang, "field 'mTvDingzhiMaiMaifang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_dingzhi_mai_maifang, "field 'mRlDingzhiMaiMaifang' and method 'onClick'");
        target.mRlDingzhiMaiMaifang = Utils.castView(view, R.id.rl_dingzhi_mai_maifang, "field 'mRlDingzhiMaiMaifang'", RelativeLayout.class);
        viewRlDingzhiMaiMaifang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvDingzhiMaiZufangFang = Utils.findRequiredViewAsType(source, R.id.tv_dingzhi_mai_zufang_fang, "field 'mTvDingzhiMaiZufangFang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_dingzhi_mai_zufang_fang, "field 'mRlDingzhiMaiZufangFang' and method 'onClick'");
        target.mRlDingzhiMaiZufangFang = Utils.castView(view, R.id.rl_dingzhi_mai_zufang_fang, "field 'mRlDingzhiMaiZufangFang'", RelativeLayout.class);
        viewRlDingzhiMaiZufangFang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvDingzhiZuMaifang = Utils.findRequiredViewAsType(source, R.id.tv_dingzhi_zu_maifang, "field 'mTvDingzhiZuMaifang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_dingzhi_zu_maifang, "field 'mRlDingzhiZuMaifang' and method 'onClick'");
        target.mRlDingzhiZuMaifang = Utils.castView(view, R.id.rl_dingzhi_zu_maifang, "field 'mRlDingzhiZuMaifang'", RelativeLayout.class);
        viewRlDingzhiZuMaifang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvDingzhiZuZufang = Utils.findRequiredViewAsType(source, R.id.tv_dingzhi_zu_zufang, "field 'mTvDingzhiZuZufang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_dingzhi_zu_zufang, "field 'mRlDingzhiZuZufang' and method 'onClick'");
        target.mRlDingzhiZuZufang = Utils.castView(view, R.id.rl_dingzhi_zu_zufang, "field 'mRlDingzhiZuZufang'", RelativeLayout.class);
        viewRlDingzhiZuZufang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLyDingZhiMaiFang = Utils.findRequiredViewAsType(source, R.id.ly_dingzhi_maifang, "field 'mLyDingZhiMaiFang'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_dingzhi_maifang_next, "field 'mBtDingzhiMaifangNext' and method 'onClick'");
        // This is bound as TextView while the two buttons after it are bound as Button. castView
        // accepts any instance of the given class, so a Button in the layout would also pass here.
        target.mBtDingzhiMaifangNext = Utils.castView(view, R.id.bt_dingzhi_maifang_next, "field 'mBtDingzhiMaifangNext'", TextView.class);
        viewBtDingzhiMaifangNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_dingzhi_maifang_shoutao, "field 'mBtDingzhiMaifangShoutao' and method 'onClick'");
        target.mBtDingzhiMaifangShoutao = Utils.castView(view, R.id.bt_dingzhi_maifang_shoutao, "field 'mBtDingzhiMaifangShoutao'", Button.class);
        viewBtDingzhiMaifangShoutao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_dingzhi_maifang_ertao, "field 'mBtDingzhiMaifangErtao' and method 'onClick'");
        target.mBtDingzhiMaifangErtao = Utils.castView(view, R.id.bt_dingzhi_maifang_ertao, "field 'mBtDingzhiMaifangErtao'", Button.class);
        viewBtDingzhiMaifangErtao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvDingZhiMaiFangZongJia = Utils.findRequiredViewAsType(source, R.id.tv_dingzhi_maifang_zongjia, "field 'mTvDingZhiMaiFangZongJia'", TextView.class);
        // These plain fields get no listener. Their order matters only for which missing id is
        // reported first.
        target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
        target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
        target.etZuMinPrice = Utils.findRequiredViewAsType(source, R.id.et_zu_min_price, "field 'etZuMinPrice'", EditText.class);
        target.etZuMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_zu_max_price, "field 'etZuMaxPrice'", EditText.class);
        target.ly_bt = Utils.findRequiredViewAsType(source, R.id.ly_bt, "field 'ly_bt'", LinearLayout.class);
        target.mLyDingZhiZufFang = Utils.findRequiredViewAsType(source, R.id.ly_dingzhi_zufang, "field 'mLyDingZhiZufFang'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_dingzhi_zu_one_back, "field 'mIvDingZhiZuOneBack' and method 'onClick'");
        target.mIvDingZhiZuOneBack = Utils.castView(view, R.id.iv_dingzhi_zu_one_back, "field 'mIvDingZhiZuOneBack'", ImageView.class);
        viewIvDingzhiZuOneBack = view;
        // The second back arrow is wired the same way as the first and also forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DingZhiHouseOneActivity target = this.target;
        // The field is cleared before any other step, so the binding counts as spent even if a
        // later step here throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its hold on the views. Any code that touches these
        // fields afterwards sees null.
        target.mIvDingZhiOneBack = null;
        target.mTvDingzhiMaiMaifang = null;
        target.mRlDingzhiMaiMaifang = null;
        target.mTvDingzhiMaiZufangFang = null;
        target.mRlDingzhiMaiZufangFang = null;
        target.mTvDingzhiZuMaifang = null;
        target.mRlDingzhiZuMaifang = null;
        target.mTvDingzhiZuZufang = null;
        target.mRlDingzhiZuZufang = null;
        target.mLyDingZhiMaiFang = null;
        target.mBtDingzhiMaifangNext = null;
        target.mBtDingzhiMaifangShoutao = null;
        target.mBtDingzhiMaifangErtao = null;
        target.mTvDingZhiMaiFangZongJia = null;
        target.etMinPrice = null;
        target.etMaxPrice = null;
        target.etZuMinPrice = null;
        target.etZuMaxPrice = null;
        target.ly_bt = null;
        target.mLyDingZhiZufFang = null;
        target.mIvDingZhiZuOneBack = null;

        // Detaches the listeners, which hold the target.
        viewIvDingzhiOneBack.setOnClickListener(null);
        // Each stored view is dropped right after its listener is removed.
        viewIvDingzhiOneBack = null;
        viewRlDingzhiMaiMaifang.setOnClickListener(null);
        viewRlDingzhiMaiMaifang = null;
        viewRlDingzhiMaiZufangFang.setOnClickListener(null);
        viewRlDingzhiMaiZufangFang = null;
        viewRlDingzhiZuMaifang.setOnClickListener(null);
        viewRlDingzhiZuMaifang = null;
        viewRlDingzhiZuZufang.setOnClickListener(null);
        viewRlDingzhiZuZufang = null;
        viewBtDingzhiMaifangNext.setOnClickListener(null);
        viewBtDingzhiMaifangNext = null;
        viewBtDingzhiMaifangShoutao.setOnClickListener(null);
        viewBtDingzhiMaifangShoutao = null;
        viewBtDingzhiMaifangErtao.setOnClickListener(null);
        viewBtDingzhiMaifangErtao = null;
        viewIvDingzhiZuOneBack.setOnClickListener(null);
        viewIvDingzhiZuOneBack = null;
    }
}
