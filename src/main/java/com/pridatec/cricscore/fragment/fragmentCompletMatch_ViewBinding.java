/*
 * Connects fragmentCompletMatch's xRlNoMatch and xRvMatches fields to the views with those ids,
 * each of which must exist with the given type. Both fields are cleared on unbind, which may run
 * only once.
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

public class fragmentCompletMatch_ViewBinding implements Unbinder {
  private fragmentCompletMatch target;

  @UiThread
  public fragmentCompletMatch_ViewBinding(fragmentCompletMatch target, View source) {
    this.target = target;

    target.xRlNoMatch = Utils.findRequiredViewAsType(source, R.id.xRlNoMatch, "field 'xRlNoMatch'", RelativeLayout.class);
    target.xRvMatches = Utils.findRequiredViewAsType(source, R.id.xRvMatches, "field 'xRvMatches'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentCompletMatch target = this.target;
    // target is nulled right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRlNoMatch = null;
    target.xRvMatches = null;
  }
}
