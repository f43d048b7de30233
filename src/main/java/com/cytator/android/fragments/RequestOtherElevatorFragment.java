/*
 * Asks yes or no for the shared cab fixture's similar-elevator setting, saves the answer and
 * branches to one of two follow-up screens. onCreateView inflates the layout, wires the boxes and
 * buttons to onClick, and shows the stored answer. onFragmentResumed refreshes that display when
 * the screen comes back into view. The Yes and No buttons both go through goToNextScreen, which
 * stores the answer, persists it with cabFixtureDataHandler and then picks the next fragment from
 * that same value. The boxes only pass a check on to their parent view.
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

public class RequestOtherElevatorFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    /**
     * These are display-only: updateUIs sets them from the data, and a tap on one is forwarded
     * rather than read.
     */
    private CheckBox chkYes, chkNo;

    public static RequestOtherElevatorFragment newInstance() {
        return new RequestOtherElevatorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_other_elevator, container, false);
        initView(rootView);
        updateUIs();
        return rootView;
    }

    private void initView(View view) {
        chkYes = (CheckBox) view.findViewById(R.id.chkYes);
        chkNo = (CheckBox) view.findViewById(R.id.chkNo);
        chkYes.setOnClickListener(this);
        chkNo.setOnClickListener(this);
        view.findViewById(R.id.btnYes).setOnClickListener(this);
        view.findViewById(R.id.btnNo).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        setProjectTitle(view);
    }

    /**
     * Both boxes are reset before one is set, so at most one shows as checked. A stored value that
     * is neither OPTION_YES nor OPTION_NO leaves both unchecked, and getSimilarElevator must not
     * be null for equals to run.
     */
    private void updateUIs() {
        chkYes.setChecked(false);
        chkNo.setChecked(false);
        CabFixtureData cabFixtureData = CYTATORApp.getInstance().getCabFixtureData();
        if (cabFixtureData.getSimilarElevator().equals(GlobalConstant.OPTION_YES)) {
            chkYes.setChecked(true);
        } else if (cabFixtureData.getSimilarElevator().equals(GlobalConstant.OPTION_NO)) {
            chkNo.setChecked(true);
        }
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    /**
     * The answer is saved before the branch. OPTION_YES leads to the screen tagged "how_many_same"
     * and OPTION_NO to "have_different_elevator". Any other string would be saved but would not
     * navigate, though onClick only ever passes these two.
     */
    private void goToNextScreen(String haveSimilarElevator) {
        CYTATORApp.getInstance().getCabFixtureData().setSimilarElevator(haveSimilarElevator);
        cabFixtureDataHandler.update(CYTATORApp.getInstance().getCabFixtureData());
        if (haveSimilarElevator.equals(GlobalConstant.OPTION_YES)) {
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HOW_MANY_SAME, "how_many_same");
        } else if (haveSimilarElevator.equals(GlobalConstant.OPTION_NO)) {
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HAVE_DIFFERENT_ELEVATOR, "have_different_elevator");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnYes:
                goToNextScreen(GlobalConstant.OPTION_YES);
                break;
            case R.id.btnNo:
                goToNextScreen(GlobalConstant.OPTION_NO);
                break;
            // A box that has just been unchecked triggers nothing, so unchecking never clears the
            // saved answer.
            case R.id.chkNo:
            case R.id.chkYes:
                // Checking a box acts as a click on its row
                if (((CheckBox) v).isChecked()) {
                    ((View) v.getParent()).performClick();
                }
                break;
        }
    }
}
