package com.pridatec.cricscore.MatchResModel;

import java.util.List;

/**
 * The score feed: every match it lists, in any state.
 */
public class ModelMatchRes {

    private List<Match> matches;

    public List<Match> getMatches() {
        return matches;
    }
}
