/*
 * Shows a list of InductionFileBean entries as images, each row loading the bean's file path
 * through Glide and offering a delete button. The caller hands over its list with
 * setInductionFileData, and the adapter reads and removes entries from that same list.
 * getItemCount sets how many rows RecyclerView asks onBindViewHolder to fill.
 */
package com.obvator.bqfang.ui.induction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.model.InductionFileBean;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;

import java.util.List;

public class InductionproveAdapter extends RecyclerView.Adapter<InductionproveAdapter.ViewHolder> {

    public Context mContext;
    public List<InductionFileBean> mInductionFileBeanList;

    public InductionproveAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView still does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Matches getItemCount, which reports zero rows while no list is set.
        if (mInductionFileBeanList != null){
            // The image loads asynchronously from the bean's file path and passes through
            // GlideCircularTransform, with the placeholder drawable shown until it arrives.
            Glide.with(mContext)
                    .load(mInductionFileBeanList.get(position).getFilePath())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                    .into(holder.mIvInductionFile);

            // Deleting removes the entry from the caller's own list, since the setter keeps that
            // reference, then rebinds every row. The position check makes a tap on an empty list,
            // or on a row not yet rebound, do nothing.
            holder.mIvInductionDeleteFile.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < mInductionFileBeanList.size()){
                    mInductionFileBeanList.remove(adapterPosition);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mInductionFileBeanList == null ? 0 : mInductionFileBeanList.size();
    }

    /**
     * Only stores the reference and does not notify, so rows refresh only after a later notify
     * call.
     */
    public void setInductionFileData(List<InductionFileBean> inductionFileBeanList){
        mInductionFileBeanList = inductionFileBeanList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView mIvInductionFile;
        public ImageView mIvInductionDeleteFile;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvInductionFile = itemView.findViewById(R.id.iv_induction_file);
            mIvInductionDeleteFile = itemView.findViewById(R.id.iv_induction_delete_file);
        }
    }
}
