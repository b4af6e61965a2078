/*
 * Connects the fragment's three view fields to the views in its inflated layout and clears them
 * again. The constructor finds each id in source, casts it and assigns it to the target; unbind
 * nulls those fields and the target, and throws if called a second time.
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
import com.wang.avi.AVLoadingIndicatorView;

public class fragmentLiveMatches_ViewBinding implements Unbinder {
  private fragmentLiveMatches target;

  @UiThread
  public fragmentLiveMatches_ViewBinding(fragmentLiveMatches target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the layout lacks the id or holds another view type.
    target.xRlNoMatch = Utils.findRequiredViewAsType(source, R.id.xRlNoMatch, "field 'xRlNoMatch'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.xRvMatches = Utils.findRequiredViewAsType(source, R.id.xRvMatches, "field 'xRvMatches'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentLiveMatches target = this.target;
    // A null target means unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRlNoMatch = null;
    target.avi = null;
    target.xRvMatches = null;
  }
}
