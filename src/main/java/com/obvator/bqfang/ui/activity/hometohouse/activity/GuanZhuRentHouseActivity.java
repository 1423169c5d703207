package com.obvator.bqfang.ui.activity.hometohouse.activity;

import com.obvator.bqfang.ui.activity.hometohouse.adapter.GuanZhuHosueAdaptet;

/**
 * 我关注的租房: the rentals the user follows, from my/guanzhu with leixing 2, the type the rental
 * details screen follows with. Paging, refresh and rows are those of the second-hand follows
 * (GuanZhuListActivity, which asks with the "guanzhutype" extra); a row opens the rental's
 * details.
 */
public class GuanZhuRentHouseActivity extends GuanZhuListActivity {

    @Override
    public void initAction() {
        // MyFragment names the kind; a caller that does not still gets this screen's kind.
        if (!getIntent().hasExtra("guanzhutype")) {
            getIntent().putExtra("guanzhutype", GuanZhuHosueAdaptet.TYPE_RENT_HOUSE);
        }
        super.initAction();
        setBlackStatus("我关注的租房");
    }
}
