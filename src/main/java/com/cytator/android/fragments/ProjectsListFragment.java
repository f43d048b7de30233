/*
 * Lists every saved project from projectDataHandler and drives the actions on a project through a
 * chain of dialogs. Tapping a row stores its ProjectData in selectedProject and opens the
 * operation dialog. The buttons of that dialog and of both delete dialogs are wired back to this
 * fragment's onClick, so one switch handles the list, the dialogs and the back button. Edit and
 * submit hand the project over through CYTATORApp and open another screen, while delete asks,
 * removes the project, reloads the list and confirms. Each dialog field is set only when its
 * dialog opens, and only that dialog's buttons use it.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.adapters.ProjectListAdapter;
import com.cytator.android.dialogs.ProjectDeleteConfirmDialog;
import com.cytator.android.dialogs.ProjectDeleteDialog;
import com.cytator.android.dialogs.ProjectOperationDialog;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.ProjectData;

import java.util.ArrayList;
import java.util.List;

public class ProjectsListFragment extends BaseFragment implements View.OnClickListener,
        OnFragmentResumedListener {

    private ListView lstProjects;

    private ProjectListAdapter lstAdapter;
    /**
     * Refilled in place by loadData and handed to the adapter each time.
     */
    private List<ProjectData> dataList = new ArrayList<ProjectData>();

    /**
     * Set by a row tap and read by every later action; it is kept after a delete so the confirm
     * dialog can still show the project.
     */
    private ProjectData selectedProject = null;
    /**
     * Replaced each time a dialog is opened; the button cases in onClick dismiss whichever one is
     * showing.
     */
    ProjectOperationDialog dlg;
    ProjectDeleteDialog deleteDlg;
    ProjectDeleteConfirmDialog deleteConfirmDlg;

    public static ProjectsListFragment newInstance() {
        ProjectsListFragment fragment = new ProjectsListFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_projects_list, container, false);

        initView(rootView, inflater);

        loadData();

        return rootView;
    }

    private void initView(View rootView, LayoutInflater inflater) {
        lstProjects = (ListView) rootView.findViewById(R.id.lstProjects);

        lstAdapter = new ProjectListAdapter(getActivity(), inflater, this);
        lstProjects.setAdapter(lstAdapter);

        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
    }

    /**
     * Rebuilds the list from the store with a clear and a copy, so rows match what is saved.
     */
    private void loadData() {
        dataList.clear();

        List<ProjectData> projectDataList = projectDataHandler.getAll();
        dataList.addAll(projectDataList);

        lstAdapter.setData(dataList);
    }

    @Override
    public void onFragmentResumed() {
        // Back on top after an edit or a submit: the rows show the stored names and status.
        loadData();
    }

    private void doOpenProjectOperationDlg() {
        dlg = new ProjectOperationDialog(getActivity(), selectedProject, this);
        dlg.show();
    }

    /**
     * The project is put into CYTATORApp because ProjectEditOptionFragment reads it from there.
     */
    private void goToEditProject() {
        CYTATORApp.getInstance().setProjectData(selectedProject);
        CYTATORApp.getInstance().setProjectEditing(true);

        ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_PROJECT_EDIT_OPTION, "edit_option");
    }

    private void doOpenDeleteDialog() {
        deleteDlg = new ProjectDeleteDialog(getActivity(), selectedProject, this);
        deleteDlg.show();
    }

    /**
     * The question dialog is closed first. The project is removed, the list is reloaded so its row
     * disappears, and then the confirmation is shown.
     */
    private void deleteProject() {
        deleteDlg.dismiss();

        projectDataHandler.delete(selectedProject);
        loadData();

        doOpenDeleteConfirmDialog();
    }

    private void doOpenDeleteConfirmDialog() {
        deleteConfirmDlg = new ProjectDeleteConfirmDialog(getActivity(), selectedProject, this);
        deleteConfirmDlg.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;

            // A list row; its tag holds the row's ProjectData.
            case R.id.layoutProject:
                selectedProject = (ProjectData) v.getTag();
                doOpenProjectOperationDlg();
                break;

            case R.id.btnEdit:
                dlg.dismiss();
                goToEditProject();
                break;

            // The project for submit is shared through a separate CYTATORApp slot from the one
            // used for editing.
            case R.id.btnSubmit:
                dlg.dismiss();
                CYTATORApp.getInstance().setProjectForSubmit(selectedProject);
                ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_SUBMIT_PROJECT, "submit_project");
                break;

            case R.id.btnDelete:
                dlg.dismiss();
                doOpenDeleteDialog();
                break;

            case R.id.btnCancel:
                dlg.dismiss();
                break;

            // btnYes and btnNo belong to the delete question dialog, and btnOK to the confirmation
            // dialog.
            case R.id.btnYes:
                deleteProject();
                break;

            case R.id.btnNo:
                deleteDlg.dismiss();
                break;

            case R.id.btnOK:
                deleteConfirmDlg.dismiss();
                break;
        }
    }
}
