/*
 * Lets the user choose the push-button voltage for the current project from three options, saves
 * it, and then either goes back or opens the items-for-quote screen. onCreateView inflates the
 * layout, wires all boxes and buttons to onClick, and shows the stored choice. onFragmentResumed
 * repeats that display on return. The row buttons call goToNext with a constant, and goToNext
 * stores it on the shared ProjectData and persists it with projectDataHandler. The
 * "items_for_quote" tag it uses is the same tag the other-fixture description screen pops back to.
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
import com.cytator.android.models.ProjectData;

public class RequestPushbtnVoltageFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    /**
     * Display-only boxes that are set from the stored voltage on each refresh.
     */
    private CheckBox chk24V, chk120V, chkDontKnow;

    public static RequestPushbtnVoltageFragment newInstance() {
        return new RequestPushbtnVoltageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_pushbtn_voltage, container, false);
        initView(rootView);
        updateUIs();
        return rootView;
    }

    private void initView(View view) {
        chk24V = (CheckBox) view.findViewById(R.id.chk24V);
        chk120V = (CheckBox) view.findViewById(R.id.chk120V);
        chkDontKnow = (CheckBox) view.findViewById(R.id.chkDontKnow);
        chk24V.setOnClickListener(this);
        chk120V.setOnClickListener(this);
        chkDontKnow.setOnClickListener(this);
        view.findViewById(R.id.btn24V).setOnClickListener(this);
        view.findViewById(R.id.btn120V).setOnClickListener(this);
        view.findViewById(R.id.btnDontKnow).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        setProjectTitle(view);
    }

    /**
     * The boxes are reset and then at most one is checked. A stored voltage matching none of the
     * three constants leaves all three unchecked, and getButtonVoltage has to return non-null for
     * equals to work.
     */
    private void updateUIs() {
        chk24V.setChecked(false);
        chk120V.setChecked(false);
        chkDontKnow.setChecked(false);

        ProjectData projectData = CYTATORApp.getInstance().getProjectData();
        if (projectData.getButtonVoltage().equals(GlobalConstant.VOLTAGE_24)) {
            chk24V.setChecked(true);
        } else if (projectData.getButtonVoltage().equals(GlobalConstant.VOLTAGE_120)) {
            chk120V.setChecked(true);
        } else if (projectData.getButtonVoltage().equals(GlobalConstant.OPTION_DONT_KNOW)) {
            chkDontKnow.setChecked(true);
        }
    }

    /**
     * The voltage is saved before navigating. For example, btn120V stores VOLTAGE_120 and, when
     * not in editing mode, opens the screen tagged "items_for_quote".
     */
    private void goToNext(String voltage) {
        CYTATORApp.getInstance().getProjectData().setButtonVoltage(voltage);
        projectDataHandler.update(CYTATORApp.getInstance().getProjectData());
        // While the project is being edited, the change returns to the previous screen instead of
        // moving forward in the flow.
        if (CYTATORApp.getInstance().isProjectEditing()) {
            getActivity().onBackPressed();
        } else {
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_ITEMS_FOR_QUOTE, "items_for_quote");
        }
    }

    /**
     * This refresh makes the check marks follow the saved voltage each time the screen is shown
     * again.
     */
    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btn24V:
                goToNext(GlobalConstant.VOLTAGE_24);
                break;
            case R.id.btn120V:
                goToNext(GlobalConstant.VOLTAGE_120);
                break;
            case R.id.btnDontKnow:
                goToNext(GlobalConstant.OPTION_DONT_KNOW);
                break;
            // Only a newly checked box passes the tap on to its parent, so unchecking a box never
            // clears the saved voltage.
            case R.id.chk24V:
            case R.id.chk120V:
            case R.id.chkDontKnow:
                // Checking a box acts as a click on its row
                if (((CheckBox) v).isChecked()) {
                    ((View) v.getParent()).performClick();
                }
                break;
        }
    }
}
