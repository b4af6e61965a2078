/*
 * Gson fills these fields from the feed by their JSON names, and every value stays a string.
 */
package com.pridatec.cricscore.MatchResModel;

import com.google.gson.annotations.SerializedName;

/**
 * A batsman at the crease: runs, balls, fours and sixes.
 */
public class Batsman {

    private String name;
    private String r;
    private String b;
    /**
     * JSON keys that begin with a digit can't be Java field names, so SerializedName maps them
     * onto fours and sixes.
     */
    @SerializedName("4s")
    private String fours;
    @SerializedName("6s")
    private String sixes;

    public String getName() {
        return name;
    }

    public String getR() {
        return r;
    }

    public String getB() {
        return b;
    }

    public String get4s() {
        return fours;
    }

    public String get6s() {
        return sixes;
    }
}
