/*
 * Connects an AdapterStickers.ViewHolder's sticker image, share icon and container to their views
 * by id, and clears them on unbind. Missing or wrongly typed views cause the constructor to throw
 * with the quoted field name.
 */
package com.pridatec.cricscore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

public class AdapterStickers$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStickers.ViewHolder target;

  @UiThread
  public AdapterStickers$ViewHolder_ViewBinding(AdapterStickers.ViewHolder target, View source) {
    this.target = target;

    // The ids match those bound for AdapterPhoto, since both adapters inflate the same cell
    // layout.
    target.DisplayPhoto = Utils.findRequiredViewAsType(source, R.id.xIvPhoto, "field 'DisplayPhoto'", ImageView.class);
    target.ShareData = Utils.findRequiredViewAsType(source, R.id.xIvShare, "field 'ShareData'", ImageView.class);
    target.xRldata = Utils.findRequiredViewAsType(source, R.id.xRldata, "field 'xRldata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStickers.ViewHolder target = this.target;
    // Guards against a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DisplayPhoto = null;
    target.ShareData = null;
    target.xRldata = null;
  }
}
