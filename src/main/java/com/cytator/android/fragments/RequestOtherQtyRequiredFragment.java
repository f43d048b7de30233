/*
 * Asks for the required quantity of the shared other fixture, checks that it is positive, saves it
 * and moves on to the description screen. onCreateView inflates the layout, queues focus and the
 * keyboard for the quantity field, and shows any stored quantity. onFragmentResumed repeats that
 * display when the screen returns. Next parses the field, rejects values that are not positive,
 * and then persists the record with otherFixtureDataHandler before replacing the fragment.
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
import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.utils.ConversionUtils;
import com.cytator.android.utils.Utils;

public class RequestOtherQtyRequiredFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

    private EditText edtQtyRequired;

    public static RequestOtherQtyRequiredFragment newInstance() {
        return new RequestOtherQtyRequiredFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_request_other_qty_required, container, false);
        initView(rootView);
        updateUIs();
        return rootView;
    }

    private void initView(View view) {
        edtQtyRequired = (EditText) view.findViewById(R.id.edtQtyRequired);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        // The focus request and the keyboard are posted so that they run once onCreateView has
        // finished and the field is in place.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edtQtyRequired.requestFocus();
                Utils.showKeyboard(getActivity(), true, edtQtyRequired);
            }
        });
        setProjectTitle(view);
    }

    /**
     * Only a positive quantity is shown. For example, a stored 0 leaves the field blank so the
     * user types into it, while a stored 3 shows "3".
     */
    private void updateUIs() {
        edtQtyRequired.setText("");
        OtherFixtureData otherFixtureData = CYTATORApp.getInstance().getOtherFixtureData();
        if (otherFixtureData.getFixtureQuantity() > 0) {
            edtQtyRequired.setText(otherFixtureData.getFixtureQuantity() + "");
        }
    }

    @Override
    public void onFragmentResumed() {
        updateUIs();
    }

    /**
     * The field is parsed with ConversionUtils. Any result of 0 or below shows a toast and
     * returns, so nothing is saved and the screen stays open.
     */
    private void goToNextScreen() {
        int fixtureQuantity = ConversionUtils.getIntegerFromEditText(edtQtyRequired);
        if (fixtureQuantity <= 0) {
            showToast(getString(R.string.valid_msg_input_qty_required), Toast.LENGTH_SHORT);
            return;
        }
        // The quantity is saved and persisted before navigating, so the description screen opens
        // with the record already updated.
        CYTATORApp.getInstance().getOtherFixtureData().setFixtureQuantity(fixtureQuantity);
        otherFixtureDataHandler.update(CYTATORApp.getInstance().getOtherFixtureData());

        ((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_OTHER_FIXTURE_DESCRIPTION, "other_description");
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
