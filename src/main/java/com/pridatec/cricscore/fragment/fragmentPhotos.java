package com.pridatec.cricscore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.Adapter.AdapterPhoto;
import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.Model.modelMatches;
import com.pridatec.cricscore.Model.modelPhotos;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.interfaces.onAdapterClick;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the photos from the backend; sharing a photo sends its URL.
 */
public class fragmentPhotos extends Fragment implements onAdapterClick {

    View view;
    @BindView(R.id.xRvItems)
    RecyclerView xRvItems;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_items, container, false);
        ButterKnife.bind(this, view);
        Constant.DISPLAY_ERROR = true;
        xRvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        getItems();
        return view;
    }

    void getItems() {
        avi.show();
        RetrofitCallbacks<modelPhotos> callback = new RetrofitCallbacks<modelPhotos>(getActivity()) {
            @Override
            public void onResponse(Call<modelPhotos> call, Response<modelPhotos> response) {
                super.onResponse(call, response);
                avi.hide();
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
        sharingIntent.putExtra(Intent.EXTRA_TEXT, id);
        startActivity(sharingIntent);
    }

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
