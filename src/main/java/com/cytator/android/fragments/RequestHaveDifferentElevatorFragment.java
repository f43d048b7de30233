/*
 * A yes/no screen that records in the shared CabFixtureData whether another, different elevator
 * follows. The checkboxes mirror the stored answer. Choosing Yes or No stores OPTION_YES or
 * OPTION_NO and saves through cabFixtureDataHandler. It then either opens the next-elevator screen
 * or returns to the items_for_quote back stack entry.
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

public class RequestHaveDifferentElevatorFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    private CheckBox chkYes, chkNo;

    public static RequestHaveDifferentElevatorFragment newInstance() {
        RequestHaveDifferentElevatorFragment f = new RequestHaveDifferentElevatorFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_have_different_elevator, container, false);
        initView(view);
        updateUIs();
        return view;
    }

    private void initView(View view) {
        chkYes = (CheckBox)view.findViewById(R.id.chkYes);
        chkNo = (CheckBox)view.findViewById(R.id.chkNo);

        chkYes.setOnClickListener(this);
        chkNo.setOnClickListener(this);

        view.findViewById(R.id.btnYes).setOnClickListener(this);
        view.findViewById(R.id.btnNo).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        setProjectTitle(view);
    }

    /**
     * Both boxes are cleared first, then at most one is set. A stored value other than the two
     * options leaves both unchecked. getMoreElevator() must not return null, because equals is
     * called on its result.
     */
    private void updateUIs() {
        chkYes.setChecked(false);
        chkNo.setChecked(false);

        CabFixtureData cabFixtureData = CYTATORApp.getInstance().getCabFixtureData();
        if (cabFixtureData.getMoreElevator().equals(GlobalConstant.OPTION_YES)) {
            chkYes.setChecked(true);
        }
        else if (cabFixtureData.getMoreElevator().equals(GlobalConstant.OPTION_NO)) {
            chkNo.setChecked(true);
        }
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    /**
     * The answer is saved before navigating. Any value other than OPTION_YES takes the return
     * path. Example: OPTION_NO stores it, then pops back to items_for_quote.
     */
    private void goToNextScreen(String isMoreCab) {
        CYTATORApp.getInstance().getCabFixtureData().setMoreElevator(isMoreCab);
        cabFixtureDataHandler.update(CYTATORApp.getInstance().getCabFixtureData());

        if (isMoreCab.equals(GlobalConstant.OPTION_YES))
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_TAKE_NEXT_ELEVATOR, "take_next_elevator");
        else
            ((BaseActivity) getActivity()).backToSpecificFragment("items_for_quote");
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
            // Only a tap that leaves the box checked triggers its parent's click. Unchecking a box
            // changes nothing stored.
            if (((CheckBox) v).isChecked())
                ((View) v.getParent()).performClick();
            break;
        default:
            break;
        }
    }
}
