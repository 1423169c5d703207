/*
 * Lists uploaded files as round-cropped thumbnails, each with a delete button that removes the
 * entry from the backing list and refreshes the whole RecyclerView. The list set through
 * setConstructionBankCardData is the state shared by counting, binding and the delete handler.
 * Because the adapter keeps the caller's list object, a delete also shrinks the caller's list.
 * Rows are inflated from item_induction_file, and images load through Glide with the project's
 * GlideCircularTransform and a placeholder shown while loading.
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

public class ConstructionBankCardAdapter extends RecyclerView.Adapter<ConstructionBankCardAdapter.ViewHolder> {
    public Context mContext;
    /**
     * Public and held by reference, so code outside can read or replace it. A null value makes
     * getItemCount return zero.
     */
    public List<InductionFileBean> mInductionFileBeanList;

    public ConstructionBankCardAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ConstructionBankCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConstructionBankCardAdapter.ViewHolder holder, int position) {
        if(mInductionFileBeanList != null){
            // getFilePath of the element at the bound position is the Glide source, and the
            // RequestOptions are built fresh on each bind.
            Glide.with(mContext).load(mInductionFileBeanList.get(position).getFilePath())
                    .apply(new RequestOptions()
                            .transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang))
                    .into(holder.mIvInductionFile);
            // The position is read from the holder at tap time, so a tap before the rebind after
            // a delete does nothing.
            holder.mIvInductionDeleteFile.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                if(adapterPosition != RecyclerView.NO_POSITION && adapterPosition < mInductionFileBeanList.size()){
                    mInductionFileBeanList.remove(adapterPosition);
                    // The whole data set is reported changed, so every visible row rebinds and
                    // gets a new listener. For example, removing index 1 of 3 rebinds the former
                    // index 2 as index 1.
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

    public void setConstructionBankCardData(List<InductionFileBean> inductionFileBeanList) {
        this.mInductionFileBeanList = inductionFileBeanList;
    }
}
