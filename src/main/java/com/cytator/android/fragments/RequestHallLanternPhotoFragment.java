/*
 * Photo screen for the current hall fixture: it inflates its layout and passes
 * BasePhotoTakeFragment.initialize the fixture's id, the hall-lantern photo type and 0.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.globals.GlobalConstant;

public class RequestHallLanternPhotoFragment extends BasePhotoTakeFragment implements View.OnClickListener {

    public static RequestHallLanternPhotoFragment newInstance() {
        return new RequestHallLanternPhotoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_request_hall_lantern_photo, container, false);

        initialize(v, CYTATORApp.getInstance().getHallFixtureData().getId(), GlobalConstant.PHOTO_TYPE_HALL_LANTERN, 0);
        // Called after initialize, because it depends on the values initialize receives.
        updateUIs();

        return v;
    }
}
