/*
 * Looks up the home screen's toolbar, tab strip and pager and stores them in the activity's
 * fields; unbind clears all three and may run only once.
 */
package com.pridatec.cricscore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

/**
 * Binds the toolbar, the tab strip and the pager of the home screen.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.my_toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'my_toolbar'", Toolbar.class);
    // The tab strip field is read from the view with id xTabMenu; a missing view, or one of
    // another class, makes this constructor throw.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xTabMenu, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing this.target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
