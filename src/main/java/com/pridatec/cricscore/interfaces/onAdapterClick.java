/*
 * Callbacks for tapping a match card, for play or share by an id string, and for an ad being
 * shown.
 */
package com.pridatec.cricscore.interfaces;

import com.pridatec.cricscore.Model.modelMatches;

public interface onAdapterClick {
    void onMatchCardClick(modelMatches.Matches matches);

    void onPlayClick(String id);

    void onAdshown();

    void onShareClick(String id);
}
