/*
 * Sets the four text fields of an AdapterIPLSchedule row holder on construction and nulls them in
 * unbind; between the two calls the holder owns those views.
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
 * Binds the schedule row by id; a missing view or one of the wrong type makes construction
 * throw.
 */
public class AdapterIPLSchedule$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which turns any further unbind into an IllegalStateException.
   */
  private AdapterIPLSchedule.ViewHolder target;

  @UiThread
  public AdapterIPLSchedule$ViewHolder_ViewBinding(AdapterIPLSchedule.ViewHolder target, View source) {
    this.target = target;

    target.xTvTeam1 = Utils.findRequiredViewAsType(source, R.id.xTvTeam1, "field 'xTvTeam1'", TextView.class);
    target.xTvTeam2 = Utils.findRequiredViewAsType(source, R.id.xTvTeam2, "field 'xTvTeam2'", TextView.class);
    target.xTvDate = Utils.findRequiredViewAsType(source, R.id.xTvDate, "field 'xTvDate'", TextView.class);
    target.xTvVenue = Utils.findRequiredViewAsType(source, R.id.xTvVenue, "field 'xTvVenue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterIPLSchedule.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a second call stops at the check
    // above and never reaches a released holder.
    this.target = null;

    target.xTvTeam1 = null;
    target.xTvTeam2 = null;
    target.xTvDate = null;
    target.xTvVenue = null;
  }
}
