/*
 * Seeds two local flag tables from the server the first time they are found empty. The constructor
 * checks each table through isEmpty, then starts getTeamFlags, getIplFlags, or both. Each of these
 * sends an asynchronous request through a fresh DPSecurity and, in the success callback, writes
 * every returned entry through DatabaseHandler. The databaseHandler field is shared by the
 * emptiness checks and both callbacks, so the callbacks still use it after the constructor has
 * returned. Network failures go to RetrofitCallbacks.onFailure, which only shows toasts, so
 * nothing is stored and the next construction tries again.
 */
package com.pridatec.cricscore.ServiceClient;

import android.content.Context;
import android.database.Cursor;

import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.Model.modelIPLSchedule;
import com.pridatec.cricscore.Utils.DatabaseHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills the local team-flag and IPL-flag tables. The constructor requests each one while its
 * table is empty.
 */
public class BackgroundHelper {
    private Context context;
    DatabaseHandler databaseHandler;
    List<modelIPLSchedule.IplShedule> iplSchedule;

    public BackgroundHelper(Context ctx) {
        context = ctx;
        // Built before the checks because isEmpty and both callbacks depend on it.
        databaseHandler = new DatabaseHandler(context);
        // Both requests are asynchronous, so the constructor returns before anything is stored.
        if (isEmpty(databaseHandler.getTeamFlag())) {
            getTeamFlags();
        }
        if (isEmpty(databaseHandler.getIPLFlag())) {
            getIplFlags();
        }

    }

    /**
     * True when the flag table's cursor is null or has no rows. The cursor and connection are
     * closed on both paths.
     */
    private boolean isEmpty(Cursor flags) {
        // For example, a cursor with 3 rows gives false and no request is sent, while a null
        // cursor or 0 rows gives true.
        boolean empty = flags == null || flags.getCount() <= 0;
        if (flags != null) flags.close();
        databaseHandler.closeConnection();
        return empty;
    }

    /**
     * Stores one row per teamName/image pair from data.countryflag. This only runs after
     * isEmpty found no team flags.
     */
    private void getTeamFlags() {

        RetrofitCallbacks retrofitCallbacks = new RetrofitCallbacks<JsonObject>(context) {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                super.onResponse(call, response);
                // isSuccessful accepts any 2xx code, but only an exact 200 reaches the parsing, so
                // a 201 or 204 stores nothing.
                if (response.isSuccessful()) {
                    switch (response.code()) {
                        case 200:
                            // success is read as a string and compared case-insensitively, so both
                            // a JSON true and the string "true" pass; a null body or a missing
                            // success field raises a NullPointerException in the callback.
                            if (response.body().get("success").getAsString().equalsIgnoreCase("true")) {
                                JsonArray jsonArray = response.body().getAsJsonObject("data").getAsJsonArray("countryflag");
                                // Each entry needs teamName and image; if one lacks a key the loop
                                // throws, and the rows stored before it remain in the table.
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                                    String strTeamName = jsonObject.get("teamName").getAsString();
                                    String strTeamFlag = jsonObject.get("image").getAsString();
                                    databaseHandler.storeTeamFlags(strTeamName, strTeamFlag);
                                }

                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                super.onFailure(call, t);
            }
        };
        // A new DPSecurity builds fresh API services for this request instead of using the shared
        // DataProvider instance.
        new DPSecurity().getTeamFlag(retrofitCallbacks);
    }

    /**
     * Same flow as getTeamFlags, but reads data.Iplflag and stores id, teamName and image for each
     * entry.
     */
    private void getIplFlags() {
        RetrofitCallbacks retrofitCallbacks = new RetrofitCallbacks<JsonObject>(context) {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    switch (response.code()) {
                        case 200:
                            if (response.body().get("success").getAsString().equalsIgnoreCase("true")) {
                                // The array key here is Iplflag with a capital I, unlike
                                // countryflag in getTeamFlags.
                                JsonArray jsonArray = response.body().getAsJsonObject("data").getAsJsonArray("Iplflag");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                                    // getAsString also converts a numeric JSON id, so
                                    // storeIPLFlags always receives the id as text.
                                    String strId = jsonObject.get("id").getAsString();
                                    String strName = jsonObject.get("teamName").getAsString();
                                    String strFlag = jsonObject.get("image").getAsString();
                                    databaseHandler.storeIPLFlags(strId, strName, strFlag);
                                }

                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                super.onFailure(call, t);
            }
        };
        new DPSecurity().getIplFlag(retrofitCallbacks);
    }
}
