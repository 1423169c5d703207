/*
 * Binds each short-video record to a full-height page of a vertical feed. onHolder fills the
 * cover, title, property tag, agent avatar and the like, comment, view and share counts from a
 * VideoModel, then wires up every tap. Most actions first check Preferences.getUserAccount(). An
 * empty account sends the user to LoginActivity; otherwise the action is reported through one of
 * the two clickTypeListener overloads, with a numeric type code and fields of the bound record.
 * Likes are toggled on the record itself around that report, and a page's player view is stopped
 * when the page leaves the window.
 */
package com.obvator.bqfang.ui.douying.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.obvator.bqfang.R;
import com.obvator.bqfang.agent.activity.AgentStoreActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.douying.model.VideoModel;
import com.obvator.bqfang.ui.douying.view.TXVideoBaseView;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;

import java.util.List;

public class ShortVideoPlayAdapter extends AbsPlayerRecyclerViewAdapter<VideoModel, ShortVideoPlayAdapter.VideoViewHolder> {
    private static final String TAG = "ShortVideoDemo:ShortVideoPlayAdapter";
    /**
     * Used for Glide loads, the phone bottom sheet and every Activity launch, so it has to be a
     * context that can start Activities and host a dialog.
     */
    private Context mContext;

    public ShortVideoPlayAdapter(List<VideoModel> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public void onHolder(VideoViewHolder holder, final VideoModel bean, final int position) {
        // Forces every item to fill the list's height, so one video takes one screen; this assumes
        // the inflated view already has layout params.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // A null record leaves the recycled views as the previous binding left them, and attaches
        // no new listeners.
        if (bean != null) {
            Glide.with(mContext).load(bean.coverPictureUrl).centerCrop().into(holder.mImageViewCover);
            // The comment box wraps its text but is capped at six visible lines before it scrolls.
            holder.mEtPingLun.setInputType(InputType.TYPE_CLASS_TEXT);
            // The SEND action gives the keyboard a send key, which the editor listener below
            // treats as submitting the comment.
            holder.mEtPingLun.setImeOptions(EditorInfo.IME_ACTION_SEND);
            holder.mEtPingLun.setHorizontallyScrolling(false);
            holder.mEtPingLun.setMaxLines(6);

            holder.mTvShiPinBiaoTi.setText(bean.title);
            // An empty objindex hides both the property tag and its icon. Otherwise leixing picks
            // the prefix text and icon: 1 and 2 each have their own, and any other value,
            // including 0, takes the third branch. For example, leixing 2 with guanlian "A" shows
            // the second prefix, then " | A".
            if (TextUtils.isEmpty(bean.objindex)) {
                holder.mTvLouPanName.setVisibility(View.GONE);
            } else {
                holder.mTvLouPanName.setVisibility(View.VISIBLE);
                if (bean.leixing == 1) {
                    holder.mTvLouPanName.setText("租房 | " + bean.guanlian);
                } else if (bean.leixing == 2) {
                    holder.mTvLouPanName.setText("二手房 | " + bean.guanlian);
                } else {
                    holder.mTvLouPanName.setText("新房 | " + bean.guanlian);
                }
            }

            if (TextUtils.isEmpty(bean.objindex)) {
                holder.mIvZuShouIcon.setVisibility(View.GONE);
            } else {
                holder.mIvZuShouIcon.setVisibility(View.VISIBLE);
                if (bean.leixing == 1) {
                    holder.mIvZuShouIcon.setImageResource(R.drawable.icon_lease);
                } else if (bean.leixing == 2) {
                    holder.mIvZuShouIcon.setImageResource(R.drawable.icon_hou);
                } else {
                    holder.mIvZuShouIcon.setImageResource(R.drawable.icon_new_hou);
                }
            }

            // The avatar is cropped to a circle, and the default avatar drawable shows both while
            // loading and when the load of touxiang fails.
            RequestOptions options = new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang).error(R.drawable.icon_touxiang);
            Glide.with(mContext).load(bean.touxiang).apply(options).into(holder.mIvAgentIcon);

            // Counts are turned into strings with + "" so that setText gets text, not an int that
            // TextView would read as a resource id.
            holder.mTvDianZan.setText(bean.dianzanshu + "");

            if (bean.dianzan) {
                holder.mIvDianZanIcon.setImageResource(R.drawable.icon_prise_pre);
            } else {
                holder.mIvDianZanIcon.setImageResource(R.drawable.icon_prise_nor);
            }

            holder.mTvPinLun.setText(bean.pinglunshu + "");

            holder.mTvViewsNum.setText(bean.liulanshu + "");

            // A zero share count shows the fixed share label instead of "0"; any other value,
            // negative included, is shown as the number.
            if (bean.fenxiangshu == 0) {
                holder.mTvShare.setText("分享");
            } else {
                holder.mTvShare.setText(bean.fenxiangshu + "");
            }

            // Tapping the agent avatar opens the store screen without a login check, passing
            // empIndex and xingming as extras.
            holder.mIvAgentIcon.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(mContext, AgentStoreActivity.class);
                intent.putExtra("agentid", bean.empIndex);
                intent.putExtra("agentname", bean.xingming);
                mContext.startActivity(intent);
            });
            // When the user is logged in and the record has a phone number, this opens a bottom
            // sheet. Only a tap on the number reports type 6 and dials; the close view just
            // dismisses the sheet.
            holder.mIvPhoneIcon.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    if (!TextUtils.isEmpty(bean.shoujihao)) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
                        bottomSheetDialog.setCancelable(true);
                        bottomSheetDialog.setContentView(R.layout.call_phone_dialog);
                        bottomSheetDialog.show();
                        // Looked up after setContentView and show(); if the layout lacks these
                        // ids, findViewById returns null.
                        TextView phoneNum = bottomSheetDialog.findViewById(R.id.tv_phone_num);
                        bottomSheetDialog.findViewById(R.id.tv_close_dialog).setOnClickListener(v -> {
                            bottomSheetDialog.dismiss();
                        });
                        phoneNum.setText("呼叫  " + bean.shoujihao);
                        phoneNum.setOnClickListener(v -> {
                            bottomSheetDialog.dismiss();
                            // Reports type 6 before handing the number to GeneralUtil.callPhone,
                            // so the report happens even if dialing then fails.
                            clickTypeListener(6, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                            GeneralUtil.callPhone(bean.shoujihao, mContext);
                        });
                    } else {
                        ToastUtils.show("拨打的手机号码不能为空");
                    }
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // The text label dials straight away with the same type-6 report, skipping the bottom
            // sheet that the phone icon shows.
            holder.mTvPhone.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    if (!TextUtils.isEmpty(bean.shoujihao)) {
                        clickTypeListener(6, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                        GeneralUtil.callPhone(bean.shoujihao, mContext);
                    } else {
                        ToastUtils.show("拨打的手机号码不能为空");
                    }
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // The icon and the text both report type 1 for the bound record when the user is
            // logged in.
            holder.mIvZiXunIcon.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    clickTypeListener(1, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.mTvZiXun.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    clickTypeListener(1, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });

            // When logged in, this flips the icon and count first, reports type 2, then flips
            // bean.dianzan. Example: liked with dianzanshu 5 becomes unliked with count 4, and the
            // listener gets isDianZan true. A liked count already at 0 stays at 0 rather than
            // going negative.
            holder.mIvDianZanIcon.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    if (bean.dianzan) {
                        holder.mIvDianZanIcon.setImageResource(R.drawable.icon_prise_nor);
                        if (bean.dianzanshu > 0) {
                            bean.dianzanshu--;
                            holder.mTvDianZan.setText(bean.dianzanshu + "");
                        } else {
                            holder.mTvDianZan.setText(bean.dianzanshu + "");
                        }
                    } else {
                        holder.mIvDianZanIcon.setImageResource(R.drawable.icon_prise_pre);
                        bean.dianzanshu++;
                        holder.mTvDianZan.setText(bean.dianzanshu + "");
                    }
                    // Must run before the flip below, so the listener receives the state that the
                    // tap is undoing, not the new one.
                    clickTypeListener(2, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                    if (bean.dianzan) {
                        bean.dianzan = false;
                    } else {
                        bean.dianzan = true;
                    }
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Toggles the icon, the liked state, dianzanshu and its text like the icon handler.
            holder.mTvDianZan.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    if (bean.dianzan) {
                        holder.mIvDianZanIcon.setImageResource(R.drawable.icon_prise_nor);
                        if (bean.dianzanshu > 0) {
                            bean.dianzanshu--;
                        }
                        holder.mTvDianZan.setText(bean.dianzanshu + "");
                    } else {
                        holder.mIvDianZanIcon.setImageResource(R.drawable.icon_prise_pre);
                        bean.dianzanshu++;
                        holder.mTvDianZan.setText(bean.dianzanshu + "");
                    }
                    clickTypeListener(2, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                    if (bean.dianzan) {
                        bean.dianzan = false;
                    } else {
                        bean.dianzan = true;
                    }
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // The comment count and comment icon both report type 3 with empty content; typed text
            // is sent only through the keyboard's send action.
            holder.mTvPinLun.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    clickTypeListener(3, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.mIvPinLunIcon.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    clickTypeListener(3, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Reset on every bind, so a recycled holder made focusable by an earlier tap again
            // needs a tap that passes the login check before the keyboard can open.
            holder.mEtPingLun.setFocusable(false);
            holder.mEtPingLun.setOnClickListener(view -> {
                if (TextUtils.isEmpty(Preferences.getUserAccount())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // Focus is enabled only here, then focus and the soft keyboard are requested
                    // together, so a single tap both focuses the box and opens input.
                    holder.mEtPingLun.setFocusable(true);
                    holder.mEtPingLun.setFocusableInTouchMode(true);
                    holder.mEtPingLun.requestFocus();
                    holder.mEtPingLun.requestFocusFromTouch();
                    InputMethodManager imm = (InputMethodManager) holder.mEtPingLun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(holder.mEtPingLun, 0);
                }
            });
            // Only the send action is handled. The keyboard is hidden first; then non-empty text
            // is reported as type 4, with the text as content, and the box is cleared. Empty text
            // shows a toast and reports nothing. Text of only spaces is not empty, so it is sent.
            holder.mEtPingLun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    //点击发送时收起键盘并提交评论
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        if (!TextUtils.isEmpty(v.getText().toString())) {
                            clickTypeListener(4, bean.index, bean.dianzan, v.getText().toString(), bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                            holder.mEtPingLun.setText("");
                        } else {
                            ToastUtils.show("请输入评论内容");
                        }

                    }
                    // Returning false leaves the action unconsumed, so the editor's own handling
                    // for it still runs.
                    return false;
                }
            });
            // The property tag reports type 5. It can be tapped only while visible, which is when
            // objindex is non-empty.
            holder.mTvLouPanName.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    clickTypeListener(5, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.xingming);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });

