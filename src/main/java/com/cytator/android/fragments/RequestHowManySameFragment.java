/*
 * Asks how many similar elevators there are and stores the answer as the similar elevator count on
 * the shared CabFixtureData. The field is prefilled on creation and when onFragmentResumed is
 * called. Next accepts only a positive count, saves it through cabFixtureDataHandler, and moves on
 * to naming the elevator.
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
import com.cytator.android.utils.ConversionUtils;
import com.cytator.android.utils.Utils;

public class RequestHowManySameFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    private EditText edtHowMany;

    public static RequestHowManySameFragment newInstance() {
        RequestHowManySameFragment f = new RequestHowManySameFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_how_many_same, container, false);
        initView(view);
        updateUIs();
        return view;
    }

    private void initView(View view) {
        edtHowMany = (EditText)view.findViewById(R.id.edtHowMany);

        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        // Posted to run after onCreateView returns, so focus and keyboard are requested once the
        // view is no longer detached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtHowMany.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtHowMany);
            }
        });
        setProjectTitle(view);
    }

    /**
     * A stored count of zero or below is shown as an empty field, so an unset count starts blank
     * instead of showing 0.
     */
    private void updateUIs() {
        edtHowMany.setText("");
        if (CYTATORApp.getInstance().getCabFixtureData().getSimilarElevatorCount() > 0) {
            edtHowMany.setText("" + CYTATORApp.getInstance().getCabFixtureData().getSimilarElevatorCount());
        }
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    /**
     * A value not above zero shows a toast and leaves the stored count unchanged. Example:
     * entering 3 stores 3 and opens the name screen, while entering 0 stays on this screen.
     */
    private void goToNextScreen() {
        int similarCount = ConversionUtils.getIntegerFromEditText(edtHowMany);
        if (similarCount <= 0) {
            showToast(getString(R.string.valid_msg_input_similar_count), Toast.LENGTH_SHORT);
            return;
        }
        CYTATORApp.getInstance().getCabFixtureData().setSimilarElevatorCount(similarCount);
        cabFixtureDataHandler.update(CYTATORApp.getInstance().getCabFixtureData());

        ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_NAME_FOR_ELEVATOR, "name_for_elevator");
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
