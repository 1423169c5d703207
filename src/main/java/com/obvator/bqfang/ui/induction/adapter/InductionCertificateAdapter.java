/*
 * Shows a list of image links as round-cropped thumbnails and opens a full-size viewer activity
 * when one is tapped. The links come from setInductionFileData, which getItemCount and
 * onBindViewHolder both read. Each bind starts a Glide load into the row's ImageView and installs
 * a click listener that builds an Intent for SeeBigPictureActvity carrying the link and a title
 * string. The same context inflates rows, scopes the Glide requests and starts the activity.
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

public class InductionCertificateAdapter extends RecyclerView.Adapter<InductionCertificateAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mFilesBeanList;

    public InductionCertificateAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public InductionCertificateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InductionCertificateAdapter.ViewHolder holder, final int position) {
        // 证件照
        if(mFilesBeanList != null && !mFilesBeanList.isEmpty()){
            //根据链接加载图片
            Glide.with(mContext).load(this.mFilesBeanList.get(position))
                    .apply(new RequestOptions()
                            .transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang))
                    .into(holder.mIvInductionFileContent);
            // The listener reads the link at the position passed to this bind, not the holder's
            // current adapter position.
            holder.mIvInductionFileContent.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(mContext, SeeBigPictureActvity.class);
                // photo_url and photo_name are the extra keys the viewer receives, and the name
                // here is a fixed title string.
                intent.putExtra("photo_url", mFilesBeanList.get(position));
                intent.putExtra("photo_name", "查看证件照");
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
     * Stores the reference only and sends no change notification.
     */
    public void setInductionFileData(List<String> filesBeanList){
        // 证件照
        this.mFilesBeanList = filesBeanList;
    }
}
