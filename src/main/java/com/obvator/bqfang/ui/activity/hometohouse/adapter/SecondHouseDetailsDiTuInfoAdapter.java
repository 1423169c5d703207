/*
 * Lists points of interest from a Baidu map search as rows of name text and straight-line
 * distance. setSecondHouseDiTuInfo supplies both the PoiInfo list and a flag that picks the name
 * format. It does not notify, so the caller refreshes the RecyclerView after calling it. Distances
 * over 1000 are shown divided by 1000 with a km suffix, and all others are shown as they are with
 * an m suffix.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.obvator.bqfang.R;

import java.util.ArrayList;
import java.util.List;

public class SecondHouseDetailsDiTuInfoAdapter extends RecyclerView.Adapter<SecondHouseDetailsDiTuInfoAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Starts as an empty list, so the adapter shows zero rows before data is set; the setter
     * replaces this reference and can set it to null.
     */
    private List<PoiInfo> mPoiInfoList = new ArrayList<>();
    private int mClickFlag;

    public SecondHouseDetailsDiTuInfoAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_house_ditu_zhoubian_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mPoiInfoList != null) {
            // Flag 0 shows the name with the address in parentheses, and flags 1 to 4 show the
            // name alone; any other flag sets no name text.
            switch (mClickFlag){
                case 0:
                    holder.mTvHouseDiTuZhouBianDiZhi.setText(mPoiInfoList.get(position).name + "("+mPoiInfoList.get(position).getAddress()+")");
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    holder.mTvHouseDiTuZhouBianDiZhi.setText(mPoiInfoList.get(position).name);
                    break;
            }
            // Every PoiInfo must carry detail info, since its distance is read with no null check.
            // For example, 1500 becomes 1.5 followed by km, while exactly 1000 is not over the
            // limit and shows as 1000 followed by m.
            if (mPoiInfoList.get(position).getPoiDetailInfo().getDistance() > 1000){
                double dis = mPoiInfoList.get(position).getPoiDetailInfo().getDistance()/1000.0;
                holder.mTvHouseDiTuZhouBianJuLi.setText("直线"+dis+"km");
            }else {
                holder.mTvHouseDiTuZhouBianJuLi.setText("直线"+mPoiInfoList.get(position).getPoiDetailInfo().getDistance() + "m");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mPoiInfoList == null ? 0 : mPoiInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvHouseDiTuZhouBianDiZhi;
        TextView mTvHouseDiTuZhouBianJuLi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHouseDiTuZhouBianDiZhi = itemView.findViewById(R.id.tv_house_ditu_zhoubian_dizhi);
            mTvHouseDiTuZhouBianJuLi = itemView.findViewById(R.id.tv_house_ditu_zhoubian_juli);
        }
    }


    public void setSecondHouseDiTuInfo(List<PoiInfo> poiInfo, int clickFlag) {

        // This empties the previously held list object before the reference is replaced, so any
        // other holder of that same list sees it emptied.
        if (mPoiInfoList != null && mPoiInfoList.size() > 0) {
            mPoiInfoList.clear();
        }
        this.mPoiInfoList = poiInfo;
        this.mClickFlag = clickFlag;
    }
}
