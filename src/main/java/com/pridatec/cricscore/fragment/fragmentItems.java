/*
 * On view creation, inflates a single list layout, binds it, gives the list a vertical layout
 * manager and shows the indicator, in that order, before asking the subclass for data.
 */
package com.pridatec.cricscore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.Constant;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * A page listing items (news, photos, stickers): getItems fetches them while the loading view
 * shows, and hands the list its adapter.
 */
public abstract class fragmentItems extends Fragment {

    View view;
    @BindView(R.id.xRvItems)
    RecyclerView xRvItems;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_items, container, false);
        ButterKnife.bind(this, view);
        // A static flag shared with other screens, set to true each time a list page builds its
        // view.
        Constant.DISPLAY_ERROR = true;
        xRvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        avi.show();
        // Called last, so the list and indicator are already bound and visible when a result
        // arrives and touches them.
        getItems();
        return view;
    }

    /**
     * Package-private, so only subclasses in this package can implement it; it runs once per
     * onCreateView.
     */
    abstract void getItems();
}
