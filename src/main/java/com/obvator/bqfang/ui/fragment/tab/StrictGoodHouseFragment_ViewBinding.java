/*
 * Binds StrictGoodHouseFragment to its inflated layout: the constructor looks up the required
 * ViewPager and sends taps on the root view to the fragment's onClick through a debouncing
 * listener. unbind reverses both steps and may run only once per binding.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

public class StrictGoodHouseFragment_ViewBinding implements Unbinder {
	private StrictGoodHouseFragment target;

	private View viewSource;

	public StrictGoodHouseFragment_ViewBinding(final StrictGoodHouseFragment target, View source) {
		this.target = target;

		// Fails with an exception when the layout has no view with this id or it is not a
		// ViewPager.
		target.mVpYanxuanGoodhouse = Utils.findRequiredViewAsType(source, R.id.vp_yanxuan_goodhouse, "field 'mVpYanxuanGoodhouse'", ViewPager.class);
		viewSource = source;
		viewSource.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind() {
		StrictGoodHouseFragment target = this.target;
		// The target is cleared on the first call, so calling unbind a second time throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mVpYanxuanGoodhouse = null;

		viewSource.setOnClickListener(null);
		viewSource = null;
	}
}
