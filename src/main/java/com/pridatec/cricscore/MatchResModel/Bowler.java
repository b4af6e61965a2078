/*
 * Gson fills each field from the JSON key of the same name. Every value stays a string, which
 * callers must parse themselves if they need a number.
 */
package com.pridatec.cricscore.MatchResModel;

/**
 * The bowler: overs, maidens, runs and wickets.
 */
public class Bowler {

    private String name;
    private String o;
    private String m;
    private String r;
    private String w;

    public String getName() {
        return name;
    }

    public String getO() {
        return o;
    }

    public String getM() {
        return m;
    }

    public String getR() {
        return r;
    }

    public String getW() {
        return w;
    }
}
