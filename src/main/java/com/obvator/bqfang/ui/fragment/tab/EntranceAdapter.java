/*
 * Shows one page of the home-screen shortcut grid, with one adapter instance per page. The full
 * entry list is shared between pages, and mIndex with mPageSize maps a page-local position to an
 * absolute index in that list. Each tapped cell looks at its entry's display name and opens the
 * matching screen. The house-valuation shortcut opens only when the login state saved in shared
 * preferences is 1.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToFindXiaoQuActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToGoodHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToNewHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ShangYeBanGongActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.daikuang.activity.LoanCalculatorActivity;
import com.obvator.bqfang.ui.gujia.activity.FangWuGuJiaActivity;
import com.obvator.bqfang.ui.mapfindhouse.activity.HomeToMapFindHouseActivity;
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateActivity;
import com.obvator.bqfang.utils.ScreenUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * homeEntrances and mDatas are given the same list in the constructor: binding reads from one
     * and counting reads the other.
     */
    private List<ModelHomeEntrance> homeEntrances;
    private List<ModelHomeEntrance> mDatas;
    private String mUserId;
    /**
     * Stays 0 until onCreateViewHolder finds a saved user model, so a user with no saved model is
     * treated as logged out.
     */
    private int loginState;
    private int mIndex;
    private int mPageSize;

    public EntranceAdapter(Context context, List<ModelHomeEntrance> datas,
                           int index, int pageSize) {
        this.mContext = context;
        this.homeEntrances = datas;
        this.mPageSize = pageSize;
        this.mDatas = datas;
        this.mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public EntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The login state is read again each time a view holder is created, not once in the
        // constructor, so a later login is picked up by cells created after it.
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
            loginState = userModel.getLoginState();
        }
        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_entrance, null));
    }

    @Override
    public void onBindViewHolder(@NonNull EntranceViewHolder holder, int position) {
        // Turns the position on this page into an index in the full list; with pageSize 8 on page
        // 2 (mIndex 1), position 3 reads entry 11.
        final int pos = position + mIndex * mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(pos).getName());
        holder.entranceIconImageView.setImageResource(homeEntrances.get(pos).getImage());
        // The lambda captures pos, so each cell opens the entry it was bound to, even if the
        // holder is reused later.
        holder.itemView.setOnClickListener(view -> {
            ModelHomeEntrance modelHomeEntrance = homeEntrances.get(pos);
            Intent intent = new Intent();
            // The switch matches on the visible name, so renaming an entry changes where it leads;
            // a name that matches no case does nothing on tap.
            switch (modelHomeEntrance.getName()) {
                case "新房":
                    intent.setClass(mContext, HomeToNewHouseActivity.class);
                    mContext.startActivity(intent);
                    break;
                case "严选好房":
                    intent.setClass(mContext, HomeToGoodHouseActivity.class);
                    // "严选好房" and "VR看房" open the same activity and differ only in which boolean
                    // extra they set.
                    intent.putExtra("yanxuangoodhouse", true);
                    mContext.startActivity(intent);
                    break;
                case "VR看房":
                    intent.setClass(mContext, HomeToGoodHouseActivity.class);
                    intent.putExtra("vrkanfang", true);
                    mContext.startActivity(intent);
                    break;
                case "地图找房":
                    intent.setClass(mContext, HomeToMapFindHouseActivity.class);
                    mContext.startActivity(intent);
                    break;
                case "找小区":
                    intent.setClass(mContext, HomeToFindXiaoQuActivity.class);
                    mContext.startActivity(intent);
                    break;
                case "房屋估价":
                    // Only loginState 1 counts as logged in; any other value goes to the login
                    // screen.
                    if (loginState == 1) {
                        intent.setClass(mContext, FangWuGuJiaActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        // This cast requires the adapter's context to be a MainActivity, which is
                        // then finished, so the user ends up on the login screen.
                        MainActivity mainActivity = (MainActivity) mContext;
                        mainActivity.finish();
                    }
                    break;
                case "房贷计算":
                    intent.setClass(mContext, LoanCalculatorActivity.class);
                    mContext.startActivity(intent);
                    break;
                case "商业办公":
                    intent.setClass(mContext, ShangYeBanGongActivity.class);
                    mContext.startActivity(intent);
                    break;
                case "便民服务":
                    ToastUtils.show("待确认便民服务链接，完善中！");
                    break;
                case "生活广场":
                    intent.setClass(mContext, LoadingdWebViewActivity.class);
                    intent.putExtra("weburl", "guangchang");
                    mContext.startActivity(intent);
                    break;
                case "海外地产":
                    intent.setClass(mContext, OverseasRealEstateActivity.class);
                    mContext.startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The last page holds whatever is left and every other page is full; with 10 entries and
        // pageSize 8, page 0 shows 8 and page 1 shows 10 - 8 = 2.
        return mDatas.size() <= (mIndex + 1) * mPageSize ? mDatas.size() - mIndex * mPageSize : mPageSize;
    }

    @Override
    public long getItemId(int position) {
        // Returns the same absolute index used in binding, so ids stay unique across all pages.
        return position + mIndex * mPageSize;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = itemView.findViewById(R.id.entrance_image);
            entranceNameTextView = itemView.findViewById(R.id.entrance_name);
            // Each cell is a quarter of the screen width tall; this layout is set in code because
            // the item is inflated without a parent.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 4f)));
        }
    }
}
