/*
 * Response model for the IPL fixtures: a modelResponse whose data holds the iplShedule list, each
 * entry four strings.
 */
package com.pridatec.cricscore.Model;

import java.util.List;

public class modelIPLSchedule extends modelResponse<modelIPLSchedule.Data> {

    public static class Data {
        /**
         * The field name must stay iplShedule with exactly this spelling, since Gson matches it to
         * the JSON key by name.
         */
        private List<IplShedule> iplShedule;

        public List<IplShedule> getIplShedule() {
            return iplShedule;
        }
    }

    public static class IplShedule {
        private String team1;
        private String team2;
        private String date;
        private String venue;

        public String getTeam1() {
            return team1;
        }

        public String getTeam2() {
            return team2;
        }

        public String getDate() {
            return date;
        }

        public String getVenue() {
            return venue;
        }
    }
}
