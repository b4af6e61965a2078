/*
 * Connects an AdapterUpcomingMatches.ViewHolder's series, team, status and venue text views and
 * both team images to views found by id in a match cell. The constructor assigns all seven fields,
 * and unbind nulls them again. It throws if a view is missing or has the wrong type, and unbind
 * may run only once.
 */
package com.pridatec.cricscore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

public class AdapterUpcomingMatches$ViewHolder_ViewBinding implements Unbinder {
  private AdapterUpcomingMatches.ViewHolder target;

  @UiThread
  public AdapterUpcomingMatches$ViewHolder_ViewBinding(AdapterUpcomingMatches.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the quoted field in its exception message, so a layout mismatch points
    // straight to the field.
    target.xTvSeriesName = Utils.findRequiredViewAsType(source, R.id.xTvSeriesName, "field 'xTvSeriesName'", TextView.class);
    target.xTvTeam1 = Utils.findRequiredViewAsType(source, R.id.xTvTeam1, "field 'xTvTeam1'", TextView.class);
    target.xTvTeam2 = Utils.findRequiredViewAsType(source, R.id.xTvTeam2, "field 'xTvTeam2'", TextView.class);
    target.xTvStatus = Utils.findRequiredViewAsType(source, R.id.xTvStatus, "field 'xTvStatus'", TextView.class);
    target.xTvVenue = Utils.findRequiredViewAsType(source, R.id.xTvVenue, "field 'xTvVenue'", TextView.class);
    target.xIvTeam1 = Utils.findRequiredViewAsType(source, R.id.xIvTeam1, "field 'xIvTeam1'", ImageView.class);
    target.xIvTeam2 = Utils.findRequiredViewAsType(source, R.id.xIvTeam2, "field 'xIvTeam2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterUpcomingMatches.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTvSeriesName = null;
    target.xTvTeam1 = null;
    target.xTvTeam2 = null;
    target.xTvStatus = null;
    target.xTvVenue = null;
    target.xIvTeam1 = null;
    target.xIvTeam2 = null;
  }
}
