/*
 * Hall station photo screen. It inflates its layout and hands the view to the inherited
 * BasePhotoTakeFragment setup, keyed by the shared hall fixture's id and PHOTO_TYPE_HALL_STATION.
 * It then refreshes through the inherited updateUIs.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.globals.GlobalConstant;

public class RequestHallStationPhotoFragment extends BasePhotoTakeFragment implements View.OnClickListener {

    public static RequestHallStationPhotoFragment newInstance() {
        RequestHallStationPhotoFragment f = new RequestHallStationPhotoFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_hall_station_photo, container, false);
        // The fixture id is read once when the view is created. The photos are tied to whichever
        // hall fixture is current at that moment.
        initialize(view, CYTATORApp.getInstance().getHallFixtureData().getId(), GlobalConstant.PHOTO_TYPE_HALL_STATION, 0);
        updateUIs();
        return view;
    }
}
