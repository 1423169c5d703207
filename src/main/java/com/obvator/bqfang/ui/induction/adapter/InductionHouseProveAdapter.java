/*
 * Shows property-proof images from a list of URL or path strings as thumbnails in a RecyclerView,
 * and opens SeeBigPictureActvity for the tapped one. The owner builds the adapter with a Context,
 * supplies the list via setInductionFileData and then refreshes the RecyclerView. getItemCount and
 * onBindViewHolder share that list. Rows load through Glide with GlideCircularTransform and the
 * icon_touxiang placeholder.
 */
package com.obvator.bqfang.ui.induction.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.SeeBigPictureActvity;

import java.util.List;

/*
 *   功能：查看房产证明图片适配器
 * */
public class InductionHouseProveAdapter extends RecyclerView.Adapter<InductionHouseProveAdapter.ViewHolder> {

    /**
     * Referenced, not copied, from setInductionFileData; while null, getItemCount is 0 and no row
     * is bound.
     */
    private List<String> mFilesBeanList;
    private Context mContext;

    public InductionHouseProveAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false: the parent only shapes the layout params, and RecyclerView adds the
        // inflated row later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Binding is not expected with zero items, but this return keeps get(position) from
        // running on a null or empty list.
        if (mFilesBeanList == null || mFilesBeanList.isEmpty()) {
            return;

        }
        Glide.with(mContext).load(mFilesBeanList.get(position))
                .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                .into(holder.mIvInductionFileContent);
        // The click captures the position from this bind and sends that index's string to the
        // viewer.
        holder.mIvInductionFileContent.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, SeeBigPictureActvity.class);
            intent.putExtra("photo_url", mFilesBeanList.get(position));
            // Every image from this adapter opens with the same fixed title under photo_name.
            intent.putExtra("photo_name", "查看房产证明");
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mFilesBeanList == null ? 0 : mFilesBeanList.size();
    }

    //填充集合数据
    public void setInductionFileData(List<String> mFilesBeanList) {
        // Assigns the reference only; without a following notify call, the RecyclerView keeps the
        // previous item count.
        this.mFilesBeanList = mFilesBeanList;
    }

    /**
     * Finds the row's ImageView once at inflation so each bind of a recycled row reuses it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvInductionFileContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvInductionFileContent = itemView.findViewById(R.id.iv_induction_file_content);
        }
    }
}
