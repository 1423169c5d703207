/*
 * Renders a chat message carrying a MyOrderAttachment as a property card. inflateContentView
 * caches the card's views, and bindContentView, which dereferences them, fills them from the
 * attachment. The room type string chooses which optional views appear. The same literals drive a
 * click listener that opens a details screen and passes the attachment's getRoomCharId value under
 * a type-specific extra key. The attachment and roomType fields are set during binding and read
 * again when the card is tapped.
 */
package com.obvator.bqfang.yunxin.session.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuXieZiLouDetailsActivity;
import com.obvator.bqfang.utils.CornerTransform;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;

/**
 * A holder serves many messages in turn, so every type branch in bindContentView sets the
 * visibility of each optional view it uses rather than relying on layout defaults; otherwise a
 * view shown for one message would stay visible for the next.
 */
public class MsgViewHolderMyOrder extends MsgViewHolderBase {
    private TextView im_custom_room_type;
    private TextView im_custom_house_name;
    private TextView im_custom_house_state;
    private TextView im_custom_house_huxing;
    private TextView im_custom_house_type1;
    private TextView im_custom_house_type2;
    private TextView im_custom_house_jiage;
    private TextView im_custom_house_junjia;
    private TextView im_custom_house_table;
    private ImageView im_custom_house_image;
    private LinearLayout ly_custom_house_info;
    /**
     * Reassigned on every bind and read by the click listener only when the card is tapped, so a
     * tap always uses the most recently bound message.
     */
    private MyOrderAttachment attachment;
    /**
     * Copy of attachment.getRoomType() kept for the click listener, which compares it with
     * roomType.equals, so it is dereferenced whenever the card is tapped.
     */
    private String roomType;

