/*
 * Binds a list of second-hand house entries into item_home_house_info rows for a RecyclerView.
 * setHomeSecondHouseInfoList hands the list in, getItemCount reports its size, and
 * onBindViewHolder reads the entry at each position. For that entry it fills the text, a rounded
 * cover image, badge icons and tag labels. Tapping a row opens SecondHouseDetailsActivity with the
 * entry's index. When three or more badges show, tapping the badge strip opens a popup and dims
 * the window, through the Activity given to the constructor, until the popup is dismissed.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.List;

public class HomeHosueListAdapter extends RecyclerView.Adapter<HomeHosueListAdapter.ViewHoler> {
    private Context mContext;
    /**
     * Held by reference, not copied. It is null until setHomeSecondHouseInfoList runs, and in that
     * state getItemCount gives 0, so no rows are bound.
     */
    private List<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> mErshoufangBeans;
    /**
     * Used only to dim and restore the window background around the badge popup. mContext serves
     * image loading, popup inflation and starting the details screen.
     */
    Activity mActivity;
    public  HomeHosueListAdapter(Context context, Activity activity) {
        mContext=context;
        this.mActivity = activity;
    }
    @Override
    public ViewHoler onCreateViewHolder( ViewGroup parent, int viewType) {
        //自定义ViewHolder里定义的布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_house_info, parent, false);
        return new  ViewHoler(v);
    }

    @Override
    public void onBindViewHolder( final  ViewHoler holer, final int position) {
        if (mErshoufangBeans!=null){
            // The placeholder fills the image view while the cover URL loads, and
            // GlideRoundTransform reshapes the loaded image before it is displayed.
            Glide.with(mContext).load(mErshoufangBeans.get(position).getFengmian()).apply(new RequestOptions().placeholder(R.drawable.default_bd).transform(new GlideRoundTransform(mContext))).into(holer.mIvHomeHousesListPhoto);
            holer.mTvHomeHousesListName.setText(mErshoufangBeans.get(position).getXiaoqu()+" "+mErshoufangBeans.get(position).getChaoxiang());
            // Joins three fields with "|", so values A, B and C give "A|B|C". A null field shows
            // as the text null through string concatenation.
            holer.mTvHomeHouseListHuxing.setText(mErshoufangBeans.get(position).getFangxing()+"|"+mErshoufangBeans.get(position).getMianji()+"|"+mErshoufangBeans.get(position).getChaoxiang());
            // Each badge flag is compared with 1 exactly. A 0, a 2 or any other value hides the
            // badge with GONE, which also frees its space in the row.
            holer.mIvHouseBiaoQian1.setVisibility(mErshoufangBeans.get(position).getXinshang()==1?View.VISIBLE:View.GONE);
            holer.mIvHouseBiaoQian2.setVisibility(mErshoufangBeans.get(position).getJishou()==1?View.VISIBLE:View.GONE);
            holer.mIvHouseBiaoQian3.setVisibility(mErshoufangBeans.get(position).getPeishou()==1?View.VISIBLE:View.GONE);
            holer.mIvHouseBiaoQian5.setVisibility(mErshoufangBeans.get(position).getLinbao()==1?View.VISIBLE:View.GONE);
            holer.mIvHomeTwoHouseDanjieDi.setVisibility(mErshoufangBeans.get(position).getDanjiadi()==1?View.VISIBLE:View.GONE);
            // Bounds must be set by hand because setCompoundDrawables, unlike
            // setCompoundDrawablesWithIntrinsicBounds, draws with the drawable's current bounds.
            // Here that is a 40 by 40 pixel box.
            Drawable drawable = ColorUtil.getResources().getDrawable(R.drawable.icon_price_down);
                    drawable.setBounds(0, 0, 40, 40);
                    holer.mTvSecondHouseJiang.setCompoundDrawables(drawable, null, null, null);
            holer.mTvSecondHouseJiang.setText(mErshoufangBeans.get(position).getJiangjia());
            // TextUtils.isEmpty is true for both null and "". Either value hides the divider and
            // the price-drop container together, even though the text was already set above.
            holer.mView1.setVisibility(TextUtils.isEmpty(mErshoufangBeans.get(position).getJiangjia())?View.GONE:View.VISIBLE);
            holer.mLySecondHouseJiang.setVisibility(TextUtils.isEmpty(mErshoufangBeans.get(position).getJiangjia())?View.GONE:View.VISIBLE);
            // The four branches cover every three-badge combination of badges 1, 2, 3 and 5, so
            // badge 4 appears whenever at least three of them are visible. Example: xinshang 1,
            // jishou 1, peishou 0, linbao 1 fails the first test and matches the second. The tests
            // read the visibilities set just above, so those lines must run first.
            if (holer.mIvHouseBiaoQian1.getVisibility()==View.VISIBLE&&holer.mIvHouseBiaoQian2.getVisibility()==View.VISIBLE&&holer.mIvHouseBiaoQian3.getVisibility()==View.VISIBLE){
                holer.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else if (holer.mIvHouseBiaoQian1.getVisibility()==View.VISIBLE&&holer.mIvHouseBiaoQian2.getVisibility()==View.VISIBLE&&holer.mIvHouseBiaoQian5.getVisibility()==View.VISIBLE){
                holer.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else if (holer.mIvHouseBiaoQian2.getVisibility()==View.VISIBLE&&holer.mIvHouseBiaoQian3.getVisibility()==View.VISIBLE&&holer.mIvHouseBiaoQian5.getVisibility()==View.VISIBLE){
                holer.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else if (holer.mIvHouseBiaoQian1.getVisibility()==View.VISIBLE&&holer.mIvHouseBiaoQian3.getVisibility()==View.VISIBLE&&holer.mIvHouseBiaoQian5.getVisibility()==View.VISIBLE){
                holer.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps badge 4's space in the layout. Every branch
                // sets badge 4, so a recycled holder never keeps the last item's state.
                holer.mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
            }
            // getBiaoqian must not return null, because size() is called on it. At most the first
            // two tags are shown; with no tags both tag views are hidden.
            List<String> biaoqian = mErshoufangBeans.get(position).getBiaoqian();
            int size =biaoqian.size() ;
            switch (Math.min(size, 2)){
                case 1:
                    holer.mTvBiaoQian1.setText(biaoqian.get(0));
                    holer.mTvBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvBiaoQian2.setVisibility(View.GONE);
                    break;
                case 2:
                    holer.mTvBiaoQian1.setText(biaoqian.get(0));
                    holer.mTvBiaoQian2.setText(biaoqian.get(1));
                    holer.mTvBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvBiaoQian2.setVisibility(View.VISIBLE);
                    break;
                default:
                    holer.mTvBiaoQian1.setVisibility(View.GONE);
                    holer.mTvBiaoQian2.setVisibility(View.GONE);
                    break;
            }


            holer.mTvHomeHouseListJunPrice.setText(mErshoufangBeans.get(position).getJunjia());
            // Appends the unit 万 to the raw sale price, so 350 shows as 350万.
            holer.mTvHomeHouseListUnitPrice.setText(mErshoufangBeans.get(position).getShoujia()+"万");

            // The lambda captures position at bind time and reads the entry again on click, so the
            // list must still hold that index when the row is tapped.
            holer.mRlHomeHousesListData.setOnClickListener(view -> {
                Intent intent=new Intent(mContext, SecondHouseDetailsActivity.class);
                intent.putExtra("ershoufangid",mErshoufangBeans.get(position).getIndex());
                mContext.startActivity(intent);
            });
            // Relies on the badge 4 visibility chosen by the chain above. The listener is attached
            // only when that badge is shown.
            if (holer.mIvHouseBiaoQian4.getVisibility()==View.VISIBLE){
                holer.mLySecondHouseBiaoQian.setOnClickListener(view -> {
                    // A new popup view and window are built on every tap. The popup is anchored to
                    // badge 4.
                    final View popView = View.inflate(mContext, R.layout.second_house_biao_qian_pop, null);
                    HouseManagerPopWindow popWindow = new HouseManagerPopWindow(holer.mIvHouseBiaoQian4, mContext,popView, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                    popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores full opacity when the popup closes, undoing the 0.6 dim
                            // that is applied after showing.
                            GeneralUtil.backgroundAlpha(mActivity,1f);
                        }
                    });
                    // The x offset is minus (a third of badge 4's width minus dp_10) and the y
                    // offset is minus dp_120, which lifts the popup above its anchor. Example:
                    // with a width of 120 and dp_10 resolving to 20, x = -(40 - 20) = -20.
                    popWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -(holer.mIvHouseBiaoQian4.getWidth()/3-GeneralUtil.getDimens(R.dimen.dp_10)), -GeneralUtil.getDimens(R.dimen.dp_120));
                    // The dim is applied after showing, so the dismiss listener set above always
                    // has a dim to undo.
                    GeneralUtil.backgroundAlpha(mActivity,0.6f);
                });
            }else{
                // Clearing the listener matters because holders are reused, so a row without badge
                // 4 could keep a previous row's popup handler. setOnClickListener marks a view
                // clickable even when passed null, so setClickable(false) must come after it.
                holer.mLySecondHouseBiaoQian.setOnClickListener(null);
                holer.mLySecondHouseBiaoQian.setClickable(false);
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not asked for rows before data
        // arrives.
        return   mErshoufangBeans==null?0:mErshoufangBeans.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding does no view searches. An
     * id missing from item_home_house_info leaves its field null.
     */
    public  class  ViewHoler extends RecyclerView.ViewHolder {
        public ImageView mIvHomeHousesListPhoto;
        public TextView mTvHomeHousesListName;
        public TextView mTvHomeHouseListSellTable;
        public LinearLayout mLlHomeHousesListName;
        public TextView mTvHomeHouseListHuxing;
        public TextView mTvBiaoQian1;
        public TextView mTvBiaoQian2;
        public TextView mTvHomeHouseListUnitPrice;
        public TextView mTvHomeHouseListJunPrice;
        public LinearLayout mLlHomeHousesListInfo;
        public RelativeLayout mRlHomeHousesListData;
        public ImageView mIvHouseBiaoQian1;
        public ImageView mIvHouseBiaoQian2;
        public ImageView mIvHouseBiaoQian3;
        public ImageView mIvHouseBiaoQian4;
        public ImageView mIvHouseBiaoQian5;
        public LinearLayout mLySecondHouseBiaoQian;
        public ImageView mIvHomeTwoHouseDanjieDi;
        public TextView mTvSecondHouseJiang;
        public View mView1;
        public LinearLayout mLySecondHouseJiang;

        public  ViewHoler(View itemView) {
            super(itemView);
            mIvHomeHousesListPhoto  =  itemView.findViewById(R.id.iv_home_houses_list_photo);
            mTvHomeHousesListName  =  itemView.findViewById(R.id.tv_home_houses_list_name);
            mTvHomeHouseListSellTable  =  itemView.findViewById(R.id.tv_home_house_list_sell_table);
            mLlHomeHousesListName  =  itemView.findViewById(R.id.ll_home_houses_list_name);
            mTvHomeHouseListHuxing  =  itemView.findViewById(R.id.tv_home_house_list_huxing);
            mTvBiaoQian1  =  itemView.findViewById(R.id.tv_biao_qian_1);
            mTvBiaoQian2  =  itemView.findViewById(R.id.tv_biao_qian_2);
            mTvHomeHouseListUnitPrice  =  itemView.findViewById(R.id.tv_home_house_list_unit_price);
            mTvHomeHouseListJunPrice  =  itemView.findViewById(R.id.tv_home_house_list_jun_price);
            mLlHomeHousesListInfo  =  itemView.findViewById(R.id.ll_home_houses_list_info);
            mRlHomeHousesListData  =  itemView.findViewById(R.id.rl_home_houses_list_data);
            mIvHouseBiaoQian1  =  itemView.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2  =  itemView.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3  =  itemView.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4  =  itemView.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5  =  itemView.findViewById(R.id.iv_house_biaoqian_5);
            mLySecondHouseBiaoQian  =  itemView.findViewById(R.id.ly_second_house_biao_qian);
            mIvHomeTwoHouseDanjieDi  =  itemView.findViewById(R.id.iv_home_two_house_danjiedi);
            mTvSecondHouseJiang  =  itemView.findViewById(R.id.tv_second_house_jiang);
            mView1  =  itemView.findViewById(R.id.view_1);
            mLySecondHouseJiang  =  itemView.findViewById(R.id.ly_second_house_jiang);
        }
    }

    /**
     * Only replaces the list reference. Nothing here notifies the RecyclerView, so the caller must
     * trigger any redraw.
     */
    public void setHomeSecondHouseInfoList(List<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> list) {
        this.mErshoufangBeans = list;
    }
}
