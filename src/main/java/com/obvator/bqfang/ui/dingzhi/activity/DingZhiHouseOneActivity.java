/*
 * Collects the first step of a request built from two panels, mLyDingZhiMaiFang and
 * mLyDingZhiZufFang, each with a min and max price field, plus a choice between the shoutao and
 * ertao buttons on the first panel. Four text watchers copy the fields into int state, and the
 * first panel's watchers and both buttons recompute mTvDingZhiMaiFangZongJia from jiage2 and
 * isFirstHouse. The next button sends the visible panel's values to one of two second-step
 * activities with request code 2023. A success result from that step is passed on to this
 * activity's caller before it closes. The listeners added in initAction need the views bound in
 * createView.
 */
package com.obvator.bqfang.ui.dingzhi.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity2;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.StatusUtils;

import java.text.DecimalFormat;

public class DingZhiHouseOneActivity extends BaseActivity2 {

    @BindView(R.id.iv_dingzhi_one_back)
    ImageView mIvDingZhiOneBack;
    @BindView(R.id.tv_dingzhi_mai_maifang)
    TextView mTvDingzhiMaiMaifang;
    @BindView(R.id.rl_dingzhi_mai_maifang)
    RelativeLayout mRlDingzhiMaiMaifang;
    @BindView(R.id.tv_dingzhi_mai_zufang_fang)
    TextView mTvDingzhiMaiZufangFang;
    @BindView(R.id.rl_dingzhi_mai_zufang_fang)
    RelativeLayout mRlDingzhiMaiZufangFang;
    @BindView(R.id.tv_dingzhi_zu_maifang)
    TextView mTvDingzhiZuMaifang;
    @BindView(R.id.rl_dingzhi_zu_maifang)
    RelativeLayout mRlDingzhiZuMaifang;
    @BindView(R.id.tv_dingzhi_zu_zufang)
    TextView mTvDingzhiZuZufang;
    @BindView(R.id.rl_dingzhi_zu_zufang)
    RelativeLayout mRlDingzhiZuZufang;
    @BindView(R.id.ly_dingzhi_maifang)
    LinearLayout mLyDingZhiMaiFang;
    @BindView(R.id.bt_dingzhi_maifang_next)
    TextView mBtDingzhiMaifangNext;
    @BindView(R.id.bt_dingzhi_maifang_shoutao)
    Button mBtDingzhiMaifangShoutao;
    @BindView(R.id.bt_dingzhi_maifang_ertao)
    Button mBtDingzhiMaifangErtao;
    @BindView(R.id.tv_dingzhi_maifang_zongjia)
    TextView mTvDingZhiMaiFangZongJia;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;

    @BindView(R.id.et_zu_min_price)
    EditText etZuMinPrice;
    @BindView(R.id.et_zu_max_price)
    EditText etZuMaxPrice;
    @BindView(R.id.ly_bt)
    LinearLayout ly_bt;

    /**
     * Minimum from etMinPrice, 0 when the field is empty; it is only forwarded in the intent and
     * never used for the total label.
     */
    private int jiage1;
    /**
     * Maximum from etMaxPrice; the only input to the total label, and also forwarded.
     */
    private int jiage2 = 0;
    /**
     * Chooses the divisor for the total label, 0.3 when true and 0.5 when false; it starts true,
     * so 0.3 applies until the ertao button is pressed.
     */
    private boolean isFirstHouse = true;
    @BindView(R.id.ly_dingzhi_zufang)
    LinearLayout mLyDingZhiZufFang;
    @BindView(R.id.iv_dingzhi_zu_one_back)
    ImageView mIvDingZhiZuOneBack;

    /**
     * Second panel's prices, written by their watchers and read only when that panel is visible at
     * the next click.
     */
    private int mZujiage1;
    private int mZujiage2;

    /**
     * Kept so onDestroy can release the ButterKnife binding.
     */
    private Unbinder bind;

