/*
 * Displays a custom chat message that carries a house listing: picture, title, size details and
 * price. Clicking it opens the rental or second-hand detail screen. inflateContentView sizes the
 * picture and the text from the chat font-size setting. bindContentView fills these views from the
 * message's GuessAttachment and sets up the click. The left and right background hooks set the
 * bubble drawable and, at font size 7, a fixed bubble height.
 */
package com.obvator.bqfang.yunxin.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obvator.bqfang.R;
import com.obvator.bqfang.application.BqFangAppApplication;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.yunxin.session.extension.GuessAttachment;

public class MsgViewHolderCustom extends MsgViewHolderBase {
    private ImageView img_icon;
    private TextView tv_title;
    private TextView tv_ftw;
    private TextView tv_price;
    private LinearLayout layout_custom_phone;
    private TextView tv_custom_phone;
    private View view_line;
    private LinearLayout line_layout;
    /**
     * Set on every bind from the attachment's room source; the click listener reads it later to
     * choose the target screen.
     */
    private String type = "";

    public MsgViewHolderCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        view_line = findViewById(R.id.view_line);
        img_icon = findViewById(R.id.img_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_ftw = findViewById(R.id.tv_ftw);
        tv_price = findViewById(R.id.tv_price);
        line_layout = (LinearLayout) findViewById(R.id.line_layout);
        layout_custom_phone = (LinearLayout) findViewById(R.id.layout_custom_phone);
        tv_custom_phone = findViewById(R.id.tv_custom_phone);

        // 按聊天字号调整图片与文字大小
        int fountSzie = UserInfoHelper.getFountSzie();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_icon.getLayoutParams();
        // Font setting 9 gives the large picture and text sizes, 7 gives the small ones, and any
        // other value gives the medium ones.
        if (fountSzie == 9) {
            layoutParams.width = GeneralUtil.dip2px(80);
            layoutParams.height = GeneralUtil.dip2px(68);
            tv_title.setTextSize(20);
            tv_ftw.setTextSize(18);
            tv_price.setTextSize(20);
        } else if (fountSzie == 7) {
            layoutParams.width = GeneralUtil.dip2px(60);
            layoutParams.height = GeneralUtil.dip2px(48);
            tv_title.setTextSize(10);
            tv_ftw.setTextSize(8);
            tv_price.setTextSize(10);
        } else {
            layoutParams.width = GeneralUtil.dip2px(70);
            layoutParams.height = GeneralUtil.dip2px(58);
            tv_title.setTextSize(14);
            tv_ftw.setTextSize(12);
            tv_price.setTextSize(14);
        }
        img_icon.setLayoutParams(layoutParams);
    }

    @Override
    public int getContentResId() {
        return R.layout.layout_message_custom;
    }

    @Override
    public void bindContentView() {
        // The cast requires this holder to be used only for messages whose attachment is a
        // GuessAttachment.
        final GuessAttachment guessAttachment = (GuessAttachment) message.getAttachment();

        String imageUrl = guessAttachment.getGetKeyImage();
        String getEstNo = guessAttachment.getGetEstNo();
        // A non-empty estate number is put in parentheses before the title; for example "A3" and
        // "Garden" show as "(A3)Garden", and a null or empty number adds nothing.
        if (getEstNo != null && !"".equals(getEstNo)) {
            getEstNo = "(" + guessAttachment.getGetEstNo() + ")";
        } else {
            getEstNo = "";
        }
        tv_title.setText(getEstNo + guessAttachment.getGetKeyTitle());
        tv_ftw.setText(guessAttachment.getGetKeySize() + " " + guessAttachment.getGetKeyDiv() + " " + guessAttachment.getGetKeyNo());
        tv_price.setText(guessAttachment.getGetKeyMoney());
        // The phone row and the divider line are hidden on every bind, so a recycled holder never
        // keeps them showing.
        layout_custom_phone.setVisibility(View.GONE);
        view_line.setVisibility(View.INVISIBLE);
        Glide.with(context).load(imageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.wutupian_default))
                .into(img_icon);
        // Only room source "1" means rent; every other value, including null or empty, is set to
        // sell at bind time.
        if ("1".equals(guessAttachment.getGetRoomSource())) {
            type = "rent";
        } else {
            type = "sell";
        }
        line_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check runs again at click time: an empty room source or char id blocks
                // navigation even though type is already set.
                if (TextUtils.isEmpty(guessAttachment.getGetRoomSource()) || TextUtils.isEmpty(guessAttachment.getGetCharId())) {
                    ToastUtils.show("非法参数,无法跳转");
                } else {
                    boolean rent = "rent".equals(type);
                    Intent intent = new Intent(MsgViewHolderCustom.this.context, rent ? RentHouseDetailsActivity.class : SecondHouseDetailsActivity.class);
                    intent.putExtra("Type", type);
                    // The extra's key depends on the target screen: "zufangid" for rent and
                    // "ershoufangid" for sell, each carrying the char id.
                    intent.putExtra(rent ? "zufangid" : "ershoufangid", guessAttachment.getGetCharId());
                    MsgViewHolderCustom.this.context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int leftBackground() {
        int fountSzie = UserInfoHelper.getFountSzie();
        if (fountSzie == 7) {
            // At font size 7 the bubble is set to wrap its width and to a fixed 70dp height; other
            // sizes keep the layout's own parameters.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line_layout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = GeneralUtil.dip2px(70);
            line_layout.setLayoutParams(layoutParams);
        }
        // The left-side bubble drawable is set on line_layout directly, taken from the application
        // context.
        line_layout.setBackground(BqFangAppApplication.context.getResources().getDrawable(R.drawable.icon_left));
        return 0;
    }

    @Override
    protected int rightBackground() {
        int fountSzie = UserInfoHelper.getFountSzie();
        if (fountSzie == 7) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line_layout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = GeneralUtil.dip2px(70);
            line_layout.setLayoutParams(layoutParams);
        }
        // Same as the left side but with the right-side bubble drawable; the font-size-7 height
        // change is repeated here.
        line_layout.setBackground(BqFangAppApplication.context.getResources().getDrawable(R.drawable.icon_right));
        return 0;
    }
}
