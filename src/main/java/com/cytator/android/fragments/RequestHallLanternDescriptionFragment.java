/*
 * Edits the current hall fixture's description and comments. Both fields are prefilled from the
 * fixture in the app singleton, focused for typing, and on Next written back, persisted, and
 * followed by a return to the "items_for_quote" fragment on the back stack.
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

public class RequestHallLanternDescriptionFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    private EditText edtDescription;
    private EditText edtComments;

    public static RequestHallLanternDescriptionFragment newInstance() {

        return new RequestHallLanternDescriptionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_request_hall_lantern_description, container, false);
        initView(v);
        updateUIs();

        return v;
    }

    private void initView(View v) {

        edtDescription = (EditText) v.findViewById(R.id.edtDescription);
        edtComments = (EditText) v.findViewById(R.id.edtComments);

        v.findViewById(R.id.btnBack).setOnClickListener(this);
        v.findViewById(R.id.btnNext).setOnClickListener(this);

        // Posting delays the focus and keyboard calls until after the current layout pass, when
        // the field is attached and able to take focus.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtDescription.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtDescription);
            }
        });

        setProjectTitle(v);
    }

    private void updateUIs() {

        // The fields are cleared before the refill, because this also runs on resume.
        edtDescription.setText("");
        edtComments.setText("");

        HallFixtureData hall = CYTATORApp.getInstance().getHallFixtureData();
        edtDescription.setText(hall.getFixtureName());
        edtComments.setText(hall.getComments());
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    private void goToNextScreen() {

        // The text is stored as typed with no check, so an empty description is allowed. The edit
        // list then shows the fixture only as "Hall n".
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
        }
    }
}
