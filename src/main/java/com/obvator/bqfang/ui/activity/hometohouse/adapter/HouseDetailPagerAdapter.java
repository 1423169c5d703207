/*
 * Builds the pages of a house detail gallery, one page per entry in mImagesUrl, each inflated from
 * items_housedetail_viewpager. A page shows an image, a video cover or a short-video cover, chosen
 * by the URL at that position, plus an "n/total" counter. A parallel list of
 * HouseDetasPhotoTypeBean, read at the same position, decides whether the page shows the panorama
 * badge and what a tap on the image does. That tap opens the panorama web view, the video player,
 * the registered OnItemClickListener, or the photo viewer over a rebuilt URL list. The play icon
 * opens the player for video URLs and calls the listener for m3u8 URLs.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity2;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewPlayVideoActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.viewutil.PhotoViewActivity;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseDetailPagerAdapter extends PagerAdapter {

    /**
     * Holds one URL per page, and getCount returns its size, so the constructors must receive a
     * non-null list. A list holding a single empty string gets one placeholder page.
     */
    private List<String> mImagesUrl; //图片路径
    private Context mContext;
    /**
     * Keeps every instantiated view keyed by position. An entry is overwritten when its position
     * is instantiated again and is never removed.
     */
    private Map<Integer,View> mAllShowViews = new HashMap<>();
    /**
     * Holds the container from the latest instantiateItem call; only the placeholder branch adds
     * its view through this field.
     */
    private ViewGroup mViewGroup;
    /**
     * Lists pages that are currently attached; instantiateItem adds to it and destroyItem removes
     * from it.
     */
    private List<View> showViews = new ArrayList<>();
    /**
     * One list shared by every page's image-tap handler; it is cleared and rebuilt on each tap and
     * then passed to the photo viewer.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Reassigned on each instantiateItem call and used only within that call, where it is set
     * before any use.
     */
    private ImageView iv_show;
    private OnItemClickListener onItemClickListener = null;
    private List<HouseDetasPhotoTypeBean> houseDetasPhotoTypeBeans;
    private String mQuanJing;
    /**
     * Video cover URL. The literal "noShiPingFengMain" means there is no cover, and a video page
     * then loads the video URL itself into the image view; video pages call equals on it, so it
     * must be non-null.
     */
    private String mShiPingFengMain;

    /**
     * Cover image loaded for pages whose URL contains ".m3u8".
     */
    private String mShortVideo;
    /**
     * A value of 1 selects the golden panorama animation; any other value selects the default one.
     */
    private int mVr;

    /**
     * This constructor leaves mIsZhenXuan at 0, so the page counter gets the 46dp bottom margin.
     */
    public HouseDetailPagerAdapter (List<String> imagesUrl, Context context, String quanjingUrl, String shiPingFengMianUrl, List<HouseDetasPhotoTypeBean> houseDetasPhotoTypeBeanList, String shortVideo,int vr) {
        mImagesUrl = imagesUrl;
        this.mContext = context;
        mQuanJing = quanjingUrl;
        mShiPingFengMain = shiPingFengMianUrl;
        houseDetasPhotoTypeBeans = houseDetasPhotoTypeBeanList;
        mShortVideo = shortVideo;
        mVr = vr;
    }
    /**
     * A value of 1 raises the page counter to a 56dp bottom margin; other values use 46dp.
     */
    private int mIsZhenXuan;

    public HouseDetailPagerAdapter (List<String> imagesUrl, Context context, String quanjingUrl, String shiPingFengMianUrl, List<HouseDetasPhotoTypeBean> houseDetasPhotoTypeBeanList, String shortVideo,int isZhenXuan,int vr) {
        mImagesUrl = imagesUrl;
        this.mContext = context;
        mQuanJing = quanjingUrl;
        mShiPingFengMain = shiPingFengMianUrl;
        houseDetasPhotoTypeBeans = houseDetasPhotoTypeBeanList;
        mShortVideo = shortVideo;
        mIsZhenXuan = isZhenXuan;
        mVr = vr;
    }


    @Override
    public int getCount() {
        return  mImagesUrl.size() == 0 ?0:mImagesUrl.size();

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are identified by their root view, which instantiateItem returns as the key
        // object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mViewGroup = container;
        // The page is inflated with a null parent, so the root's layout params from the XML are
        // not applied; the view is attached later through addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.items_housedetail_viewpager, null);
        mAllShowViews.put(position,view);
        iv_show = view.findViewById(R.id.items_housedetail_showimag);
        TextView tvCount = view.findViewById(R.id.tv_items_showimg_count);
        ImageView ivPlay = view.findViewById(R.id.img_video_paly);
        LottieAnimationView lottieQuanjingPlay = view.findViewById(R.id.img_quanjing_paly);
        RelativeLayout rlQuanjing = view.findViewById(R.id.rl_quanjing);
        RelativeLayout rlShowimgLayout = view.findViewById(R.id.rl_items_showimg_layout);

        // Pages with an empty URL get no play-icon handler. The handler checks the URL at click
        // time: a video extension opens NewPlayVideoActivity with that URL, and otherwise an
        // "m3u8" substring passes the tap to the listener.
        if (!mImagesUrl.get(position).equals("")){
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ( mImagesUrl.get(position).contains(".mov") || mImagesUrl.get(position).contains(".MOV")|| mImagesUrl.get(position).contains(".mp4") || mImagesUrl.get(position).contains(".Mp4") || mImagesUrl.get(position).contains(".MP4")){
                        Intent intent = new Intent(mContext, NewPlayVideoActivity.class);
                        intent.putExtra("videoUrl", mImagesUrl.get(position));
                        mContext.startActivity(intent);
                    }else if (mImagesUrl.get(position).contains("m3u8")){ //点击图片切换短视频
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener();
                        }
                    }
                }
            });
        }

        // A gallery of exactly one empty URL shows the default background with the counter and
        // overlay hidden. It returns before any bean-dependent setup, so this page gets no tap
        // handlers.
        if (mImagesUrl.size() == 1 && TextUtils.isEmpty(mImagesUrl.get(0))) {
            Glide.with(mContext).
                    load(R.drawable.housedetail_bg).
                    into(iv_show);
            tvCount.setVisibility(View.GONE);
            rlShowimgLayout.setVisibility(View.GONE);
            mViewGroup.addView(view);
            return view;
        }
        if (mIsZhenXuan == 1) { //甄选
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvCount.getLayoutParams();
            params.bottomMargin = GeneralUtil.dip2px(56);
            tvCount.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvCount.getLayoutParams();
            params.bottomMargin = GeneralUtil.dip2px(46);
            tvCount.setLayoutParams(params);
        }
        // Only .mov, .MOV and .mp4 count as video here. Such pages load the cover, or the video
        // URL when there is no cover, while .m3u8 pages load mShortVideo and all other URLs load
        // as images. The default background serves as both placeholder and error drawable.
        if (mImagesUrl.get(position).contains(".mov") || mImagesUrl.get(position).contains(".MOV") || mImagesUrl.get(position).contains(".mp4")){

            if (mShiPingFengMain.equals("noShiPingFengMain")) {
                Glide.with(mContext).
                        load(mImagesUrl.get(position)).
                        transition(DrawableTransitionOptions.withCrossFade()).
                        placeholder(R.drawable.housedetail_bg).
                        error(R.drawable.housedetail_bg).
                        into(iv_show);

            }
            else {

                Glide.with(mContext).
                        load(mShiPingFengMain).
                        transition(DrawableTransitionOptions.withCrossFade()).
                        placeholder(R.drawable.housedetail_bg).
                        error(R.drawable.housedetail_bg).
                        into(iv_show);
            }

        }
        else if (mImagesUrl.get(position).contains(".m3u8")){
            Glide.with(mContext).
                    load(mShortVideo).
                    placeholder(R.drawable.housedetail_bg).
                    error(R.drawable.housedetail_bg).
                    into(iv_show);
        }
        else {
            Glide.with(mContext)
                    .load(mImagesUrl.get(position))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.housedetail_bg)
                    .error(R.drawable.housedetail_bg)
                    .into(iv_show);
        }

        // Example: position 0 in a gallery of 5 URLs shows "1/5".
        tvCount.setText(position + 1 + "/" + mImagesUrl.size());
        container.addView(view);
        // The contains check keeps a view from being listed twice in showViews.
        if (mImagesUrl.size() == 0 || !showViews.contains(view)) {
            showViews.add(view);
        }

        //m3u8或短视频显示播放图标，其余显示打开图标
        if (mImagesUrl.get(position).contains(".m3u8") || "短视频".equals(houseDetasPhotoTypeBeans.get(position).getPhotoType())) {
            ivPlay.setImageResource(R.drawable.icon_kand_play);
        } else {
            ivPlay.setImageResource(R.drawable.icon_on_open);
        }
        // The icon shows only for video or m3u8 URLs. A short-video bean whose URL is a plain
        // image therefore gets the play icon set but hidden.
        ivPlay.setVisibility((mImagesUrl.get(position).contains(".mp4")|| mImagesUrl.get(position).contains(".MP4")||mImagesUrl.get(position).contains(".mov") || mImagesUrl.get(position).contains(".MOV") || mImagesUrl.get(position).contains(".m3u8") ) ? View.VISIBLE : View.GONE);
        if (houseDetasPhotoTypeBeans != null && houseDetasPhotoTypeBeans.size() > 0) {
            // Panorama entries show the looping badge, and mVr picks which animation it plays.
            if ("全景".equals(houseDetasPhotoTypeBeans.get(position).getPhotoType())) {
                rlQuanjing.setVisibility(View.VISIBLE);

                if (mVr == 1) {
                    lottieQuanjingPlay.setAnimation(R.raw.golden_vrdata);
                } else {
                    lottieQuanjingPlay.setAnimation(R.raw.vrdata);
                }

                lottieQuanjingPlay.loop(true);
                lottieQuanjingPlay.playAnimation();
            } else {
                rlQuanjing.setVisibility(View.GONE);
            }

            // A tap on the badge opens the web view in panorama mode with this entry's photo path.
            // The handler is attached even when the badge is hidden.
            rlQuanjing.setOnClickListener(view1 -> {
                Intent intent = new Intent();
                intent.setClass(mContext, LoadingdWebViewActivity2.class);
                intent.putExtra("weburl", "quanjing");
                intent.putExtra("quanjingurl",houseDetasPhotoTypeBeans.get(position).getPhotoPath());
                mContext.startActivity(intent);
            });

            if (houseDetasPhotoTypeBeans != null && houseDetasPhotoTypeBeans.size() > 0) {
                iv_show.setOnClickListener(v -> {
                    // Rebuilds the viewer list on every tap. Plain photos are kept as they are. A
                    // video entry becomes the cover URL when that is non-empty. A "vr" entry
                    // becomes mImagesUrl.get(0) when there is more than one URL. urlList can
                    // therefore differ in length from the bean list, so currentPosition is the
                    // tapped entry's index in urlList.
                    urlList.clear();
                    // currentIndex is read as urlList.size() before entry j is added, so it points
                    // at where the tapped entry lands. Example: with beans [photo, video, photo]
                    // and a tap on position 2, the list is [p0, cover, p2] with index 2 when there
                    // is a cover, or [p0, p2] with index 1 when there is none.
                    int currentIndex = 0;
                    for (int j = 0; j < houseDetasPhotoTypeBeans.size(); j++) {
                        if (j == position) {
                            currentIndex = urlList.size();
                        }
                        // Paths containing "vr" or a video extension are never added as they are.
                        // A path that has both is handled by both inner checks and can add two
                        // entries.
                        if (houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains("vr") || houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains(".mp4")|| houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains(".MP4")|| houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains(".mov") || houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains(".MOV")) {
                            Log.i("wrui", "instantiateItem: 包含vr 或 视频");
                            if ((houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains(".mp4")|| houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains(".MP4")|| houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains(".mov") || houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains(".MOV"))) {

                                if (!TextUtils.isEmpty(mShiPingFengMain)) {
                                    urlList.add(mShiPingFengMain);
                                }
                            }
                            if (houseDetasPhotoTypeBeans.get(j).getPhotoPath().contains("vr")) {
                                if (mImagesUrl != null && mImagesUrl.size() > 1) {
                                    urlList.add(mImagesUrl.get(0));
                                }
                            }
                        }
                        else {
                            urlList.add(houseDetasPhotoTypeBeans.get(j).getPhotoPath());
                        }
                    }
                        Intent intent = new Intent();
                        // Dispatch uses the tapped entry's own path. "vr", "beyond" and "3dnest"
                        // are checked before video extensions, so a video path containing one of
                        // them opens the panorama web view.
                        if (houseDetasPhotoTypeBeans.get(position).getPhotoPath().contains("vr") || houseDetasPhotoTypeBeans.get(position).getPhotoPath().contains("beyond")|| houseDetasPhotoTypeBeans.get(position).getPhotoPath().contains("3dnest") ) {
                            intent.setClass(mContext, LoadingdWebViewActivity2.class);
                            intent.putExtra("weburl", "quanjing");
                            intent.putExtra("quanjingurl",houseDetasPhotoTypeBeans.get(position).getPhotoPath());
                            mContext.startActivity(intent);
                        }else {
                            if (houseDetasPhotoTypeBeans.get(position).getPhotoPath().contains(".mp4")|| houseDetasPhotoTypeBeans.get(position).getPhotoPath().contains(".MP4")|| houseDetasPhotoTypeBeans.get(position).getPhotoPath().contains(".mov") || houseDetasPhotoTypeBeans.get(position).getPhotoPath().contains(".MOV")) {
                                intent.setClass(mContext, NewPlayVideoActivity.class);
                                // The player receives the page's URL from mImagesUrl, not the
                                // bean's photo path.
                                intent.putExtra("videoUrl", mImagesUrl.get(position));
                                mContext.startActivity(intent);
                            }else {
                                // Short-video entries go to the listener instead of the photo
                                // viewer; with no listener registered, the tap does nothing.
                                if ("短视频".equals(houseDetasPhotoTypeBeans.get(position).getPhotoType())){
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onItemClickListener();
                                    }
                                }else{
                                    intent.putExtra("currentPosition", currentIndex);
                                    // The cast holds because urlList is created as an ArrayList.
                                    // The viewer gets the list as rebuilt by this tap.
                                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlList);
                                    intent.setClass(mContext, PhotoViewActivity.class);
                                    mContext.startActivity(intent);
                                }

                            }
                        }
                });
            }
        }
        // Unlike the placeholder branch, this path has already added the view to the container
        // above.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the view and drops it from showViews; it stays referenced in mAllShowViews.
        container.removeView((View) object);
        showViews.remove(object);
    }

    /**
     * 设置选择项监听
     */
    public interface OnItemClickListener {
        /**
         * Called for play-icon taps on m3u8 URLs and for image taps on short-video entries; it
         * carries no position.
         */
        void onItemClickListener();
    }

    /**
     * 选择项的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Passing null turns off both hand-offs, because each call site checks for null.
        this.onItemClickListener = onItemClickListener;
    }


    /*
    将String转成图片
     */
    public Bitmap stringtoBitmap(String string){
        //将字符串转成bitmap类型
        Bitmap bitmap = null;
        try {
            // Any exception, for example on malformed Base64 input, is caught and leaves the
            // result null. decodeByteArray also returns null when the bytes are not a decodable
            // image.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
