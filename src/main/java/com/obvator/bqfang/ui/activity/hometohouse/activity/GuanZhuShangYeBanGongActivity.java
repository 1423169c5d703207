package com.obvator.bqfang.ui.activity.hometohouse.activity;

import com.obvator.bqfang.ui.activity.hometohouse.adapter.GuanZhuHosueAdaptet;

/**
 * 我关注的商业办公: the shops, offices and factories the user follows, from my/guanzhu with
 * leixing 6, the type every commercial details screen follows with. Paging, refresh and rows are
 * those of the second-hand follows (GuanZhuListActivity, which asks with the "guanzhutype"
 * extra); a row opens the details screen of its kind (the row's zushou and leixing).
 */
public class GuanZhuShangYeBanGongActivity extends GuanZhuListActivity {

    @Override
    public void initAction() {
        // MyFragment names the kind; a caller that does not still gets this screen's kind.
        if (!getIntent().hasExtra("guanzhutype")) {
            getIntent().putExtra("guanzhutype", GuanZhuHosueAdaptet.TYPE_SHANG_YE);
        }
        super.initAction();
        setBlackStatus("我关注的商业办公");
    }
}
