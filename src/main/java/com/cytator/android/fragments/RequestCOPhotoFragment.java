/*
 * Builds the front photo screen of a cab fixture with a center opening: onCreateView inflates its
 * layout, hands it to the inherited photo setup, then refreshes the views and shows the project
 * title.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.globals.GlobalConstant;

/**
 * Front photos of the current cab fixture with a center opening.
 */
public class RequestCOPhotoFragment extends BasePhotoTakeFragment implements View.OnClickListener {

    public static RequestCOPhotoFragment newInstance() {
        return new RequestCOPhotoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_co_photo, container, false);
        // The current cab fixture must be set before this view is created, since its id is read
        // here; 0 marks front photos.
        initialize(rootView, CYTATORApp.getInstance().getCabFixtureData().getId(), GlobalConstant.PHOTO_TYPE_CAB_CO, 0);
        updateUIs();
        setProjectTitle(rootView);
        return rootView;
    }
}
