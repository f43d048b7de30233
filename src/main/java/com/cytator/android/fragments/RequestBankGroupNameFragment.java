/*
 * First step in adding a bank: it asks for a bank name, creates a bank for the current project,
 * shares it through CYTATORApp and opens the bank details screen. updateUIs clears the field and
 * goes back when a bank is already set in CYTATORApp. It runs both on creation and when the screen
 * is back on top, so returning here after a bank exists steps back past this screen.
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
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.BankData;
import com.cytator.android.utils.Utils;

public class RequestBankGroupNameFragment extends BaseFragment implements View.OnClickListener,
        OnFragmentResumedListener {

    private EditText edtBankGroupName;

    public static RequestBankGroupNameFragment newInstance() {
        RequestBankGroupNameFragment fragment = new RequestBankGroupNameFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_bank_group_name, container, false);

        initView(rootView);

        updateUIs();

        return rootView;
    }

    private void initView(View rootView) {
        edtBankGroupName = (EditText) rootView.findViewById(R.id.edtBankGroupName);

        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.btnNext).setOnClickListener(this);

        // Posted so focus and keyboard apply once the view is attached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtBankGroupName.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtBankGroupName);
            }
        });

        setProjectTitle(rootView);
    }

    /**
     * A bank already in CYTATORApp means this step is done, so the screen goes back instead of
     * asking again.
     */
    private void updateUIs() {
        edtBankGroupName.setText("");

        if (CYTATORApp.getInstance().getBankData() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    /**
     * An empty name shows a toast and stops. An existing shared bank is renamed and updated;
     * otherwise a new one is made for the current project's id.
     */
    private void goToNextScreen() {
        String name = edtBankGroupName.getText().toString();
        if (name.equals("")) {
            showToast(getString(R.string.valid_msg_input_bank_name), Toast.LENGTH_SHORT);
            return;
        }

        if (CYTATORApp.getInstance().getBankData() != null) {
            CYTATORApp.getInstance().getBankData().setName(name);
            bankDataHandler.update(CYTATORApp.getInstance().getBankData());
        }
        else {
            BankData bankData = bankDataHandler.createNewBankWithName(CYTATORApp.getInstance().
                    getProjectData().getId(), name);

            // An id of 0 or less is taken as not yet stored, so the bank is inserted and the id
            // from insert is kept.
            if (bankData.getId() <= 0) {
                int id = (int) bankDataHandler.insert(bankData);
                bankData.setId(id);
            }

            // Shared through CYTATORApp so that later screens and updateUIs see the bank.
            CYTATORApp.getInstance().setBankData(bankData);
        }

        ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_BANK_GROUP_DETAILS, "bank_group_details");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;

            case R.id.btnNext:
                goToNextScreen();
                break;
        }
    }
}
