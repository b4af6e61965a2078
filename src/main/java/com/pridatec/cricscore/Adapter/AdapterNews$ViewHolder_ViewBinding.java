/*
 * Connects the five view fields of an AdapterNews.ViewHolder to the views inside a news cell, and
 * later clears them. The constructor looks up each view by id in the source view and casts it to
 * the field's type. unbind nulls the same fields and may run only once per binding.
 */
package com.pridatec.cricscore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

public class AdapterNews$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as already cleared.
   */
  private AdapterNews.ViewHolder target;

  @UiThread
  public AdapterNews$ViewHolder_ViewBinding(AdapterNews.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is absent or the view
    // has another type.
    target.xIvNewsImage = Utils.findRequiredViewAsType(source, R.id.xIvNewsImage, "field 'xIvNewsImage'", ImageView.class);
    target.xTvTitle = Utils.findRequiredViewAsType(source, R.id.xTvTitle, "field 'xTvTitle'", TextView.class);
    target.xTvDesc = Utils.findRequiredViewAsType(source, R.id.xTvDesc, "field 'xTvDesc'", TextView.class);
    target.xTvDate = Utils.findRequiredViewAsType(source, R.id.xTvDate, "field 'xTvDate'", TextView.class);
    target.xCvNewsCell = Utils.findRequiredViewAsType(source, R.id.xCvNewsCell, "field 'xCvNewsCell'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNews.ViewHolder target = this.target;
    // A second unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xIvNewsImage = null;
    target.xTvTitle = null;
    target.xTvDesc = null;
    target.xTvDate = null;
    target.xCvNewsCell = null;
  }
}
