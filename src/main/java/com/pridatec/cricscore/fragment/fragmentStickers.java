/*
 * Follows the photo page's flow with the sticker endpoint and adapter. It inherits the share
 * handler and the empty card and play handlers from fragmentPhotos, and overrides only getItems
 * and onAdshown.
 */
package com.pridatec.cricscore.fragment;

import android.content.Intent;

import com.pridatec.cricscore.Adapter.AdapterStickers;
import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.Model.modelStickers;
import com.pridatec.cricscore.ServiceClient.showFullScreenAddService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the stickers from the backend, on the photos screen's page. Sharing a
 * sticker sends its URL; tapping one starts the full-screen ad service.
 */
public class fragmentStickers extends fragmentPhotos {

    @Override
    void getItems() {
        RetrofitCallbacks<modelStickers> callback = new RetrofitCallbacks<modelStickers>(getActivity()) {
            @Override
            public void onResponse(Call<modelStickers> call, Response<modelStickers> response) {
                super.onResponse(call, response);
                avi.hide();
                if (response.isSuccessful() && response.body().getSuccess().equalsIgnoreCase("true")) {
                    // The fragment itself is the adapter's listener, so the inherited onShareClick
                    // and the onAdshown below are what the adapter gets.
                    xRvItems.setAdapter(new AdapterStickers(getActivity(), new ArrayList<>(response.body().getData().getStickers()), fragmentStickers.this));
                }
            }

            @Override
            public void onFailure(Call<modelStickers> call, Throwable t) {
                super.onFailure(call, t);
                avi.hide();
            }
        };
        new DPSecurity().getStickers(callback);
    }

    @Override
    public void onAdshown() {
        // getActivity() is null once the fragment is detached, so this call needs the fragment to
        // be attached.
        getActivity().startService(new Intent(getActivity(), showFullScreenAddService.class));
    }
}
