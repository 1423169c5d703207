/*
 * Lists uploaded health-certificate or medical-report images as thumbnails with a delete button
 * per row. The data is a list of InductionFileBean handed in through setInductionFileData, and
 * each row loads getFilePath() through Glide with GlideCircularTransform and the icon_touxiang
 * placeholder. Deleting removes the bean from that same list object, so the owner sees the change.
 */
package com.obvator.bqfang.ui.induction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.model.InductionFileBean;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;

import java.util.List;

/*
 *   功能：上传健康证、体检报告等照片适配器
 * */
public class InductionMedicalAdapter extends RecyclerView.Adapter<InductionMedicalAdapter.ViewHolder> {

    public Context mContext;
    /**
     * The caller's list, not a copy; it is null until set, and getItemCount then reports 0.
     */
    public List<InductionFileBean> mInductionFileBeanList;

    public InductionMedicalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_induction_file with attachToRoot false; the row holds both the image and
        // its delete button.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only null is checked, because an empty list gives getItemCount 0 and no bind happens.
        if (mInductionFileBeanList == null) {
            return;
        }

        // Each bean's getFilePath() result is what Glide loads.
        Glide.with(mContext).load(mInductionFileBeanList.get(position).getFilePath())
                .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                .into(holder.mIvInductionFile);
        // Deletes the bean at the holder's position at tap time; a tap before the rebind after a
        // removal does nothing.
        holder.mIvInductionDeleteFile.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // The size check also rejects a stale position; with 2 beans, a position of 2 left
            // over from an earlier row removes nothing.
            if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < mInductionFileBeanList.size()) {
                mInductionFileBeanList.remove(adapterPosition);
                // Rebinds all rows so the thumbnails shift up; removing bean 1 of 3 shows the old
                // bean 2 at row 1.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mInductionFileBeanList == null ? 0 : mInductionFileBeanList.size();
    }

    //填充集合数据
    public void setInductionFileData(List<InductionFileBean> mInductionFileBeanList) {
        // Stores the reference without notifying, so the caller must refresh the RecyclerView to
        // show the new list.
        this.mInductionFileBeanList = mInductionFileBeanList;
    }

    /**
     * Holds the thumbnail and delete ImageViews, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvInductionFile, mIvInductionDeleteFile;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvInductionFile = itemView.findViewById(R.id.iv_induction_file);
            mIvInductionDeleteFile = itemView.findViewById(R.id.iv_induction_delete_file);
        }
    }
}
