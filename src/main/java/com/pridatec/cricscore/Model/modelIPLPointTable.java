/*
 * Response model for the IPL point table, unwrapped as getData().getPoints().
 */
package com.pridatec.cricscore.Model;

import java.util.List;

/**
 * Inherits success, message and data from modelResponse, with data typed as the Data class below
 * so that Gson knows how to read it.
 */
public class modelIPLPointTable extends modelResponse<modelIPLPointTable.Data> {

    /**
     * Holds only a points array; a response without one leaves getPoints null.
     */
    public static class Data {
        private List<Point> points;

        public List<Point> getPoints() {
            return points;
        }
    }

    /**
     * One team's row; every value is a string, the net run rate signed like "+0.253".
     */
    public static class Point {
        private String team;
        private String played;
        private String won;
        private String lost;
        private String point;
        private String nrr;

        public String getTeam() {
            return team;
        }

        public String getPlayed() {
            return played;
        }

        public String getWon() {
            return won;
        }

        public String getLost() {
            return lost;
        }

        public String getPoint() {
            return point;
        }

        public String getNrr() {
            return nrr;
        }
    }
}
