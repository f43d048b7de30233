/*
 * Lets the user choose one of three project types for the current project, saves it, and then
 * either goes back or continues to the front type screen. onCreateView inflates the layout, wires
 * all boxes and buttons to onClick, and shows the stored type. onFragmentResumed refreshes that
 * display on return. Each of the three row buttons passes its own type constant to goToNext, which
 * saves and persists through projectDataHandler. A check box only forwards a check to its parent
 * view. A current project must already exist, since updateUIs and goToNext use it without a null
 * check.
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

public class RequestProjectTypeFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    /**
     * These three boxes show the stored type and are never read as input.
     */
    private CheckBox chkFixtureUpgradeOnly, chkModernization, chkDontKnow;

    public static RequestProjectTypeFragment newInstance() {
        return new RequestProjectTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_project_type, container, false);
        initView(rootView);
        updateUIs();
        return rootView;
    }

    private void initView(View view) {
        chkFixtureUpgradeOnly = (CheckBox) view.findViewById(R.id.chkFixtureUpgradeOnly);
        chkModernization = (CheckBox) view.findViewById(R.id.chkModernization);
        chkDontKnow = (CheckBox) view.findViewById(R.id.chkDontKnow);
        chkFixtureUpgradeOnly.setOnClickListener(this);
        chkModernization.setOnClickListener(this);
        chkDontKnow.setOnClickListener(this);
        view.findViewById(R.id.btnFixtureUpgradeOnly).setOnClickListener(this);
        view.findViewById(R.id.btnModernization).setOnClickListener(this);
        view.findViewById(R.id.btnDontKnow).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        setProjectTitle(view);
    }

    /**
     * All three boxes are cleared and then at most one is set. A type matching none of the
     * constants leaves all unchecked, and getType must be non-null because equals is called on it.
     */
    private void updateUIs() {
        chkFixtureUpgradeOnly.setChecked(false);
        chkModernization.setChecked(false);
        chkDontKnow.setChecked(false);

        ProjectData projectData = CYTATORApp.getInstance().getProjectData();
        if (projectData.getType().equals(GlobalConstant.PROJECT_TYPE_FIXTURE_UPGRADE_ONLY)) {
            chkFixtureUpgradeOnly.setChecked(true);
        } else if (projectData.getType().equals(GlobalConstant.PROJECT_TYPE_MODERNIZATION)) {
            chkModernization.setChecked(true);
        } else if (projectData.getType().equals(GlobalConstant.PROJECT_TYPE_DO_NOT_KNOW)) {
            chkDontKnow.setChecked(true);
        }
    }

    /**
     * The type is saved and persisted before any navigation. For example, btnModernization stores
     * PROJECT_TYPE_MODERNIZATION and then, outside editing mode, opens "front_type".
     */
    private void goToNext(String type) {
        CYTATORApp.getInstance().getProjectData().setType(type);
        projectDataHandler.update(CYTATORApp.getInstance().getProjectData());

        // In editing mode a single change sends the user back, so the rest of the flow is skipped.
        if (CYTATORApp.getInstance().isProjectEditing()) {
            getActivity().onBackPressed();
        } else {
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_FRONT_TYPE, "front_type");
        }

    }

    /**
     * This refresh keeps the check marks right after another screen has changed or restored the
     * project.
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
            case R.id.btnFixtureUpgradeOnly:
                goToNext(GlobalConstant.PROJECT_TYPE_FIXTURE_UPGRADE_ONLY);
                break;
            case R.id.btnModernization:
                goToNext(GlobalConstant.PROJECT_TYPE_MODERNIZATION);
                break;
            case R.id.btnDontKnow:
                goToNext(GlobalConstant.PROJECT_TYPE_DO_NOT_KNOW);
                break;
            // Checking a box hands the tap to its parent view, while unchecking does nothing and
            // leaves the saved type unchanged.
            case R.id.chkFixtureUpgradeOnly:
            case R.id.chkModernization:
            case R.id.chkDontKnow:
                // Checking a box acts as a click on its row
                if (((CheckBox) v).isChecked())
                    ((View) v.getParent()).performClick();
                break;
        }
    }
}