    @Override
    public View createView() {
        // Binds against the inflated view, so every @BindView field is filled before initAction
        // adds listeners to them.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_dingzhi_maifang, null);
        bind = ButterKnife.bind(this, inflate);
        // 根据是否有导航栏 设置底部的padding
        if (ImmersionBar.hasNavigationBar(this)) {
            // Pads ly_bt by the navigation bar height so its buttons stay above that bar.
            ly_bt.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this));
        }

        //状态栏
        setThemeColor(ColorUtil.getColor(R.color.white));
        //标题栏文字颜色
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(this, 0);
        //状态栏字体设置
        StatusUtils.setSystemStatus(this, true, true);

        // The base title bar is hidden; the layout's own back image views close the activity
        // instead.
        setTitleLayout(View.GONE);
        setDividerShow(false);
        return inflate;
    }

    @Override
    public void initAction() {
        // Sets the network state to Success at once; no request is made here.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);

        etMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text maps to 0; otherwise parseInt needs plain digits that fit in an int,
                // and throws NumberFormatException on anything else.
                if (TextUtils.isEmpty(s.toString())) {
                    jiage1 = 0;
                } else {
                    jiage1 = Integer.parseInt(s.toString());
                }

                // The label is derived from jiage2 only, so editing this field just redisplays the
                // total for the current maximum.
                DecimalFormat df = new DecimalFormat("0.00");
                if (isFirstHouse) {
                    // The float is widened to double for the division; for example jiage2 = 90
                    // gives 300.00, and the "0.00" pattern always prints two decimals.
                    String shoutao = df.format((float) jiage2 / 0.3);
                    // Only the exact value 300 gets the 万以上 suffix, so 300 / 0.3 shows 1000.00万以上;
                    // any other value, including one above 300, gets plain 万.
                    if (jiage2 == 300) {
                        mTvDingZhiMaiFangZongJia.setText(shoutao + "万以上");
                    } else {
                        mTvDingZhiMaiFangZongJia.setText(shoutao + "万");
                    }
                } else {
                    String ertao = df.format((float) jiage2 / 0.5);
                    if (jiage2 == 300) {
                        mTvDingZhiMaiFangZongJia.setText(ertao + "万以上");
                    } else {
                        mTvDingZhiMaiFangZongJia.setText(ertao + "万");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    jiage2 = 0;
                } else {
                    jiage2 = Integer.parseInt(s.toString());
                }
                // The same formula also appears in the etMinPrice watcher and in both button cases
                // of onClick, so a change must be made in all four places.
                DecimalFormat df = new DecimalFormat("0.00");
                if (isFirstHouse) {
                    String shoutao = df.format((float) jiage2 / 0.3);
                    if (jiage2 == 300) {
                        mTvDingZhiMaiFangZongJia.setText(shoutao + "万以上");
                    } else {
                        mTvDingZhiMaiFangZongJia.setText(shoutao + "万");
                    }
                } else {
                    String ertao = df.format((float) jiage2 / 0.5);
                    if (jiage2 == 300) {
                        mTvDingZhiMaiFangZongJia.setText(ertao + "万以上");
                    } else {
                        mTvDingZhiMaiFangZongJia.setText(ertao + "万");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etZuMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // These values are only stored; nothing on this screen displays them.
                if (TextUtils.isEmpty(s.toString())) {
                    mZujiage1 = 0;
                } else {
                    mZujiage1 = Integer.parseInt(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etZuMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    mZujiage2 = 0;
                } else {
                    mZujiage2 = Integer.parseInt(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @OnClick({R.id.bt_dingzhi_maifang_ertao, R.id.bt_dingzhi_maifang_next, R.id.rl_dingzhi_zu_maifang,
            R.id.rl_dingzhi_zu_zufang, R.id.iv_dingzhi_one_back, R.id.iv_dingzhi_zu_one_back,
            R.id.rl_dingzhi_mai_maifang, R.id.rl_dingzhi_mai_zufang_fang, R.id.bt_dingzhi_maifang_shoutao})
    public void onClick(View view) {
        // One Intent and formatter are built per click, though only some cases use them.
        Intent intent = new Intent();
        DecimalFormat df = new DecimalFormat("0.00");
        switch (view.getId()) {


            case R.id.bt_dingzhi_maifang_ertao:
                mBtDingzhiMaifangShoutao.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtDingzhiMaifangErtao.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_orange));
                mBtDingzhiMaifangShoutao.setTextColor(ColorUtil.getColor(R.color.gray_666666));
                mBtDingzhiMaifangErtao.setTextColor(ColorUtil.getColor(R.color.white));

                // The flag is set before recomputing so the label uses 0.5; for example jiage2 =
                // 90 shows 180.00万.
                isFirstHouse = false;
                String ertao = df.format((float) jiage2 / 0.5);
                if (jiage2 == 300) {
                    mTvDingZhiMaiFangZongJia.setText(ertao + "万以上");
                } else {
                    mTvDingZhiMaiFangZongJia.setText(ertao + "万");
                }


                break;
            case R.id.bt_dingzhi_maifang_next:
                // The target is chosen by the visibility of mLyDingZhiZufFang, which only the four
                // rl_ cases below change.
                if (mLyDingZhiZufFang.getVisibility() == View.VISIBLE) {
                    intent.setClass(this, DingZhiZuHouseTwoActivity.class);
                    intent.putExtra("jiage1", mZujiage1);
                    intent.putExtra("jiage2", mZujiage2);

                } else {
                    intent.setClass(this, DingZhiMaiHouseTwoActivity.class);
                    intent.putExtra("jiage1", jiage1);
                    intent.putExtra("jiage2", jiage2);
                    // Both paths use the keys jiage1 and jiage2, but only this one also sends
                    // isfirsthouse.
                    intent.putExtra("isfirsthouse", isFirstHouse);
                }
                // Request code 2023 is the value onActivityResult checks.
                startActivityForResult(intent, 2023);
                break;
            case R.id.bt_dingzhi_maifang_shoutao:
                mBtDingzhiMaifangShoutao.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_orange));
                mBtDingzhiMaifangErtao.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtDingzhiMaifangShoutao.setTextColor(ColorUtil.getColor(R.color.white));
                mBtDingzhiMaifangErtao.setTextColor(ColorUtil.getColor(R.color.gray_666666));

                isFirstHouse = true;
                String shoutao = df.format((float) jiage2 / 0.3);
                if (jiage2 == 300) {
                    mTvDingZhiMaiFangZongJia.setText(shoutao + "万以上");
                } else {
                    mTvDingZhiMaiFangZongJia.setText(shoutao + "万");
                }

                break;
            case R.id.iv_dingzhi_one_back:
                finish();
                break;
            case R.id.iv_dingzhi_zu_one_back:
                finish();
                break;
            case R.id.rl_dingzhi_mai_maifang:
                // This case and rl_dingzhi_zu_maifang do the same thing; switching panels leaves
                // typed values and stored prices as they were.
                mLyDingZhiZufFang.setVisibility(View.GONE);
                mLyDingZhiMaiFang.setVisibility(View.VISIBLE);
                mBtDingzhiMaifangNext.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_orange));
                break;
            case R.id.rl_dingzhi_mai_zufang_fang:
                mLyDingZhiZufFang.setVisibility(View.VISIBLE);
                mLyDingZhiMaiFang.setVisibility(View.GONE);
                // The next button's background tells which panel is active: the plain orange
                // drawable for the first panel, the ed6c variant for the second.
                mBtDingzhiMaifangNext.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_orange_ed6c));
                break;
            case R.id.rl_dingzhi_zu_maifang:

                mLyDingZhiZufFang.setVisibility(View.GONE);
                mLyDingZhiMaiFang.setVisibility(View.VISIBLE);
                mBtDingzhiMaifangNext.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_orange));
                break;
            case R.id.rl_dingzhi_zu_zufang:

                mLyDingZhiZufFang.setVisibility(View.VISIBLE);
                mLyDingZhiMaiFang.setVisibility(View.GONE);
                mBtDingzhiMaifangNext.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_orange_ed6c));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code pair is ignored, and this activity stays open.
        if (requestCode == 2023 && resultCode == DingZhiMaiHouseTwoActivity.RESULT_DINGZHI_SUCCESS) {
            setResult(DingZhiMaiHouseTwoActivity.RESULT_DINGZHI_SUCCESS);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before createView ever bound the views.
        if (null != bind) {
            bind.unbind();
        }
    }
}
