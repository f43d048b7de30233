/*
 * Asks whether the current cab fixture has a rear entrance and records a yes or no answer. The
 * fixture is held in the app singleton; the answer is written back to it, persisted, and followed
 * by a move to the opening-selection screen. The checkboxes only mirror the stored value and pass
 * a check on to their parent's click.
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
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.CabFixtureData;

public class RequestElevatorEntranceFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    private CheckBox chkYes;
    private CheckBox chkNo;

    public static RequestElevatorEntranceFragment newInstance() {

        return new RequestElevatorEntranceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_request_elevator_entrance, container, false);
        initView(v);
        updateUIs();

        return v;
    }

    private void initView(View v) {

        chkYes = (CheckBox) v.findViewById(R.id.chkYes);
        chkNo = (CheckBox) v.findViewById(R.id.chkNo);

        chkYes.setOnClickListener(this);
        chkNo.setOnClickListener(this);

        v.findViewById(R.id.btnYes).setOnClickListener(this);
        v.findViewById(R.id.btnNo).setOnClickListener(this);
        v.findViewById(R.id.btnBack).setOnClickListener(this);

        setProjectTitle(v);
    }

    private void updateUIs() {

        // Both boxes are cleared first, so a stored value that is neither yes nor no leaves both
        // unchecked, and a refresh on resume does not keep an old tick.
        chkYes.setChecked(false);
        chkNo.setChecked(false);

        CabFixtureData cab = CYTATORApp.getInstance().getCabFixtureData();
        // getHasRearEntrance must not return null, because equals is called on it.
        if (cab.getHasRearEntrance().equals(GlobalConstant.OPTION_YES))
            chkYes.setChecked(true);
        else if (cab.getHasRearEntrance().equals(GlobalConstant.OPTION_NO))
            chkNo.setChecked(true);

    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    private void goToNextScreen(String hasRearEntrance) {
        // The singleton's fixture is updated and saved before navigation, so the next screen reads
        // the new value.
        CYTATORApp.getInstance().getCabFixtureData().setHasRearEntrance(hasRearEntrance);
        cabFixtureDataHandler.update(CYTATORApp.getInstance().getCabFixtureData());
        ((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_OPENING_SELECT, "opening_select");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnYes:
                goToNextScreen(GlobalConstant.OPTION_YES);
                break;
            case R.id.btnNo:
                goToNextScreen(GlobalConstant.OPTION_NO);
                break;

            case R.id.chkYes:
            case R.id.chkNo:
                // A box that becomes checked triggers a click on its parent view, so ticking it
                // acts like tapping the row around it. Unticking does nothing.
                if (((CheckBox)v).isChecked())
                    ((View) v.getParent()).performClick();
                break;
        }
    }
}
