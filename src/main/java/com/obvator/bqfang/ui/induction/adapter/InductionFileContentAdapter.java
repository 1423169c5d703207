/*
 * Shows identity-card images from a list of URL or path strings as thumbnails in a RecyclerView,
 * and opens SeeBigPictureActvity for the tapped one. The owner builds the adapter with a Context,
 * hands it a list through setInductionFileData, then refreshes the RecyclerView. getItemCount and
 * onBindViewHolder both read that same list. Each row loads its string through Glide with
 * GlideCircularTransform and the icon_touxiang placeholder.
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
 *   功能：查看身份证图片适配器
 * */
public class InductionFileContentAdapter extends RecyclerView.Adapter<InductionFileContentAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, without copying it; it stays null until
     * setInductionFileData runs, and getItemCount then reports 0.
     */
    private List<String> mFilesBeanList;
    private Context mContext;

    public InductionFileContentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // getItemCount is 0 for a null or empty list, so binding normally never reaches here then;
        // the guard stops the get(position) lookup if it does.
        if (mFilesBeanList == null || mFilesBeanList.isEmpty()){
            return;
        }
            Glide.with(mContext).load(mFilesBeanList.get(position))
                    .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                    .into(holder.mIvInductionFileContent);
        // The listener captures the position passed to this bind, so the tap opens whatever string
        // sits at that index when it happens.
        holder.mIvInductionFileContent.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SeeBigPictureActvity.class);
                    intent.putExtra("photo_url", mFilesBeanList.get(position));
                    // photo_name is the fixed title this adapter sends with every image.
                    intent.putExtra("photo_name", "查看身份证");
                    mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mFilesBeanList == null ? 0 : mFilesBeanList.size();
    }

    //填充集合数据
    public void setInductionFileData(List<String> mFilesBeanList) {
        // Only replaces the reference without notifying; the caller must refresh the RecyclerView
        // afterwards, or it keeps the old count and rows.
        this.mFilesBeanList = mFilesBeanList;
    }

    /**
     * Looks up the row's ImageView once per inflated view, so rebinding a recycled row skips
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvInductionFileContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvInductionFileContent = itemView.findViewById(R.id.iv_induction_file_content);
        }
    }
}
