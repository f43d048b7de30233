/*
 * Lets the user pick one of two opening types for the shared cab fixture, saves the choice and
 * moves on to the matching photo screen. onCreateView inflates the layout, wires every box and
 * button to onClick in initView, and then shows the stored choice through updateUIs.
 * onFragmentResumed runs the same refresh, so the boxes match the data when the user comes back to
 * this screen. A row button saves the choice through updateData and then replaces the fragment. A
 * check box only hands its check on to its parent view.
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

public class RequestOpeningSelectFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    /**
     * These boxes only show the stored open type. They are cleared and set again from the data on
     * each refresh, never read back.
     */
    private CheckBox chkCO, chkSSO;

    public static RequestOpeningSelectFragment newInstance() {
        return new RequestOpeningSelectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_opening_select, container, false);
        initView(rootView);
        updateUIs();
        return rootView;
    }

    private void initView(View view) {
        chkCO = (CheckBox) view.findViewById(R.id.chkCO);
        chkSSO = (CheckBox) view.findViewById(R.id.chkSSO);
        chkCO.setOnClickListener(this);
        chkSSO.setOnClickListener(this);
        view.findViewById(R.id.btnCenterOpening).setOnClickListener(this);
        view.findViewById(R.id.btnSSOpening).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        setProjectTitle(view);
    }

    /**
     * Both boxes are cleared first so that at most one ends up checked. If the stored open type
     * matches neither constant, for example on a fixture with no choice yet, both stay unchecked.
     */
    private void updateUIs() {
        chkCO.setChecked(false);
        chkSSO.setChecked(false);

        CabFixtureData cabFixtureData = CYTATORApp.getInstance().getCabFixtureData();
        // equals is called on the stored value itself, so getOpenType is expected to return a
        // non-null string here.
        if (cabFixtureData.getOpenType().equals(GlobalConstant.OPEN_TYPE_CO)) {
            chkCO.setChecked(true);
        } else if (cabFixtureData.getOpenType().equals(GlobalConstant.OPEN_TYPE_SSO)) {
            chkSSO.setChecked(true);
        }
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    /**
     * The shared in-memory object is changed first, and then that same object is written through
     * the handler, so memory and storage hold the same open type.
     */
    private void updateData(String openType) {
        CYTATORApp.getInstance().getCabFixtureData().setOpenType(openType);
        cabFixtureDataHandler.update(CYTATORApp.getInstance().getCabFixtureData());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnCenterOpening:
                // The choice is saved before the fragment is replaced, so the photo screen that
                // follows already sees the new open type.
                updateData(GlobalConstant.OPEN_TYPE_CO);
                ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_CO_PHOTO, "co_photo");
                break;
            case R.id.btnSSOpening:
                updateData(GlobalConstant.OPEN_TYPE_SSO);
                ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_SSO_PHOTO, "sso_photo");
                break;
            // An uncheck does nothing. A tap that clears a box therefore leaves the stored choice
            // as it was until a row is picked.
            case R.id.chkCO:
            case R.id.chkSSO:
                // Checking a box acts as a click on its row
                if (((CheckBox) v).isChecked()) {
                    ((View) v.getParent()).performClick();
                }
                break;
        }
    }
}
