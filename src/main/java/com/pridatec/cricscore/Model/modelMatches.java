/*
 * Plain data holder for a list of matches, each carrying an id, two team names and two int image
 * values behind getters and setters.
 */
package com.pridatec.cricscore.Model;

import java.io.Serializable;
import java.util.List;

public class modelMatches {

    /**
     * Stays null until setMatches is called; getMatches returns it as is.
     */
    private List<Matches> matches = null;

    public List<Matches> getMatches() {
        return matches;
    }

    public void setMatches(List<Matches> matches) {
        this.matches = matches;
    }

    /**
     * Only this nested class implements Serializable, so single matches can be serialized while
     * the outer list wrapper cannot.
     */
    public static class Matches implements Serializable {


        int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Team images are ints rather than URLs and default to 0 when never set.
         */
        int Team1Image;

        public int getTeam1Image() {
            return Team1Image;
        }

        public void setTeam1Image(int team1Image) {
            Team1Image = team1Image;
        }

        int Team2Image;

        public int getTeam2Image() {
            return Team2Image;
        }

        public void setTeam2Image(int team2Image) {
            Team2Image = team2Image;
        }

        String Team1Name;

        public String getTeam1Name() {
            return Team1Name;
        }

        public void setTeam1Name(String team1Name) {
            Team1Name = team1Name;
        }

        String Team2Name;

        public String getTeam2Name() {
            return Team2Name;
        }

        public void setTeam2Name(String team2Name) {
            Team2Name = team2Name;
        }

    }
}
