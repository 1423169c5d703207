/*
 * Keeps a list of uploaded files as round-cropped thumbnails, each row with a delete button that
 * takes its entry out of the list and rebinds every row. setInductionFileData hands in the list
 * that counting, binding and deletion all share. Because the field holds the caller's object,
 * deletions change the caller's list as well. Images load through Glide from getFilePath with a
 * placeholder, into rows inflated from item_induction_file.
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

/**
 * 添加的文件
 */
public class InductionDegresAdapter extends RecyclerView.Adapter<InductionDegresAdapter.ViewHolder>{
    public Context mContext;
    /**
     * Public, so other code may read or swap it, and null makes the adapter report zero rows.
     */
    public List<InductionFileBean> mInductionFileBeanList;

    public InductionDegresAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(mInductionFileBeanList != null){
            // 根据链接加载图片
            Glide.with(mContext).load(mInductionFileBeanList.get(position).getFilePath())
                    .apply(new RequestOptions()
                            .transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang))
                    .into(holder.mIvInductionFile);
            // 删除上传文件的监听事件
            holder.mIvInductionDeleteFile.setOnClickListener(view -> {
                // The position is read from the holder at click time, so a pending rebind
                // after an earlier removal does not leave a stale index.
                int currentPosition = holder.getAdapterPosition();
                // Both checks guard remove. getAdapterPosition gives NO_POSITION after
                // notifyDataSetChanged until the next layout, and the size bound covers a list
                // that shrank. Example: with three files, tapping the second removes index 1 and
                // leaves two rows.
                if(currentPosition != RecyclerView.NO_POSITION && currentPosition < mInductionFileBeanList.size()){
                    mInductionFileBeanList.remove(currentPosition);
                    // Rebinds all visible rows, which resets their listeners to the shifted
                    // positions.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mInductionFileBeanList == null ? 0 : mInductionFileBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvInductionFile, mIvInductionDeleteFile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvInductionFile = itemView.findViewById(R.id.iv_induction_file);
            mIvInductionDeleteFile = itemView.findViewById(R.id.iv_induction_delete_file);
        }
    }
    /**
     * Stores the list without calling notify, so the caller refreshes the adapter if it is already
     * shown.
     */
    public void setInductionFileData(List<InductionFileBean> inductionFileBeanList){
        this.mInductionFileBeanList = inductionFileBeanList;
    }
}
