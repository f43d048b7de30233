/*
 * Shows a summary of the project shared through CYTATORApp: its id, type, front replaced-or-reclad
 * answer and push-button voltage, each turned into a label string. Each row opens the screen that
 * edits that answer, and Next opens the items-for-quote screen, all through
 * BaseActivity.replaceFragment with a fragment id and a tag. When this screen is back on top,
 * onFragmentResumed reads the project again, so answers changed on those screens show here. The
 * host activity must be a BaseActivity.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.ProjectData;

public class ProjectEditOptionFragment extends BaseFragment implements View.OnClickListener,
        OnFragmentResumedListener {

    private TextView txtProjectName;
    private TextView txtProjectType;
    private TextView txtFrontType;
    private TextView txtPushBtnVoltage;

    public static ProjectEditOptionFragment newInstance() {
        ProjectEditOptionFragment fragment = new ProjectEditOptionFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project_edit_option, container, false);

        initView(rootView);

        updateUIs();

        return rootView;
    }

    private void initView(View rootView) {
        txtProjectName = (TextView) rootView.findViewById(R.id.txtProjectName);
        txtProjectType = (TextView) rootView.findViewById(R.id.txtProjectType);
        txtFrontType = (TextView) rootView.findViewById(R.id.txtFrontType);
        txtPushBtnVoltage = (TextView) rootView.findViewById(R.id.txtPushBtnVoltage);

        rootView.findViewById(R.id.btnProjectName).setOnClickListener(this);
        rootView.findViewById(R.id.btnProjectType).setOnClickListener(this);
        rootView.findViewById(R.id.btnFrontType).setOnClickListener(this);
        rootView.findViewById(R.id.btnPushBtnVoltage).setOnClickListener(this);
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.btnNext).setOnClickListener(this);
    }

    private void updateUIs() {
        // Reads the project shared through CYTATORApp, which must be set before this screen opens.
        ProjectData projectData = CYTATORApp.getInstance().getProjectData();
        // The name row shows the project's id value.
        txtProjectName.setText(projectData.getProjectId());

        // equals is called on each stored value, so getType, getReplacedOrReclad and
        // getButtonVoltage must be non-null. A value matching none of the three constants leaves
        // the label's current text unchanged.
        if (projectData.getType().equals(GlobalConstant.PROJECT_TYPE_FIXTURE_UPGRADE_ONLY)) {
            txtProjectType.setText(getString(R.string.fixture_update_only));
        }
        else if (projectData.getType().equals(GlobalConstant.PROJECT_TYPE_MODERNIZATION)) {
            txtProjectType.setText(getString(R.string.modernization));
        }
        else if (projectData.getType().equals(GlobalConstant.PROJECT_TYPE_DO_NOT_KNOW)) {
            txtProjectType.setText(getString(R.string.i_dont_know));
        }

        // The front type row is filled from the replaced-or-reclad answer: yes, no or don't know.
        if (projectData.getReplacedOrReclad().equals(GlobalConstant.OPTION_YES)) {
            txtFrontType.setText(getString(R.string.yes));
        }
        else if (projectData.getReplacedOrReclad().equals(GlobalConstant.OPTION_NO)) {
            txtFrontType.setText(getString(R.string.no));
        }
        else if (projectData.getReplacedOrReclad().equals(GlobalConstant.OPTION_DONT_KNOW)) {
            txtFrontType.setText(getString(R.string.i_dont_know));
        }

        if (projectData.getButtonVoltage().equals(GlobalConstant.VOLTAGE_24)) {
            txtPushBtnVoltage.setText(getString(R.string.voltage_24));
        }
        else if (projectData.getButtonVoltage().equals(GlobalConstant.VOLTAGE_120)) {
            txtPushBtnVoltage.setText(getString(R.string.voltage_120));
        }
        else if (projectData.getButtonVoltage().equals(GlobalConstant.OPTION_DONT_KNOW)) {
            txtPushBtnVoltage.setText(getString(R.string.i_dont_know));
        }
    }

    /**
     * Called when an edit screen is closed and this one is on top again; repaints from the shared
     * project.
     */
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

            // Each edit row opens its own screen and does not pass the project; those screens read
            // it from CYTATORApp too.
            case R.id.btnProjectName:
                ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_PROJECT_NAME, "request_name");
                break;

            case R.id.btnProjectType:
                ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_PROJECT_TYPE, "project_type");
                break;

            case R.id.btnFrontType:
                ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_FRONT_TYPE, "front_type");
                break;

            case R.id.btnPushBtnVoltage:
                ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_PUSHBTN_VOLTAGE, "pushbtn_voltage");
                break;

            // Next moves forward to the quote items screen.
            case R.id.btnNext:
                ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_ITEMS_FOR_QUOTE, "items_for_quote");
                break;
        }
    }
}
