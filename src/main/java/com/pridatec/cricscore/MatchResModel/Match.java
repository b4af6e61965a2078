/*
 * Gson maps the feed's snake_case keys onto these fields through SerializedName, and nested
 * objects onto the static classes below. AdapterLiveMatch reads the header, team names, batting
 * side and its last innings to build a card. getMatchId is the value the followed-match table is
 * compared against.
 */
package com.pridatec.cricscore.MatchResModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One match of the score feed. The batting and bowling sides name their team by id and carry
 * their innings in order.
 */
public class Match {

    /**
     * Kept as a string; the followed-match table stores it as an integer, so comparisons go
     * through String.valueOf.
     */
    @SerializedName("match_id")
    private String matchId;
    @SerializedName("series_name")
    private String seriesName;
    private Header header;
    private Team team1;
    private Team team2;
    private Venue venue;
    /**
     * A Side rather than a Team: it carries only an id, which is matched against team1 or team2,
     * plus the innings.
     */
    @SerializedName("bat_team")
    private Side batTeam;
    @SerializedName("bow_team")
    private Side bowTeam;
    private List<Batsman> batsman;
    private List<Bowler> bowler;

    public String getMatchId() {
        return matchId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public Header getHeader() {
        return header;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public Venue getVenue() {
        return venue;
    }

    public Side getBatTeam() {
        return batTeam;
    }

    public Side getBowTeam() {
        return bowTeam;
    }

    public List<Batsman> getBatsman() {
        return batsman;
    }

    public List<Bowler> getBowler() {
        return bowler;
    }

    public static class Header {
        private String state;
        private String type;
        @SerializedName("match_desc")
        private String matchDesc;
        private String status;

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getMatchDesc() {
            return matchDesc;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Holds both the long name and the short s_name; a card's score line uses the short one.
     */
    public static class Team {
        private String id;
        private String name;
        @SerializedName("s_name")
        private String sName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSName() {
            return sName;
        }
    }

    public static class Venue {
        private String name;
        private String location;

        public String getName() {
            return name;
        }

        public String getLocation() {
            return location;
        }
    }

    /**
     * innings may be null or empty when the feed sends none, and AdapterLiveMatch then shows no
     * score.
     */
    public static class Side {
        private String id;
        private List<Inning> innings;

        public String getId() {
            return id;
        }

        public List<Inning> getInnings() {
            return innings;
        }
    }
}
