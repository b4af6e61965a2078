/*
 * Fills the six text fields of an AdapterIPLPointTable row holder when the binding is constructed,
 * and clears them again in unbind. The holder therefore owns those views only between the two
 * calls. The quoted field names appear only in the message when a lookup fails.
 */
package com.pridatec.cricscore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

/**
 * Binds the point-table row by id; a missing view or one of the wrong type makes construction
 * throw.
 */
public class AdapterIPLPointTable$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a second unbind throw.
   */
  private AdapterIPLPointTable.ViewHolder target;

  @UiThread
  public AdapterIPLPointTable$ViewHolder_ViewBinding(AdapterIPLPointTable.ViewHolder target, View source) {
    this.target = target;

    target.xTvTeam = Utils.findRequiredViewAsType(source, R.id.xTvTeam, "field 'xTvTeam'", TextView.class);
    target.xTvPlayed = Utils.findRequiredViewAsType(source, R.id.xTvPlayed, "field 'xTvPlayed'", TextView.class);
    target.xTvWon = Utils.findRequiredViewAsType(source, R.id.xTvWon, "field 'xTvWon'", TextView.class);
    target.xTvLost = Utils.findRequiredViewAsType(source, R.id.xTvLost, "field 'xTvLost'", TextView.class);
    target.xTvPoint = Utils.findRequiredViewAsType(source, R.id.xTvPoint, "field 'xTvPoint'", TextView.class);
    target.xTvNrr = Utils.findRequiredViewAsType(source, R.id.xTvNrr, "field 'xTvNrr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterIPLPointTable.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated call fails here rather than touching a
    // holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTvTeam = null;
    target.xTvPlayed = null;
    target.xTvWon = null;
    target.xTvLost = null;
    target.xTvPoint = null;
    target.xTvNrr = null;
  }
}
