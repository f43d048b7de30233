/*
 * Asks for the number of floors and, only when the selected bank is the none bank, the number of
 * stations per floor. The fields are filled from the shared HallFixtureData on creation and when
 * onFragmentResumed is called. Next validates the input, then writes both counts and an elevator
 * count of zero into the shared object. It saves through hallFixtureDataHandler and opens the
 * station description screen. getBankData().isNoneBank() is read again on each call, so it decides
 * both whether the per-floor row is shown and whether it is required.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.utils.ConversionUtils;
import com.cytator.android.utils.Utils;

public class RequestHallStationDetailsFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    /**
     * Hidden unless isNoneBank() is true. Its field is still read and saved in goToNextScreen even
     * while hidden.
     */
    private LinearLayout layoutNumberPerFloor;
    private EditText edtNumberOfFloors;
    private EditText edtNumberPerFloor;

    public static RequestHallStationDetailsFragment newInstance() {
        RequestHallStationDetailsFragment f = new RequestHallStationDetailsFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_hall_station_details, container, false);
        initView(view);
        updateUIs();
        return view;
    }

    private void initView(View view) {
        layoutNumberPerFloor = (LinearLayout) view.findViewById(R.id.layoutNumberPerFloor);
        edtNumberOfFloors = (EditText)view.findViewById(R.id.edtNumberOfFloors);
        edtNumberPerFloor = (EditText)view.findViewById(R.id.edtNumberPerFloor);

        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        // Deferred to a later message so focus and keyboard are requested after onCreateView has
        // returned, not while the view is detached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtNumberOfFloors.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtNumberOfFloors);
            }
        });
        setProjectTitle(view);
    }

    /**
     * Stored counts of zero or below count as unset and leave the field blank. Example:
     * getNumOfFloor() returning 0 shows an empty field, not "0".
     */
    private void updateUIs() {
        if (CYTATORApp.getInstance().getBankData().isNoneBank()) {
            layoutNumberPerFloor.setVisibility(View.VISIBLE);
        } else {
            layoutNumberPerFloor.setVisibility(View.GONE);
        }

        edtNumberOfFloors.setText("");
        edtNumberPerFloor.setText("");

        HallFixtureData hallFixtureData = CYTATORApp.getInstance().getHallFixtureData();
        if (hallFixtureData.getNumOfFloor() > 0) {
            edtNumberOfFloors.setText(hallFixtureData.getNumOfFloor() + "");
        }
        if (hallFixtureData.getNumPerFloor() > 0) {
            edtNumberPerFloor.setText(hallFixtureData.getNumPerFloor() + "");
        }
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    private void goToNextScreen() {
        // Check valid input
        int numOfFloors = ConversionUtils.getIntegerFromEditText(edtNumberOfFloors);
        // Any result not above zero, such as 0 or -3, is rejected with a toast. The shared data
        // stays untouched.
        if (numOfFloors <= 0) {
            showToast(getString(R.string.valid_msg_input_num_floors), Toast.LENGTH_SHORT);
            return;
        }

        // Read regardless of bank type. It is checked only for the none bank, so for other banks
        // whatever the field yields is saved without a check.
        int numPerFloor = ConversionUtils.getIntegerFromEditText(edtNumberPerFloor);
        if (CYTATORApp.getInstance().getBankData().isNoneBank()) {
            if (numPerFloor <= 0) {
                showToast(getString(R.string.valid_msg_input_num_per_floors), Toast.LENGTH_SHORT);
                return;
            }
        }

        // Reached only after every check passes. Example: a none bank with floors 5 and per floor
        // 2 stores 5, 2 and an elevator count of 0, then moves on.
        CYTATORApp.getInstance().getHallFixtureData().setNumOfFloor(numOfFloors);
        CYTATORApp.getInstance().getHallFixtureData().setNumPerFloor(numPerFloor);
        // The elevator count is reset to 0 on every save from this screen, overwriting any earlier
        // value.
        CYTATORApp.getInstance().getHallFixtureData().setNumOfElevator(0);
        hallFixtureDataHandler.update(CYTATORApp.getInstance().getHallFixtureData());
        ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HALL_STATION_DESCRIPTION, "station_description");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnBack:
            getActivity().onBackPressed();
            break;
        case R.id.btnNext:
            goToNextScreen();
            break;
		default:
			break;
        }
    }
}
