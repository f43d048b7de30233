/*
 * Asks how many elevators and risers the current bank has, saves them, and opens the first screen
 * for the fixture kind chosen in GlobalConstant.QUOTE_OPTION. On creation it fills the fields from
 * the bank and makes sure a fixture record of that kind exists for this project and bank. If none
 * exists, it inserts one and shares it through CYTATORApp. For a bank marked as none, it writes 0
 * and 0 and moves on at once without input. When this screen is on top again, a none bank makes it
 * go back further, and any other bank refreshes the fields. Project and bank data must be set in
 * CYTATORApp before it opens.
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
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.BankData;
import com.cytator.android.models.CabFixtureData;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.utils.Utils;

public class RequestBankGroupDetailsFragment extends BaseFragment implements View.OnClickListener,
        OnFragmentResumedListener {

    private EditText edtNumberOfElevators;
    private EditText edtNumberOfRisers;

    public static RequestBankGroupDetailsFragment newInstance() {
        RequestBankGroupDetailsFragment fragment = new RequestBankGroupDetailsFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_bank_group_details, container, false);

        initView(rootView);

        updateUIs();
        addWhatItemToBeQuoted();

        // Filling "0" lets the empty-field checks in goToNextScreen pass, so a none bank is saved
        // as 0 elevators and 0 risers and skipped.
        if (CYTATORApp.getInstance().getBankData().isNoneBank()) {
            edtNumberOfElevators.setText("0");
            edtNumberOfRisers.setText("0");

            goToNextScreen();
        }

        return rootView;
    }

    private void initView(View rootView) {
        edtNumberOfElevators = (EditText) rootView.findViewById(R.id.edtNumberOfElevators);
        edtNumberOfRisers = (EditText) rootView.findViewById(R.id.edtNumberOfRisers);

        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.btnNext).setOnClickListener(this);

        // Focus and keyboard are posted so they run after the view is in place. They are skipped
        // for a none bank because the screen is left at once.
        if (!CYTATORApp.getInstance().getBankData().isNoneBank()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    edtNumberOfElevators.requestFocus();
                    Utils.showKeyboard(getActivity(), true, edtNumberOfElevators);
                }
            });
        }

        setProjectTitle(rootView);
    }

    /**
     * Creates at most one record of each kind: an existing one in CYTATORApp is reused. The id
     * returned by insert, a long, is cast to int and stored on the record before it is shared.
     */
    private void addWhatItemToBeQuoted() {
        // A QUOTE_OPTION other than the three QUOTE_ITEM values creates nothing here and navigates
        // nowhere in goToNextScreen.
        if (GlobalConstant.QUOTE_OPTION == GlobalConstant.QUOTE_ITEM_CAB_FIXTURE) {
            if (CYTATORApp.getInstance().getCabFixtureData() == null) {
                CabFixtureData data = new CabFixtureData();
                data.setProjectId(CYTATORApp.getInstance().getProjectData().getId());
                data.setBankId(CYTATORApp.getInstance().getBankData().getId());

                int id = (int) cabFixtureDataHandler.insert(data);
                data.setId(id);

                CYTATORApp.getInstance().setCabFixtureData(data);
            }
        }
        else if (GlobalConstant.QUOTE_OPTION == GlobalConstant.QUOTE_ITEM_HALL_FIXTURE) {
            if (CYTATORApp.getInstance().getHallFixtureData() == null) {
                HallFixtureData data = new HallFixtureData();
                data.setProjectId(CYTATORApp.getInstance().getProjectData().getId());
                data.setBankId(CYTATORApp.getInstance().getBankData().getId());

                int id = (int) hallFixtureDataHandler.insert(data);
                data.setId(id);

                CYTATORApp.getInstance().setHallFixtureData(data);
            }
        }
        else if (GlobalConstant.QUOTE_OPTION == GlobalConstant.QUOTE_ITEM_OTHER_FIXTURE) {
            if (CYTATORApp.getInstance().getOtherFixtureData() == null) {
                OtherFixtureData data = new OtherFixtureData();
                data.setProjectId(CYTATORApp.getInstance().getProjectData().getId());
                data.setBankId(CYTATORApp.getInstance().getBankData().getId());

                int id = (int) otherFixtureDataHandler.insert(data);
                data.setId(id);

                CYTATORApp.getInstance().setOtherFixtureData(data);
            }
        }
    }

    /**
     * Clears both fields, then fills each from the bank only when the value is 0 or more. A
     * negative count is left blank, e.g. -1 gives "" while 0 gives "0".
     */
    private void updateUIs() {
        edtNumberOfElevators.setText("");
        edtNumberOfRisers.setText("");

        BankData bankData = CYTATORApp.getInstance().getBankData();
        if (bankData.getNumOfElevator() >= 0) {
            edtNumberOfElevators.setText("" + bankData.getNumOfElevator());
        }

        if (bankData.getNumOfRiser() >= 0) {
            edtNumberOfRisers.setText("" + bankData.getNumOfRiser());
        }
    }

    @Override
    public void onFragmentResumed() {
        // A none bank skips this screen on the way forward, so it is skipped again on the way
        // back.
        if (CYTATORApp.getInstance().getBankData().isNoneBank()) {
            getActivity().onBackPressed();
        }
        else {
            updateUIs();
        }
    }

    /**
     * Both fields must be non-empty, and each missing one gets its own toast. The text is parsed
     * as int, e.g. "4" and "2" store 4 and 2. The bank is updated in the store before moving on.
     */
    private void goToNextScreen() {
        String numberOfElevators = edtNumberOfElevators.getText().toString();
        if (numberOfElevators.equals("")) {
            showToast(getString(R.string.valid_msg_input_num_elevators), Toast.LENGTH_SHORT);
            return;
        }

        String numberOfRisers = edtNumberOfRisers.getText().toString();
        if (numberOfRisers.equals("")) {
            showToast(getString(R.string.valid_msg_input_num_risers), Toast.LENGTH_SHORT);
            return;
        }

        CYTATORApp.getInstance().getBankData().setNumOfElevator(Integer.parseInt(numberOfElevators));
        CYTATORApp.getInstance().getBankData().setNumOfRiser(Integer.parseInt(numberOfRisers));
        bankDataHandler.update(CYTATORApp.getInstance().getBankData());

        // The next screen depends on the fixture kind: elevator entrance for cab, hall select for
        // hall, other photo for other.
        if (GlobalConstant.QUOTE_OPTION == GlobalConstant.QUOTE_ITEM_CAB_FIXTURE) {
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_ELEVATOR_ENTRANCE,
                    "elevator_entrance");
        }
        else if (GlobalConstant.QUOTE_OPTION == GlobalConstant.QUOTE_ITEM_HALL_FIXTURE) {
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HALL_SELECT, "hall_select");
        }
        else if (GlobalConstant.QUOTE_OPTION == GlobalConstant.QUOTE_ITEM_OTHER_FIXTURE) {
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_OTHER_PHOTO, "other_select");
        }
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
