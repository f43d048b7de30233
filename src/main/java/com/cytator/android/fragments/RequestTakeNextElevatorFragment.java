package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;

/**
 * Tells the user to go on to the next elevator. Next starts a new cab fixture of the same bank:
 * the current cab is cleared, so the bank details screen makes the new record.
 */
public class RequestTakeNextElevatorFragment extends BaseFragment implements View.OnClickListener {

    public static RequestTakeNextElevatorFragment newInstance() {
        return new RequestTakeNextElevatorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_take_next_elevator, container, false);
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.btnNext).setOnClickListener(this);
        setProjectTitle(rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnNext:
                CYTATORApp.getInstance().setCabFixtureData(null);
                ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_BANK_GROUP_DETAILS, "bank_group_details");
                break;
        }
    }
}
