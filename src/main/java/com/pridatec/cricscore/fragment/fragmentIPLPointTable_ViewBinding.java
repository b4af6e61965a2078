/*
 * Connects fragmentIPLPointTable's xRvIPLPointTable field to the view with that id, which must
 * exist as a RecyclerView, and clears the field on unbind.
 */
package com.pridatec.cricscore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

public class fragmentIPLPointTable_ViewBinding implements Unbinder {
  private fragmentIPLPointTable target;

  @UiThread
  public fragmentIPLPointTable_ViewBinding(fragmentIPLPointTable target, View source) {
    this.target = target;

    target.xRvIPLPointTable = Utils.findRequiredViewAsType(source, R.id.xRvIPLPointTable, "field 'xRvIPLPointTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentIPLPointTable target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRvIPLPointTable = null;
  }
}
