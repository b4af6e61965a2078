package com.pridatec.cricscore.Utils;

/**
 * App-wide settings. DISPLAY_ERROR is set by each screen and read by RetrofitCallbacks; the base
 * URLs name the app's backend and each ends with '/'.
 */
public class Constant {

    public static boolean DISPLAY_ERROR = false;

    public static String BASE_URL = "http://api.cricscore.invalid/app/";

    public static String MATCH_BASE_URL = "http://api.cricscore.invalid/match/";
}
