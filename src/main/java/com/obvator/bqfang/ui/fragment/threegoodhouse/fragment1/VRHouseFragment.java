package com.obvator.bqfang.ui.fragment.threegoodhouse.fragment1;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvator.bqfang.R;

/**
 * VR看房: the good-homes list of TwoHouseFragment asked with quanjing=1, so that only homes with
 * VR or a panorama come back. StrictGoodHouseFragment shows it for the "vrkanfang" flag; its page
 * has a back arrow that closes the hosting screen. The layout has no second search icon, no
 * header block and no touch-dispatching content view: those fields stay null here.
 */
public class VRHouseFragment extends TwoHouseFragment {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vr_house;
    }

    @Override
    protected boolean isVrList() {
        return true;
    }

    @OnClick({R.id.cib_good_two_house_estate_sort, R.id.iv_search_hao_fang_top, R.id.iv_back})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            super.onClick(view);
        }
    }
}
