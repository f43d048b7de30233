/*
 * Shows a two-choice screen for the hall fixture type. On creation and whenever onFragmentResumed
 * is called, it reads the app-wide HallFixtureData from CYTATORApp and ticks the checkbox that
 * matches the stored type. Tapping either choice writes that type into the same shared object,
 * saves it through hallFixtureDataHandler, and swaps in the matching photo screen. The checkboxes
 * only mirror the stored state. A checked tap on a box is passed on to the box's parent view.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.HallFixtureData;

/**
 * Lets the user pick the hall fixture type, stored as HALL_TYPE_LANTERN or HALL_TYPE_STATION on the
 * shared HallFixtureData.
 */
public class RequestHallSelectFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    /**
     * These are assigned in initView. updateUIs dereferences them, so it must not run before
     * initView.
     */
    private CheckBox chkLantern;
    private CheckBox chkStation;

    /**
     * Takes no arguments. The screen reads all of its state from the CYTATORApp singleton instead
     * of from fragment arguments.
     */
    public static RequestHallSelectFragment newInstance() {
        RequestHallSelectFragment f = new RequestHallSelectFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_hall_select, container, false);
        // initView must come first because updateUIs uses the checkbox fields that initView
        // assigns.
        initView(view);
        updateUIs();
        return view;
    }

    private void initView(View view) {
        chkLantern = (CheckBox)view.findViewById(R.id.chkLantern);
        chkStation = (CheckBox)view.findViewById(R.id.chkStation);

        chkLantern.setOnClickListener(this);
        chkStation.setOnClickListener(this);

        view.findViewById(R.id.btnHallLantern).setOnClickListener(this);
        view.findViewById(R.id.btnHallStation).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        setProjectTitle(view);
    }

    /**
     * Recomputes both boxes from the shared data on every call, so a type changed elsewhere shows
     * up here. Example: if getHallType() returns HALL_TYPE_STATION, chkLantern becomes unchecked
     * and chkStation becomes checked.
     */
    private void updateUIs() {
        HallFixtureData hallFixtureData = CYTATORApp.getInstance().getHallFixtureData();

        // Any other value, such as HALL_TYPE_NONE, leaves both boxes unchecked.
        chkLantern.setChecked(hallFixtureData.getHallType() == HallFixtureData.HALL_TYPE_LANTERN);
        chkStation.setChecked(hallFixtureData.getHallType() == HallFixtureData.HALL_TYPE_STATION);
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    /**
     * The type is set on the shared object before update() saves it. Both steps finish before
     * navigation, so the lantern photo screen opens with the choice already stored.
     */
    private void goToLanternScreen() {
        CYTATORApp.getInstance().getHallFixtureData().setHallType(HallFixtureData.HALL_TYPE_LANTERN);
        hallFixtureDataHandler.update(CYTATORApp.getInstance().getHallFixtureData());

        ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HALL_LANTERN_PHOTO, "lantern_photo");
    }

    /**
     * Same order as the lantern path, but it stores HALL_TYPE_STATION and opens the station photo
     * screen.
     */
    private void goToStationScreen() {
        CYTATORApp.getInstance().getHallFixtureData().setHallType(HallFixtureData.HALL_TYPE_STATION);
        hallFixtureDataHandler.update(CYTATORApp.getInstance().getHallFixtureData());

        ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HALL_STATION_PHOTO, "station_photo");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnBack:
            getActivity().onBackPressed();
            break;
        case R.id.btnHallLantern:
            goToLanternScreen();
            break;
        case R.id.btnHallStation:
            goToStationScreen();
            break;
        case R.id.chkLantern:
        case R.id.chkStation:
            // Only a tap that leaves the box checked triggers the parent's click. Tapping a box
            // that was already checked just unchecks it on screen and leaves the stored type
            // unchanged. Example: tapping an unchecked chkStation checks it and calls performClick
            // on its parent.
            if (((CheckBox) v).isChecked())
                ((View) v.getParent()).performClick();
            break;
        default:
            break;
        }
    }
}