            // Share uses the longer overload, adding h5, title, biaoqian and coverPictureUrl;
            // biaoqian arrives in the parameter named fenlei, and coverPictureUrl in fengmian.
            holder.mIvShareIcon.setOnClickListener(view -> {
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    clickTypeListener(9, bean.index, bean.dianzan, "", bean.leixing, bean.objindex, bean.yx, bean.empIndex, bean.h5, bean.title, bean.biaoqian, bean.coverPictureUrl, bean.xingming);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public VideoViewHolder onCreateHolder(ViewGroup parent) {
        // Builds a holder around the view that getViewByRes returns for the short-video item
        // layout.
        return new VideoViewHolder(getViewByRes(R.layout.player_item_short_video_play, parent));
    }

    @Override
    public void onViewDetachedFromWindow(VideoViewHolder holder) {
        // Stops the player of a page that scrolls off screen. This expects the layout to contain a
        // TXVideoBaseView with id baseItemView; otherwise findViewById returns null.
        super.onViewDetachedFromWindow(holder);
        Log.i(TAG, "onViewDetachedFromWindow");
        TXVideoBaseView itemView = holder.mRootView.findViewById(R.id.baseItemView);
        itemView.stopForPlaying();
    }

    /**
     * Both overloads have empty bodies, and every handler above reports through them, so what a
     * click type does comes only from an override. Codes in use: 1 for the ZiXun icon and text, 2
     * like, 3 comment icon and count, 4 comment send, 5 property tag, 6 phone, 9 share. The
     * argument named userId always receives bean.index.
     */
    public void clickTypeListener(int clickType, String userId, boolean isDianZan, String content, int leixing, String objindex, String yx, String agentId, String xingming) {

    }

    public void clickTypeListener(int clickType, String userId, boolean isDianZan, String content, int leixing, String objindex, String yx, String agentId, String h5, String title, String fenlei, String fengmian, String xingming) {

    }


    /**
     * Resolves each child view once, at creation, so onHolder can reuse them across rebinds; any
     * id missing from the layout leaves its field null.
     */
    public class VideoViewHolder extends AbsViewHolder {
        public ImageView mImageViewCover, mIvZiXunIcon;
        public TXCloudVideoView mVideoView;
        public TextView mTvZiXun, mTvPhone;
        public View mRootView;
        public CircleImageView mIvAgentIcon;
        public ImageView mIvPhoneIcon, mIvDianZanIcon, mIvPinLunIcon, mIvShareIcon;
        public TextView mTvDianZan, mTvPinLun, mTvShiPinBiaoTi, mTvLouPanName, mTvShare, mTvViewsNum;
        public EditText mEtPingLun;
        public ImageView mIvZuShouIcon;
        public LinearLayout ly_ping_lun;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            mRootView = itemView;
            mImageViewCover = itemView.findViewById(R.id.iv_cover);
            mVideoView = itemView.findViewById(R.id.tcv_video_view);
            mIvAgentIcon = itemView.findViewById(R.id.iv_agent_icon);
            mIvZiXunIcon = itemView.findViewById(R.id.iv_zixun_icon);
            mTvZiXun = itemView.findViewById(R.id.tv_zixun);
            mIvPhoneIcon = itemView.findViewById(R.id.iv_phone_icon);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mIvDianZanIcon = itemView.findViewById(R.id.iv_dian_zan_icon);
            mTvDianZan = itemView.findViewById(R.id.tv_dian_zan);
            mIvPinLunIcon = itemView.findViewById(R.id.iv_pin_lun_icon);
            mTvPinLun = itemView.findViewById(R.id.tv_pin_lun);
            mTvShiPinBiaoTi = itemView.findViewById(R.id.tv_shipin_biaoti);
            mIvZuShouIcon = itemView.findViewById(R.id.iv_zu_shou_icon);
            mTvLouPanName = itemView.findViewById(R.id.tv_loupan_name);
            mEtPingLun = itemView.findViewById(R.id.et_ping_lun);
            ly_ping_lun = itemView.findViewById(R.id.ly_ping_lun);
            mIvShareIcon = itemView.findViewById(R.id.iv_share_icon);
            mTvShare = itemView.findViewById(R.id.tv_share);
            mTvViewsNum = itemView.findViewById(R.id.tv_views_num);
        }
    }
}
