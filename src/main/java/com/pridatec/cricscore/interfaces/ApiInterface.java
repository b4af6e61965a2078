/*
 * Declares the app's HTTP endpoints for Retrofit, and each method returns a Call that sends
 * nothing until it is executed or enqueued. Some responses are parsed into model classes by the
 * converter, while others stay raw Gson JsonObject or JsonArray values for the caller to pick
 * apart.
 */
package com.pridatec.cricscore.interfaces;

import com.pridatec.cricscore.MatchResModel.ModelMatchRes;
import com.pridatec.cricscore.Model.modelIPLPointTable;
import com.pridatec.cricscore.Model.modelIPLSchedule;
import com.pridatec.cricscore.Model.modelPhotos;
import com.pridatec.cricscore.Model.modelStickers;
import com.pridatec.cricscore.Model.modelVideos;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("http://mapps.cricbuzz.com/cbzios/match/livematches")
    Call<ModelMatchRes> getPridaTec();

    /**
     * Hits the same endpoint as getMatchesData, but adds the match id as the id query parameter.
     */
    @GET("http://currentcricketscore.appspot.com/csa")
    Call<JsonArray> getScoreDetail(@Query("id") int m_id);

    @GET("http://currentcricketscore.appspot.com/csa")
    Call<JsonArray> getMatchesData();

    /**
     * Relative paths like this one resolve against the Retrofit instance's base URL, while the
     * three full URLs above bypass it.
     */
    @GET("get_appVersion")
    Call<JsonObject> getVersion();

    @POST("get_photos")
    Call<modelPhotos> getPhotos();

    @POST("get_videos")
    Call<modelVideos> getVideos();

    @GET("get_countryFlag")
    Call<JsonObject> getCountryFlag();

    @GET("get_iplShedule")
    Call<modelIPLSchedule> getIpl();

    @GET("get_iplFlag")
    Call<JsonObject> getIplFlag();

    @GET("get_iplPointTable")
    Call<modelIPLPointTable> getIplPoints();

    @POST("get_iplRunning")
    Call<JsonObject> check_ipl_status();

    @POST("get_sticker")
    Call<modelStickers> getStickers();

}