    public MsgViewHolderMyOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    /**
     * Each lookup must find its id in the layout returned by getContentResId, because
     * bindContentView uses these fields without null checks.
     */
    @Override
    public void inflateContentView() {
        im_custom_house_image = findViewById(R.id.im_custom_house_image);
        im_custom_house_name = findViewById(R.id.im_custom_house_name);
        im_custom_house_huxing = findViewById(R.id.im_custom_house_huxing);
        im_custom_house_type1 = findViewById(R.id.im_custom_house_type1);
        im_custom_house_type2 = findViewById(R.id.im_custom_house_type2);
        im_custom_house_jiage = findViewById(R.id.im_custom_house_jiage);
        im_custom_house_junjia = findViewById(R.id.im_custom_house_junjia);
        im_custom_room_type = findViewById(R.id.im_custom_room_type);
        im_custom_house_state = findViewById(R.id.im_custom_house_state);
        im_custom_house_table = findViewById(R.id.im_custom_house_table);
        ly_custom_house_info = findViewById(R.id.ly_custom_house_info);
    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder is only given messages whose attachment is a
        // MyOrderAttachment; any other attachment type throws ClassCastException here.
        attachment = (MyOrderAttachment) message.getAttachment();
        roomType = attachment.getRoomType();
        // The corner radius is 4dp converted to pixels, for example 11px at density 2.75 via
        // dip2px.
        CornerTransform transformation = new CornerTransform(context, dip2px(context, 4));
        transformation.setExceptCorner(false, false, true, true);
        // Glide decodes the picture as a bitmap and skips its memory cache, so each bind reloads
        // it from the disk cache or the network. It shows a thumbnail at 20% of full size first
        // and then applies the corner transform.
        Glide.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .load(attachment.getRoomPicUrl())
                .thumbnail(0.2f)
                .transform(transformation)
                .into(im_custom_house_image);
        // Name and getRoomInfo text are set for every room type, and the price view is filled in
        // every branch below, including the fallback.
        im_custom_house_name.setText(attachment.getRoomName());
        im_custom_house_huxing.setText(attachment.getRoomInfo());
        im_custom_room_type.setText(attachment.getRoomType());
        // Only this branch shows im_custom_house_junjia; it hides both the state and table views.
        if ("二手房".equals(attachment.getRoomType())) {
            im_custom_house_state.setVisibility(View.GONE);
            im_custom_house_junjia.setVisibility(View.VISIBLE);
            im_custom_house_table.setVisibility(View.GONE);
            im_custom_house_type1.setVisibility(View.VISIBLE);
            im_custom_house_type2.setVisibility(View.VISIBLE);
            im_custom_house_jiage.setText(attachment.getRoomPrice());
            im_custom_house_junjia.setText(attachment.getRoomAverage());
            // Tag rule shared by the first four branches. A null or empty array hides both tag
            // views, one entry fills type1 only, and two or more fill type1 and type2. Entries
            // past index 1 are ignored, so {"A","B","C"} shows A and B.
            String word[] = attachment.getRoomWord();
            if (word != null) {
                if (word.length == 0) {
                    im_custom_house_type1.setVisibility(View.GONE);
                    im_custom_house_type2.setVisibility(View.GONE);
                } else if (word.length == 1) {
                    im_custom_house_type1.setVisibility(View.VISIBLE);
                    im_custom_house_type2.setVisibility(View.GONE);
                    im_custom_house_type1.setText(word[0]);
                } else {
                    im_custom_house_type1.setVisibility(View.VISIBLE);
                    im_custom_house_type2.setVisibility(View.VISIBLE);
                    im_custom_house_type1.setText(word[0]);
                    im_custom_house_type2.setText(word[1]);

                }
            } else {
                im_custom_house_type1.setVisibility(View.GONE);
                im_custom_house_type2.setVisibility(View.GONE);
            }
        } else if ("新房".equals(attachment.getRoomType())) {
            im_custom_house_table.setVisibility(View.VISIBLE);
            im_custom_house_state.setVisibility(View.VISIBLE);
            im_custom_house_type1.setVisibility(View.VISIBLE);
            im_custom_house_type2.setVisibility(View.VISIBLE);
            im_custom_house_junjia.setVisibility(View.GONE);
            im_custom_house_jiage.setText(attachment.getRoomPrice());
            im_custom_house_state.setText(attachment.getRoomOpen());
            im_custom_house_table.setText(attachment.getRoomUse());
            String word[] = attachment.getRoomWord();
            if (word != null) {
                if (word.length == 0) {
                    im_custom_house_type1.setVisibility(View.GONE);
                    im_custom_house_type2.setVisibility(View.GONE);
                } else if (word.length == 1) {
                    im_custom_house_type1.setVisibility(View.VISIBLE);
                    im_custom_house_type2.setVisibility(View.GONE);
                    im_custom_house_type1.setText(word[0]);
                } else {
                    im_custom_house_type1.setVisibility(View.VISIBLE);
                    im_custom_house_type2.setVisibility(View.VISIBLE);
                    im_custom_house_type1.setText(word[0]);
                    im_custom_house_type2.setText(word[1]);
                }
            } else {
                im_custom_house_type1.setVisibility(View.GONE);
                im_custom_house_type2.setVisibility(View.GONE);
            }
        } else if ("海外房产".equals(attachment.getRoomType())) {
            im_custom_house_table.setVisibility(View.VISIBLE);
            im_custom_house_state.setVisibility(View.VISIBLE);
            im_custom_house_type1.setVisibility(View.VISIBLE);
            im_custom_house_type2.setVisibility(View.VISIBLE);
            im_custom_house_junjia.setVisibility(View.GONE);
            im_custom_house_jiage.setText(attachment.getRoomPrice());
            im_custom_house_state.setText(attachment.getRoomOpen());
            im_custom_house_table.setText(attachment.getRoomUse());
            String word[] = attachment.getRoomWord();
            if (word != null) {
                if (word.length == 0) {
                    im_custom_house_type1.setVisibility(View.GONE);
                    im_custom_house_type2.setVisibility(View.GONE);
                } else if (word.length == 1) {
                    im_custom_house_type1.setVisibility(View.VISIBLE);
                    im_custom_house_type2.setVisibility(View.GONE);
                    im_custom_house_type1.setText(word[0]);
                } else {
                    im_custom_house_type1.setVisibility(View.VISIBLE);
                    im_custom_house_type2.setVisibility(View.VISIBLE);
                    im_custom_house_type1.setText(word[0]);
                    im_custom_house_type2.setText(word[1]);
                }
            } else {
                im_custom_house_type1.setVisibility(View.GONE);
                im_custom_house_type2.setVisibility(View.GONE);
            }
        } else if ("租房".equals(attachment.getRoomType())) {
            im_custom_house_table.setVisibility(View.GONE);
            im_custom_house_state.setVisibility(View.GONE);
            im_custom_house_junjia.setVisibility(View.GONE);
            im_custom_house_type1.setVisibility(View.VISIBLE);
            im_custom_house_type2.setVisibility(View.VISIBLE);
            im_custom_house_jiage.setText(attachment.getRoomPrice());

            String word[] = attachment.getRoomWord();
            if (word != null) {
                if (word.length == 0) {
                    im_custom_house_type1.setVisibility(View.GONE);
                    im_custom_house_type2.setVisibility(View.GONE);
                } else if (word.length == 1) {
                    im_custom_house_type1.setVisibility(View.VISIBLE);
                    im_custom_house_type2.setVisibility(View.GONE);
                    im_custom_house_type1.setText(word[0]);
                } else {
                    im_custom_house_type1.setVisibility(View.VISIBLE);
                    im_custom_house_type2.setVisibility(View.VISIBLE);
                    im_custom_house_type1.setText(word[0]);
                    im_custom_house_type2.setText(word[1]);
                }
            } else {
                im_custom_house_type1.setVisibility(View.GONE);
                im_custom_house_type2.setVisibility(View.GONE);
            }
        } else if ("租商铺".equals(attachment.getRoomType())) {
            im_custom_house_table.setVisibility(View.GONE);
            im_custom_house_state.setVisibility(View.GONE);
            im_custom_house_junjia.setVisibility(View.GONE);
            im_custom_house_type1.setVisibility(View.VISIBLE);
            im_custom_house_type2.setVisibility(View.GONE);
            im_custom_house_jiage.setText(attachment.getRoomPrice());
            String word[] = attachment.getRoomWord();
            if (word != null && word.length > 0) {
                im_custom_house_type1.setText(word[0]);
            } else {
                im_custom_house_type1.setVisibility(View.GONE);
            }
        } else if ("买商铺".equals(attachment.getRoomType())) {
            im_custom_house_table.setVisibility(View.GONE);
            im_custom_house_state.setVisibility(View.GONE);
            im_custom_house_junjia.setVisibility(View.GONE);
            im_custom_house_type1.setVisibility(View.VISIBLE);
            im_custom_house_type2.setVisibility(View.GONE);
            im_custom_house_jiage.setText(attachment.getRoomPrice());
            String word[] = attachment.getRoomWord();
            if (word != null && word.length > 0) {
                im_custom_house_type1.setText(word[0]);
            } else {
                im_custom_house_type1.setVisibility(View.GONE);
            }
        } else if ("租写字楼".equals(attachment.getRoomType())) {
            im_custom_house_table.setVisibility(View.GONE);
            im_custom_house_state.setVisibility(View.GONE);
            im_custom_house_junjia.setVisibility(View.GONE);
            im_custom_house_type1.setVisibility(View.VISIBLE);
            im_custom_house_type2.setVisibility(View.GONE);
            im_custom_house_jiage.setText(attachment.getRoomPrice());
            String word[] = attachment.getRoomWord();
            if (word != null && word.length > 0) {
                im_custom_house_type1.setText(word[0]);
            } else {
                im_custom_house_type1.setVisibility(View.GONE);
            }
        } else if ("买写字楼".equals(attachment.getRoomType())) {
            im_custom_house_table.setVisibility(View.GONE);
            im_custom_house_state.setVisibility(View.GONE);
            im_custom_house_junjia.setVisibility(View.GONE);
            im_custom_house_type1.setVisibility(View.VISIBLE);
            im_custom_house_type2.setVisibility(View.GONE);
            im_custom_house_jiage.setText(attachment.getRoomPrice());
            String word[] = attachment.getRoomWord();
            if (word != null && word.length > 0) {
                im_custom_house_type1.setText(word[0]);
            } else {
                im_custom_house_type1.setVisibility(View.GONE);
            }
        } else {
            im_custom_house_table.setVisibility(View.GONE);
            im_custom_house_state.setVisibility(View.GONE);
            im_custom_house_junjia.setVisibility(View.GONE);
            im_custom_house_type1.setVisibility(View.GONE);
            im_custom_house_type2.setVisibility(View.GONE);
            im_custom_house_jiage.setText(attachment.getRoomPrice());
        }
        // A new listener replaces the old one on each bind. Only the seven types tested below
        // start an activity, each receiving getRoomCharId under its own extra key; any other type
        // makes the tap do nothing.
        ly_custom_house_info.setOnClickListener(v -> {
            Intent intent = new Intent();
            if (roomType.equals("二手房")) {
                intent.putExtra("ershoufangid", attachment.getRoomCharId());
                intent.setClass(context, SecondHouseDetailsActivity.class);
                context.startActivity(intent);
            } else if (roomType.equals("新房")) {
                intent.putExtra("xinfangid", attachment.getRoomCharId());
                intent.setClass(context, NewHouseDetailsActivity.class);
                context.startActivity(intent);
            } else if (roomType.equals("租房")) {
                intent.putExtra("zufangid", attachment.getRoomCharId());
                intent.setClass(context, RentHouseDetailsActivity.class);
                context.startActivity(intent);
            } else if (roomType.equals("租商铺")) {
                intent.putExtra("zushangpuid", attachment.getRoomCharId());
                intent.setClass(context, ZuShangPuDetailsActivity.class);
                context.startActivity(intent);
            } else if (roomType.equals("买商铺")) {
                intent.putExtra("maishangpuid", attachment.getRoomCharId());
                intent.setClass(context, MaiShangPuDetailsActivity.class);
                context.startActivity(intent);
            } else if (roomType.equals("租写字楼")) {
                intent.putExtra("zuxiezilou", attachment.getRoomCharId());
                intent.setClass(context, ZuXieZiLouDetailsActivity.class);
                context.startActivity(intent);
            } else if (roomType.equals("买写字楼")) {
                intent.putExtra("maixiezilou", attachment.getRoomCharId());
                intent.setClass(context, MaiXieZiLouDetailsActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Multiplies dp by display density and adds 0.5 before the int cast, so positive results round
     * to nearest. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5; 4dp at 2.75 gives
     * 11.5, cut to 11.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Names the card layout whose views inflateContentView looks up.
     */
    @Override
    public int getContentResId() {
        return R.layout.im_custom_house_info;
    }
}
