/*
 * Lists uploaded identity-card images from a list of strings as thumbnails, each with a delete
 * button that removes its entry. setInductionFileData hands over the caller's list, and deletes
 * remove items from that same list object, so the owner sees the removals. Images load through
 * Glide with GlideCircularTransform and the icon_touxiang placeholder.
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
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;

import java.util.List;

/*
 *   功能：入职申请中上传的身份证图片适配器
 * */
public class InductionIDCardAdapter extends RecyclerView.Adapter<InductionIDCardAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Shared with the caller by reference; removals made here change the caller's list too.
     */
    public List<String> mStringList;

    public InductionIDCardAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the item_induction_file layout, which holds both the image and its delete button.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_induction_file, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Returns only on null; an empty list never reaches here because getItemCount is then 0.
        if (mStringList == null) {
            return;
        }

        Glide.with(mContext).load(mStringList.get(position))
                .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                .into(holder.mIvInductionFile);
        // The listener keeps the position from this bind, not the holder's current position.
        holder.mIvInductionDeleteFile.setOnClickListener(v -> {
            if (mStringList.size() > 0) {
                mStringList.remove(position);
                // Rebinding every row gives each delete listener its new index; after removing
                // index 0 from three items, the remaining rows rebind as 0 and 1.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mStringList == null ? 0 : mStringList.size();
    }

    //填充集合数据
    public void setInductionFileData(List<String> mStringList) {
        // Keeps the reference with no notify; the caller refreshes the RecyclerView afterwards.
        this.mStringList = mStringList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvInductionFile, mIvInductionDeleteFile;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvInductionFile = itemView.findViewById(R.id.iv_induction_file);
            mIvInductionDeleteFile = itemView.findViewById(R.id.iv_induction_delete_file);
        }
    }
}
