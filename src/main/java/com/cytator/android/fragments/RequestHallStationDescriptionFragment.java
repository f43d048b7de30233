/*
 * Collects a free-text description and comments for the hall station fixture. Both fields are
 * filled from the shared HallFixtureData on creation and when onFragmentResumed is called. Next
 * copies them back, saves them through hallFixtureDataHandler, and returns to the back stack entry
 * tagged items_for_quote. Neither field is validated, so empty text is stored as it is.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.utils.Utils;

public class RequestHallStationDescriptionFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    /**
     * The description text is stored as the fixture name, not in a separate description field.
     */
    private EditText edtDescription;
    private EditText edtComments;

    public static RequestHallStationDescriptionFragment newInstance() {
        RequestHallStationDescriptionFragment f = new RequestHallStationDescriptionFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_hall_station_description, container, false);
        initView(view);
        updateUIs();
        return view;
    }

    private void initView(View view) {
        edtDescription = (EditText)view.findViewById(R.id.edtDescription);
        edtComments = (EditText)view.findViewById(R.id.edtComments);

        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        // Focus and keyboard are deferred to a later message on this thread. During onCreateView
        // the inflated view is not yet attached to the window.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtDescription.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtDescription);
            }
        });
        setProjectTitle(view);
    }

    /**
     * The fields are overwritten from the shared data on every call, so text typed but not saved
     * with Next is replaced on resume.
     */
    private void updateUIs() {
        edtDescription.setText("");
        edtComments.setText("");

        HallFixtureData hallFixtureData = CYTATORApp.getInstance().getHallFixtureData();
        edtDescription.setText(hallFixtureData.getFixtureName());
        edtComments.setText(hallFixtureData.getComments());
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    /**
     * Both values are written to the shared object before a single update() saves it. Navigation
     * then goes back to items_for_quote rather than forward, which ends the hall station steps.
     */
    private void goToNextScreen() {
        CYTATORApp.getInstance().getHallFixtureData().setFixtureName(edtDescription.getText().toString());
        CYTATORApp.getInstance().getHallFixtureData().setComments(edtComments.getText().toString());
        hallFixtureDataHandler.update(CYTATORApp.getInstance().getHallFixtureData());

        ((BaseActivity)getActivity()).backToSpecificFragment("items_for_quote");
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
