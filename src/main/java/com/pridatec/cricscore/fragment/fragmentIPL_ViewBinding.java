/*
 * Looks up the IPL page's tab strip and pager in the fragment's inflated view and stores them in
 * its fields; unbind clears both and may run only once.
 */
package com.pridatec.cricscore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

/**
 * Binds the tab strip and the pager of the IPL screen from the inflated view.
 */
public class fragmentIPL_ViewBinding implements Unbinder {
  private fragmentIPL target;

  @UiThread
  public fragmentIPL_ViewBinding(fragmentIPL target, View source) {
    this.target = target;

    // Uses the same id, xTabMenu, as the home screen's strip, but the lookup searches only inside
    // this fragment's view, so the two do not clash.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xTabMenu, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentIPL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
