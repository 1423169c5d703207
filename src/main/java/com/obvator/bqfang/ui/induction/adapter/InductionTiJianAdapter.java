/*
 * Shows medical-report images from a list of URL or path strings as thumbnails in a RecyclerView,
 * and opens SeeBigPictureActvity for the tapped one. The owner builds the adapter with a Context,
 * sets the list through setInductionFileData, then refreshes the RecyclerView. getItemCount and
 * onBindViewHolder read that same list. Rows load through Glide with GlideCircularTransform and
 * the icon_touxiang placeholder.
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
 *   功能：查看体检报告图片适配器
 * */
public class InductionTiJianAdapter extends RecyclerView.Adapter<InductionTiJianAdapter.ViewHolder> {

    /**
     * The caller's list by reference; null until set, which makes getItemCount return 0.
     */
    private List<String> mFilesBeanList;
    private Context mContext;

    public InductionTiJianAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false: the parent supplies layout params, and RecyclerView attaches the
        // row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null or empty list gives a count of 0, so this only stops get(position) if a bind
        // still happens.
        if (mFilesBeanList == null || mFilesBeanList.isEmpty()){
            return;
        }
        Glide.with(mContext).load(mFilesBeanList.get(position))
                .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                .into(holder.mIvInductionFileContent);
        // Captures this bind's position; the tap sends the string at that index.
        holder.mIvInductionFileContent.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, SeeBigPictureActvity.class);
            intent.putExtra("photo_url", mFilesBeanList.get(position));
            // Fixed title passed under photo_name for each image here.
            intent.putExtra("photo_name", "查看体检报告");
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return mFilesBeanList == null ? 0 : mFilesBeanList.size();
    }

    //填充集合数据
    public void setInductionFileData(List<String> mFilesBeanList) {
        // Swaps the reference without notifying; a RecyclerView refresh must follow or the old
        // rows stay.
        this.mFilesBeanList = mFilesBeanList;
    }

    /**
     * Looks up the row's ImageView once at inflation so recycled rows reuse it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvInductionFileContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvInductionFileContent = itemView.findViewById(R.id.iv_induction_file_content);
        }
    }
}
