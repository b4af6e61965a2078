/*
 * Wraps each remote endpoint in a method that starts an asynchronous Retrofit request and passes
 * the caller's RetrofitCallbacks as the receiver of the result. Photos, videos, stickers and the
 * status check go through the inherited apiService, while match lists, score details, schedules,
 * point tables, version and both flag lookups go through newapiService. No method returns data or
 * waits for the reply; results reach the caller only through the callback's onResponse or
 * onFailure.
 */
package com.pridatec.cricscore.DataProvider;

import com.pridatec.cricscore.MatchResModel.ModelMatchRes;
import com.pridatec.cricscore.Model.modelIPLPointTable;
import com.pridatec.cricscore.Model.modelIPLSchedule;
import com.pridatec.cricscore.Model.modelPhotos;
import com.pridatec.cricscore.Model.modelStickers;
import com.pridatec.cricscore.Model.modelVideos;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Creating an instance runs the DataProvider constructor, so each new DPSecurity builds its own
 * pair of API services.
 */
public class DPSecurity extends DataProvider {

    public void getPhotos(RetrofitCallbacks<modelPhotos> retrofitCallbacks) {
        apiService.getPhotos().enqueue(retrofitCallbacks);
    }

    public void getVideos(RetrofitCallbacks<modelVideos> retrofitCallbacks) {
        apiService.getVideos().enqueue(retrofitCallbacks);
    }

    public void getStickers(RetrofitCallbacks<modelStickers> retrofitCallbacks) {
        apiService.getStickers().enqueue(retrofitCallbacks);
    }

    public void checkIplStatus(RetrofitCallbacks<JsonObject> retrofitCallbacks) {
        apiService.check_ipl_status().enqueue(retrofitCallbacks);
    }

    public void getMatchesData(RetrofitCallbacks<JsonArray> retrofitCallbacks) {
        newapiService.getMatchesData().enqueue(retrofitCallbacks);
    }

    /**
     * match_id is passed to the endpoint unchanged, with no range or existence check here.
     */
    public void getScoreDetail(int match_id, RetrofitCallbacks<JsonArray> retrofitCallbacks) {
        newapiService.getScoreDetail(match_id).enqueue(retrofitCallbacks);
    }

    public void getCrircketBuzz(RetrofitCallbacks<ModelMatchRes> retrofitCallbacks) {
        newapiService.getPridaTec().enqueue(retrofitCallbacks);
    }

    public void getIplSchedule(RetrofitCallbacks<modelIPLSchedule> retrofitCallbacks) {
        newapiService.getIpl().enqueue(retrofitCallbacks);
    }

    public void getIplPoints(RetrofitCallbacks<modelIPLPointTable> retrofitCallbacks) {
        newapiService.getIplPoints().enqueue(retrofitCallbacks);
    }

    public void checkVersion(RetrofitCallbacks<JsonObject> retrofitCallbacks) {
        newapiService.getVersion().enqueue(retrofitCallbacks);
    }

    public void getTeamFlag(RetrofitCallbacks<JsonObject> retrofitCallbacks) {
        newapiService.getCountryFlag().enqueue(retrofitCallbacks);
    }

    public void getIplFlag(RetrofitCallbacks<JsonObject> retrofitCallbacks) {
        newapiService.getIplFlag().enqueue(retrofitCallbacks);
    }

}
