/*
 * Displays bank-card image links as round-cropped Glide thumbnails in a RecyclerView and, on a
 * tap, launches SeeBigPictureActvity with the tapped link and a title.
 * setInductionConstructionBankCardData supplies the list, which getItemCount uses for the row
 * count and onBindViewHolder indexes by position, and a null list yields no rows. Rows reuse the
 * item_induction_file_content layout, and the single ImageView is found once per holder.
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
 * 银行卡
 */
public class InductionConstructionBankCardAdapter extends RecyclerView.Adapter<InductionConstructionBankCardAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Holds the caller's list object as given, and entries go straight to Glide.load and into the
     * Intent extra.
     */
    private List<String> mFilesBeanList;

    public InductionConstructionBankCardAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public InductionConstructionBankCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 银行卡
        if(mFilesBeanList != null && !mFilesBeanList.isEmpty()){
            //根据链接加载图片
            Glide.with(mContext).load(this.mFilesBeanList.get(position))
                    .apply(new RequestOptions()
                            .transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang))
                    .into(holder.mIvInductionFileContent);

            // A new listener replaces the previous one on each bind, so a recycled holder opens
            // the link for its latest position, captured as the bind's position argument.
            holder.mIvInductionFileContent.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(mContext, SeeBigPictureActvity.class);
                // The viewer gets the link string unchanged under photo_url, and photo_name
                // carries the title for this kind of image.
                intent.putExtra("photo_url", mFilesBeanList.get(position));
                intent.putExtra("photo_name", "查看银行卡");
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
    public void setInductionConstructionBankCardData(List<String> filesBeanList){
        // 银行卡
        this.mFilesBeanList = filesBeanList;
    }
}
