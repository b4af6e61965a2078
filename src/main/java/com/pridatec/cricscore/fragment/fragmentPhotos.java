/*
 * Requests the photo list from the backend and hides the indicator on any reply or failure. An
 * adapter is set only when the reply succeeds and its success field reads "true" in any letter
 * case. The fragment itself is passed as the adapter's click listener.
 */
package com.pridatec.cricscore.fragment;

import android.content.Intent;

import com.pridatec.cricscore.Adapter.AdapterPhoto;
import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.Model.modelMatches;
import com.pridatec.cricscore.Model.modelPhotos;
import com.pridatec.cricscore.interfaces.onAdapterClick;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the photos from the backend; sharing a photo sends its URL.
 */
public class fragmentPhotos extends fragmentItems implements onAdapterClick {

    @Override
    void getItems() {
        RetrofitCallbacks<modelPhotos> callback = new RetrofitCallbacks<modelPhotos>(getActivity()) {
            @Override
            public void onResponse(Call<modelPhotos> call, Response<modelPhotos> response) {
                super.onResponse(call, response);
                avi.hide();
                // isSuccessful is checked first, so body() is read only for a successful response;
                // e.g. success "TRUE" passes, while "false" leaves the list without an adapter.
                if (response.isSuccessful() && response.body().getSuccess().equalsIgnoreCase("true")) {
                    xRvItems.setAdapter(new AdapterPhoto(getActivity(), new ArrayList<>(response.body().getData().getPhotos()), fragmentPhotos.this));
                }
            }

            @Override
            public void onFailure(Call<modelPhotos> call, Throwable t) {
                super.onFailure(call, t);
                avi.hide();
            }
        };
        new DPSecurity().getPhotos(callback);
    }

    @Override
    public void onShareClick(String id) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The string passed in is sent as the text of a plain-text share.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, id);
        startActivity(sharingIntent);
    }

    /**
     * These callbacks do nothing on the photo page; fragmentStickers overrides onAdshown.
     */
    @Override
    public void onMatchCardClick(modelMatches.Matches matches) {
    }

    @Override
    public void onPlayClick(String id) {
    }

    @Override
    public void onAdshown() {
    }
}
