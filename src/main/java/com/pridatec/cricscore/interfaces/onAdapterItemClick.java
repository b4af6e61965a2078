/*
 * Callbacks that pass a tapped Match, either for the item itself or for its notification.
 */
package com.pridatec.cricscore.interfaces;

import com.pridatec.cricscore.MatchResModel.Match;

public interface onAdapterItemClick {
    void OnItemClick(Match match);

    void OnNotificationClick(Match match);
}
