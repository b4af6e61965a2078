/*
 * Looks up the upcoming page's no-match layout and match list in the inflated view and stores them
 * in the fragment's fields; unbind clears both and may run only once per binding.
 */
package com.pridatec.cricscore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

/**
 * Binds the fragment's no-match layout and match list from the inflated view.
 */
public class fragmentUpcomingMatch_ViewBinding implements Unbinder {
  private fragmentUpcomingMatch target;

  @UiThread
  public fragmentUpcomingMatch_ViewBinding(fragmentUpcomingMatch target, View source) {
    this.target = target;

    // Both ids must be in the completed-match layout the fragment inflates; a missing id or
    // another view class makes this throw.
    target.xRlNoMatch = Utils.findRequiredViewAsType(source, R.id.xRlNoMatch, "field 'xRlNoMatch'", RelativeLayout.class);
    target.xRvMatches = Utils.findRequiredViewAsType(source, R.id.xRvMatches, "field 'xRvMatches'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentUpcomingMatch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRlNoMatch = null;
    target.xRvMatches = null;
  }
}
