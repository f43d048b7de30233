/*
 * Builds the rear entrance photo screen of a cab fixture with a center opening: onCreateView
 * inflates its layout, hands it to the inherited photo setup, then refreshes the views and shows
 * the project title.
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
 * Rear entrance photos of the current cab fixture with a center opening.
 */
public class RequestCORearPhotoFragment extends BasePhotoTakeFragment implements View.OnClickListener {

    public static RequestCORearPhotoFragment newInstance() {
        return new RequestCORearPhotoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_co_rear_photo, container, false);
        // Same cab id and photo type as the front screen; only the last argument, 1 instead of 0,
        // marks these photos as rear.
        initialize(rootView, CYTATORApp.getInstance().getCabFixtureData().getId(), GlobalConstant.PHOTO_TYPE_CAB_CO, 1);
        updateUIs();
        setProjectTitle(rootView);
        return rootView;
    }
}
