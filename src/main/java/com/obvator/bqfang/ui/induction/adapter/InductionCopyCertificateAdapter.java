/*
 * Renders copied-document image links as round-cropped thumbnails, one per RecyclerView row, and
 * opens SeeBigPictureActvity for the tapped image. The link list is set by
 * setInductionCopyCertificateData and read by both getItemCount and onBindViewHolder. While it is
 * null or empty nothing is loaded, and a null list gives zero rows. Each bind issues a fresh Glide
 * request with a placeholder and sets a click listener that packs the link and a title into the
 * Intent.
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

/**
 * 证件复印件
 */
public class InductionCopyCertificateAdapter extends RecyclerView.Adapter<InductionCopyCertificateAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until the setter runs, and each entry is used both as a Glide load source and as the
     * photo_url extra.
     */
    private List<String> mFilesBeanList;

    public InductionCopyCertificateAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public InductionCopyCertificateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InductionCopyCertificateAdapter.ViewHolder holder, final int position) {
        // 证件复印件
        if(mFilesBeanList != null && !mFilesBeanList.isEmpty()){
            //根据链接加载图片
            Glide.with(mContext).load(this.mFilesBeanList.get(position))
                    .apply(new RequestOptions()
                            .transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang))
                    .into(holder.mIvInductionFileContent);

            // The handler reads the list only when tapped, using the position fixed at bind time,
            // so the lookup sees any entries changed since the bind.
            holder.mIvInductionFileContent.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(mContext, SeeBigPictureActvity.class);
                intent.putExtra("photo_url", mFilesBeanList.get(position));
                intent.putExtra("photo_name", "查看证件复印件");
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFilesBeanList == null ? 0 : mFilesBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvInductionFileContent;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvInductionFileContent = itemView.findViewById(R.id.iv_induction_file_content);
        }
    }
    /**
     * Stores the reference without notifying the adapter, so the caller triggers a refresh if the
     * adapter is already attached.
     */
    public void setInductionCopyCertificateData(List<String> filesBeanList){
        // 证件复印件
        this.mFilesBeanList = filesBeanList;
    }
}
