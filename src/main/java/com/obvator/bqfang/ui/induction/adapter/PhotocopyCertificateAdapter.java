/*
 * Shows a list of InductionFileBean images with a delete button on each row, using the same row
 * layout and binding as the induction file list. setPhotoCertificateFileData hands in the list by
 * reference. onBindViewHolder loads each path with Glide and wires the delete tap, and
 * getItemCount follows the list's size.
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

public class PhotocopyCertificateAdapter extends RecyclerView.Adapter<PhotocopyCertificateAdapter.ViewHolder> {

    public Context mContext;
    public List<InductionFileBean> mInductionFileBeanList;

    public PhotocopyCertificateAdapter(Context context) {
        mContext = context;
    }

    @Override
    public PhotocopyCertificateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file, parent, false);
        return new PhotocopyCertificateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotocopyCertificateAdapter.ViewHolder holder, int position) {
        if (mInductionFileBeanList != null){
            // Glide loads the path asynchronously through GlideCircularTransform, showing the
            // placeholder drawable until the image arrives.
            Glide.with(mContext)
                    .load(mInductionFileBeanList.get(position).getFilePath())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                    .into(holder.mIvInductionFile);

            // Removing edits the caller's own list, since only the reference is stored. Every row
            // then rebinds, so later rows take positions one lower.
            holder.mIvInductionDeleteFile.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION, which is -1, while the row has no
                // adapter position, so the lower bound skips such taps. The upper bound skips a
                // stale index past the list's end.
                if (pos >= 0 && pos < mInductionFileBeanList.size()){
                    mInductionFileBeanList.remove(pos);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mInductionFileBeanList == null ? 0 : mInductionFileBeanList.size();
    }

    public void setPhotoCertificateFileData(List<InductionFileBean> inductionFileBeanList){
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
