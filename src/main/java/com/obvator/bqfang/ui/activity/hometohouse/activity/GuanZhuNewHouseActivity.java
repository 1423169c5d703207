package com.obvator.bqfang.ui.activity.hometohouse.activity;

import com.obvator.bqfang.ui.activity.hometohouse.adapter.GuanZhuHosueAdaptet;

/**
 * 我关注的新房: the new homes the user follows, from my/guanzhu with leixing 3, the type the
 * new-home details screen follows with. Paging, refresh and rows are those of the second-hand
 * follows (GuanZhuListActivity, which asks with the "guanzhutype" extra); a row opens the new
 * home's details.
 */
public class GuanZhuNewHouseActivity extends GuanZhuListActivity {

    @Override
    public void initAction() {
        // MyFragment names the kind; a caller that does not still gets this screen's kind.
        if (!getIntent().hasExtra("guanzhutype")) {
            getIntent().putExtra("guanzhutype", GuanZhuHosueAdaptet.TYPE_NEW_HOUSE);
        }
        super.initAction();
        setBlackStatus("我关注的新房");
    }
}
