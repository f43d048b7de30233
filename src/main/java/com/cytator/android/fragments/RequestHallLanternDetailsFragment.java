/*
 * Collects the number of elevators, and for a bank marked as a none bank the number of floors, for
 * the current hall fixture. The form is prefilled from the singleton, checked on Next, and then
 * saved through hallFixtureDataHandler before moving to the description screen.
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

public class RequestHallLanternDetailsFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    private LinearLayout layoutNumberOfFloor;
    private EditText edtNumberOfElevators;
    private EditText edtNumberOfFloors;

    public static RequestHallLanternDetailsFragment newInstance() {

        return new RequestHallLanternDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_request_hall_lantern_details, container, false);
        initView(v);
        updateUIs();

        return v;
    }

    private void initView(View v) {

        layoutNumberOfFloor = (LinearLayout) v.findViewById(R.id.layoutNumberOfFloor);
        edtNumberOfElevators = (EditText) v.findViewById(R.id.edtNumberOfElevators);
        edtNumberOfFloors = (EditText) v.findViewById(R.id.edtNumberOfFloors);

        v.findViewById(R.id.btnBack).setOnClickListener(this);
        v.findViewById(R.id.btnNext).setOnClickListener(this);

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtNumberOfElevators.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtNumberOfElevators);
            }
        });

        setProjectTitle(v);
    }

    private void updateUIs() {
        // The floor row is shown only for a none bank, and the same test later decides whether a
        // floor count is required.
        if (!CYTATORApp.getInstance().getBankData().isNoneBank())
            layoutNumberOfFloor.setVisibility(View.GONE);
        else
            layoutNumberOfFloor.setVisibility(View.VISIBLE);

        edtNumberOfElevators.setText("");
        edtNumberOfFloors.setText("");
        HallFixtureData hall = CYTATORApp.getInstance().getHallFixtureData();
        // Zero counts as unset, so a new fixture shows empty fields rather than "0".
        if (hall.getNumOfElevator() > 0)
            edtNumberOfElevators.setText(hall.getNumOfElevator() + "");
        if (hall.getNumOfFloor() > 0)
            edtNumberOfFloors.setText("" + hall.getNumOfFloor());
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    private void goToNextScreen() {
        int numElevators = ConversionUtils.getIntegerFromEditText(edtNumberOfElevators);
        // A count of zero or less shows a toast and stops, so nothing is saved.
        if (numElevators <= 0) {
            showToast(getString(R.string.valid_msg_input_num_elevators), Toast.LENGTH_SHORT);
            return;
        }
        int numFloors = ConversionUtils.getIntegerFromEditText(edtNumberOfFloors);
        // For a normal bank the floor field is hidden and not checked; whatever it parses to is
        // still saved below.
        if (CYTATORApp.getInstance().getBankData().isNoneBank() && numFloors <= 0) {
            showToast(getString(R.string.valid_msg_input_num_floors), Toast.LENGTH_SHORT);
            return;
        }

        CYTATORApp.getInstance().getHallFixtureData().setNumOfElevator(numElevators);
        CYTATORApp.getInstance().getHallFixtureData().setNumOfFloor(numFloors);
        // The per-floor count is reset to 0 on every save from this screen.
        CYTATORApp.getInstance().getHallFixtureData().setNumPerFloor(0);

        hallFixtureDataHandler.update(CYTATORApp.getInstance().getHallFixtureData());

        ((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HALL_LANTERN_DESCRIPTION, "lantern_description");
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
        }
    }
}
