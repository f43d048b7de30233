/*
 * Collects a name and optional comments for the current elevator into the shared CabFixtureData.
 * Both fields are refilled from that object on creation and when onFragmentResumed is called. Next
 * requires a non-empty name, copies both values back, saves them through cabFixtureDataHandler,
 * and opens the screen that asks whether a different elevator follows.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.utils.Utils;

public class RequestNameForElevatorFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    private EditText edtNameForElevator;
    private EditText edtComments;

    public static RequestNameForElevatorFragment newInstance() {
        RequestNameForElevatorFragment f = new RequestNameForElevatorFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_name_for_elevator, container, false);
        initView(view);
        updateUIs();
        return view;
    }

    private void initView(View view) {
        edtNameForElevator = (EditText)view.findViewById(R.id.edtNameForElevator);
        edtComments = (EditText)view.findViewById(R.id.edtComments);

        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        // Deferred to a later message so the name field gets focus and the keyboard after
        // onCreateView has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtNameForElevator.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtNameForElevator);
            }
        });
        setProjectTitle(view);
    }

    /**
     * Both fields are overwritten from the shared data, so unsaved typing is lost whenever this
     * refresh runs.
     */
    private void updateUIs() {
        edtNameForElevator.setText("");
        edtComments.setText("");

        edtNameForElevator.setText(CYTATORApp.getInstance().getCabFixtureData().getFixtureName());
        edtComments.setText(CYTATORApp.getInstance().getCabFixtureData().getElevatorComments());
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    /**
     * Only an exactly empty name is rejected. Nothing is trimmed, so a name of only spaces passes,
     * and comments may be empty. Example: an empty name shows a toast and saves nothing, while
     * "Car 1" with no comments saves both and moves on.
     */
    private void goToNextScreen() {
        String fixtureName = edtNameForElevator.getText().toString();
        String comments = edtComments.getText().toString();
        if (fixtureName.equals("")) {
            showToast(getString(R.string.valid_msg_input_fixture_name), Toast.LENGTH_SHORT);
            return;
        }

        CYTATORApp.getInstance().getCabFixtureData().setFixtureName(fixtureName);
        CYTATORApp.getInstance().getCabFixtureData().setElevatorComments(comments);
        cabFixtureDataHandler.update(CYTATORApp.getInstance().getCabFixtureData());

        ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HAVE_DIFFERENT_ELEVATOR, "have_different_elevator");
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
