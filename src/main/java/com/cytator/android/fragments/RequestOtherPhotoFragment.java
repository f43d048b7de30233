/*
 * Shows the photo-taking screen for the shared other-fixture record. Every step besides inflating
 * the layout and setting the title is handed to BasePhotoTakeFragment.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.globals.GlobalConstant;

public class RequestOtherPhotoFragment extends BasePhotoTakeFragment implements View.OnClickListener {

    public static RequestOtherPhotoFragment newInstance() {
        return new RequestOtherPhotoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_other_photo, container, false);
        // The base class is given the current other fixture's id and the PHOTO_TYPE_OTHER type
        // before updateUIs runs, so initialize has to come first.
        initialize(rootView, CYTATORApp.getInstance().getOtherFixtureData().getId(), GlobalConstant.PHOTO_TYPE_OTHER, 0);
        updateUIs();
        setProjectTitle(rootView);
        return rootView;
    }
}
