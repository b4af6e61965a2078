/*
 * Looks up the list page's RecyclerView and loading indicator in the inflated view and stores them
 * in the fragment's fields; unbind clears both, once only.
 */
package com.pridatec.cricscore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the fragment's list and loading indicator from the inflated view.
 */
public class fragmentItems_ViewBinding implements Unbinder {
  private fragmentItems target;

  @UiThread
  public fragmentItems_ViewBinding(fragmentItems target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks xRvItems or avi, or has them as other classes, before
    // onCreateView can use them.
    target.xRvItems = Utils.findRequiredViewAsType(source, R.id.xRvItems, "field 'xRvItems'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentItems target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRvItems = null;
    target.avi = null;
  }
}
