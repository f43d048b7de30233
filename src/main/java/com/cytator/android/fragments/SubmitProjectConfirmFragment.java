/*
 * Shows the confirmation after a project is submitted, with one OK button whose tap is passed to
 * the host activity's backForProjectDone.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;

/**
 * Says the project was submitted. Its button leaves both submit screens.
 */
public class SubmitProjectConfirmFragment extends BaseFragment implements View.OnClickListener {

    public static SubmitProjectConfirmFragment newInstance() {
        return new SubmitProjectConfirmFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_submit_project_confirm, container, false);
        rootView.findViewById(R.id.btnOK).setOnClickListener(this);
        return rootView;
    }

    /**
     * The cast needs the host to be a BaseActivity; v is not checked because OK is the only view
     * given this listener.
     */
    @Override
    public void onClick(View v) {
        ((BaseActivity) getActivity()).backForProjectDone();
    }
}
