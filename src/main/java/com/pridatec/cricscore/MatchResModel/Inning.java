package com.pridatec.cricscore.MatchResModel;

/**
 * One innings of a side: runs, wickets and overs, as the feed writes them.
 */
public class Inning {

    private String score;
    private String wkts;
    private String overs;

    public String getScore() {
        return score;
    }

    public String getWkts() {
        return wkts;
    }

    public String getOvers() {
        return overs;
    }
}
