/*
 * Collects a free-text description and comments for the shared other-fixture record, saves them
 * and returns to the "items_for_quote" screen. onCreateView inflates the layout, finds both
 * fields, queues focus and the soft keyboard for the description field, and fills both fields from
 * the stored data. onFragmentResumed refills the fields when the screen comes back. Next copies
 * the text back into OtherFixtureData and persists it with otherFixtureDataHandler.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.utils.Utils;

public class RequestOtherFixtureDescriptionFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    private EditText edtDescription, edtComments;

    public static RequestOtherFixtureDescriptionFragment newInstance() {
        return new RequestOtherFixtureDescriptionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_other_description, container, false);
        initView(rootView);
        updateUIs();
        return rootView;
    }

    private void initView(View view) {
        edtDescription = (EditText) view.findViewById(R.id.edtDescription);
        edtComments = (EditText) view.findViewById(R.id.edtComments);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        // The Runnable is posted to the current thread's looper, so focus and the keyboard happen
        // after onCreateView has returned instead of while the view is still being built.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtDescription.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtDescription);
            }
        });

        setProjectTitle(view);
    }

    /**
     * The description field shows the record's fixture name. Both fields are blanked first and
     * then set from the shared record.
     */
    private void updateUIs() {
        edtDescription.setText("");
        edtComments.setText("");
        OtherFixtureData otherFixtureData = CYTATORApp.getInstance().getOtherFixtureData();
        edtDescription.setText(otherFixtureData.getFixtureName());
        edtComments.setText(otherFixtureData.getComments());
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }


    /**
     * No check is made on the text, so empty strings are saved as they are. After saving, the back
     * stack is popped to the fragment tagged "items_for_quote", and no new screen is pushed.
     */
    private void goToNextScreen() {
        CYTATORApp.getInstance().getOtherFixtureData().setFixtureName(edtDescription.getText().toString());
        CYTATORApp.getInstance().getOtherFixtureData().setComments(edtComments.getText().toString());
        otherFixtureDataHandler.update(CYTATORApp.getInstance().getOtherFixtureData());
        ((BaseActivity) getActivity()).backToSpecificFragment("items_for_quote");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnNext:
                goToNextScreen();
                break;
        }
    }
}
