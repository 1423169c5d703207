/*
 * Lists uploaded résumé images as thumbnails with a delete button per row. The rows come from a
 * list of InductionFileBean given through setInductionFileData. Each row loads getFilePath()
 * through Glide with GlideCircularTransform and the icon_touxiang placeholder. A delete removes
 * the bean from that same list and rebinds every row, so the owner's list reflects the removal.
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
*   功能：上传证件时，上传简历适配器
* */
public class InductionProfileAdapter extends RecyclerView.Adapter<InductionProfileAdapter.ViewHolder> {
    public Context mContext;
    public List<String> mStringList;
    /**
     * Set by setInductionFileData and used by bind, count and delete; getItemCount is 0 while it
     * is null.
     */
    private List<InductionFileBean> mInductionFileBeanList;

    public InductionProfileAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item_induction_file row pairs the image with a delete button; attachToRoot is false,
        // so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // An empty list never binds because getItemCount is 0, so only null needs a check here.
        if (mInductionFileBeanList == null) {
            return;
        }

            // Glide loads the path from each bean's getFilePath().
            Glide.with(mContext).load(mInductionFileBeanList.get(position).getFilePath())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                    .into(holder.mIvInductionFile);
        // Reads the holder's position at tap time, so a tap before the rebind after a removal
        // does nothing.
        holder.mIvInductionDeleteFile.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    // Checking against the current size keeps a position from before a removal
                    // from indexing past the end; with one bean left, position 1 is ignored.
                    if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < mInductionFileBeanList.size()) {
                        mInductionFileBeanList.remove(adapterPosition);
                        // A full rebind shifts the remaining thumbnails up and gives each row its
                        // new position.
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
        // Keeps the caller's list object without copying or notifying; the caller refreshes the
        // RecyclerView afterwards.
        this.mInductionFileBeanList = mInductionFileBeanList;
    }

    /**
     * Caches the thumbnail and delete views at inflation so binds reuse them.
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
