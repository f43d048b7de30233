/*
 * Asks one yes, no or don't-know question stored as replacedOrReclad on the current project. The
 * screen is prefilled from the project in the app singleton. A choice is saved through
 * projectDataHandler, and then the user either returns to the previous screen while a project is
 * being edited or moves on to the push-button voltage screen. Checkboxes forward a check to their
 * parent's click.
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

public class RequestFrontTypeFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    private CheckBox chkYes;
    private CheckBox chkNo;
    private CheckBox chkDontKnow;

    public static RequestFrontTypeFragment newInstance() {
        return new RequestFrontTypeFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_request_front_type, container, false);
        initView(v);
        updateUIs();
        return v;
    }

    private void initView(View v) {

        chkYes = (CheckBox) v.findViewById(R.id.chkYes);
        chkNo = (CheckBox) v.findViewById(R.id.chkNo);
        chkDontKnow = (CheckBox) v.findViewById(R.id.chkDontKnow);

        chkYes.setOnClickListener(this);
        chkNo.setOnClickListener(this);
        chkDontKnow.setOnClickListener(this);

        v.findViewById(R.id.btnYes).setOnClickListener(this);
        v.findViewById(R.id.btnNo).setOnClickListener(this);
        v.findViewById(R.id.btnDontKnow).setOnClickListener(this);
        v.findViewById(R.id.btnBack).setOnClickListener(this);

        setProjectTitle(v);
    }

    private void updateUIs() {

        // All three boxes are cleared first, so an empty or unknown stored value shows no
        // selection; this also runs again on resume.
        chkYes.setChecked(false);
        chkNo.setChecked(false);
        chkDontKnow.setChecked(false);

        ProjectData project = CYTATORApp.getInstance().getProjectData();
        // getReplacedOrReclad must not return null, because equals is called on it before any of
        // the branches.
        if (project.getReplacedOrReclad().equals(GlobalConstant.OPTION_YES))
            chkYes.setChecked(true);
        else if (project.getReplacedOrReclad().equals(GlobalConstant.OPTION_NO))
            chkNo.setChecked(true);
        else if (project.getReplacedOrReclad().equals(GlobalConstant.OPTION_DONT_KNOW))
            chkDontKnow.setChecked(true);
    }

    private void goToNext(String replaced) {
        // The value is set on the shared project object and persisted before navigation, so the
        // screen under it sees the change.
        CYTATORApp.getInstance().getProjectData().setReplacedOrReclad(replaced);
        projectDataHandler.update(CYTATORApp.getInstance().getProjectData());
        // When a project is being edited, this screen returns to the one below it instead of
        // moving forward through the question sequence.
        if (CYTATORApp.getInstance().isProjectEditing())
            getActivity().onBackPressed();
        else
            ((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_PUSHBTN_VOLTAGE, "pushbtn_voltage");
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnYes:
                goToNext(GlobalConstant.OPTION_YES);
                break;
            case R.id.btnNo:
                goToNext(GlobalConstant.OPTION_NO);
                break;
            case R.id.btnDontKnow:
                goToNext(GlobalConstant.OPTION_DONT_KNOW);
                break;

            case R.id.chkYes:
            case R.id.chkNo:
            case R.id.chkDontKnow:
                // A box that becomes checked triggers its parent view's click, which in turn runs
                // the matching save and navigation. Unticking does nothing.
                if (((CheckBox)v).isChecked())
                    ((View) v.getParent()).performClick();
                break;
        }
    }
}
