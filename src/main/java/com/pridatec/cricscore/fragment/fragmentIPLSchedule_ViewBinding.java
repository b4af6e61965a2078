/*
 * Connects the fragment's four view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * sets the same fields to null and drops the target, so a second unbind throws.
 */
package com.pridatec.cricscore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;
import com.wang.avi.AVLoadingIndicatorView;

public class fragmentIPLSchedule_ViewBinding implements Unbinder {
  private fragmentIPLSchedule target;

  @UiThread
  public fragmentIPLSchedule_ViewBinding(fragmentIPLSchedule target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or holds a
    // view of another type.
    target.xRvIPLSchedule = Utils.findRequiredViewAsType(source, R.id.xRvIPLSchedule, "field 'xRvIPLSchedule'", RecyclerView.class);
    target.xTvMatchStart = Utils.findRequiredViewAsType(source, R.id.xTvMatchStart, "field 'xTvMatchStart'", TextView.class);
    target.xTvTimeLeft = Utils.findRequiredViewAsType(source, R.id.xTvTimeLeft, "field 'xTvTimeLeft'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentIPLSchedule target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRvIPLSchedule = null;
    target.xTvMatchStart = null;
    target.xTvTimeLeft = null;
    target.avi = null;
  }
}
