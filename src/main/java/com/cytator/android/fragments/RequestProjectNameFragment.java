/*
 * Creates the current project from a typed name, or renames the current project when one already
 * exists. onCreateView inflates the layout, queues focus and the keyboard for the name field, and
 * fills in the current project's id if there is a project. Next validates the name and then either
 * inserts a new ProjectData and makes it the app's current project, or updates the existing one.
 * After that it goes back when the app is in project-editing mode, or forward to the project type
 * screen.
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
import com.cytator.android.models.ProjectData;
import com.cytator.android.utils.ConversionUtils;
import com.cytator.android.utils.Utils;

import java.util.Date;

public class RequestProjectNameFragment extends BaseFragment implements View.OnClickListener {

    private EditText edtProjectName;

    public static RequestProjectNameFragment newInstance() {
        return new RequestProjectNameFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_project_name, container, false);
        initView(rootView);
        updateUIs();
        return rootView;
    }

    private void initView(View view) {
        edtProjectName = (EditText) view.findViewById(R.id.edtProjectName);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtProjectName.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtProjectName);
            }
        });
    }

    /**
     * A null current project means nothing has been created yet, so the field is left as inflated.
     * The typed name is stored as the project id.
     */
    private void updateUIs() {
        ProjectData projectData = CYTATORApp.getInstance().getProjectData();
        if (projectData != null) {
            edtProjectName.setText(projectData.getProjectId());
        }
    }

    /**
     * An empty name stops with a toast. The duplicate check runs only when a new project is
     * created; the rename branch updates the existing record without it.
     */
    private void goToNext() {
        String projectName = edtProjectName.getText().toString();
        if (projectName.equals("")) {
            showToast(getString(R.string.valid_msg_input_project_name), Toast.LENGTH_SHORT);
            return;
        }

        if (CYTATORApp.getInstance().getProjectData() == null) {
            if (projectDataHandler.checkProjectIdDuplicate(projectName)) {
                showToast(getString(R.string.valid_msg_project_already_exists), Toast.LENGTH_SHORT);
                return;
            }
            ProjectData projectData = new ProjectData();
            projectData.setProjectId(projectName);
            // The date and the submitted time come from two separate clock reads, formatted as a
            // date only and as a date with time.
            projectData.setDate(ConversionUtils.convertDateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
            projectData.setSubmittedTime(ConversionUtils.convertDateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
            // The id returned by insert is cast to int and kept on the object, so later update
            // calls on this project can work with it.
            projectData.setId((int) projectDataHandler.insert(projectData));
            CYTATORApp.getInstance().setProjectData(projectData);

        } else {
            CYTATORApp.getInstance().getProjectData().setProjectId(projectName);
            projectDataHandler.update(CYTATORApp.getInstance().getProjectData());
        }
        // In editing mode the user goes back to the screen they came from. Otherwise the normal
        // flow goes on to the project type screen.
        if (CYTATORApp.getInstance().isProjectEditing()) {
            getActivity().onBackPressed();
        } else {
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_PROJECT_TYPE, "project_type");
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnNext:
                goToNext();
                break;
        }
    }
}
