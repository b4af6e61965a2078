/*
 * Connects fragmentAboutus's avi field to the view with id R.id.avi and clears it again. The
 * constructor requires that view to exist with that type, and unbind may run only once.
 */
package com.pridatec.cricscore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;
import com.wang.avi.AVLoadingIndicatorView;

public class fragmentAboutus_ViewBinding implements Unbinder {
  private fragmentAboutus target;

  @UiThread
  public fragmentAboutus_ViewBinding(fragmentAboutus target, View source) {
    this.target = target;

    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentAboutus target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;
  }
}
