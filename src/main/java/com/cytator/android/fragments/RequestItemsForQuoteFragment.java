/*
 * Hub screen of the quote steps. It offers cab, hall and other fixture categories, plus actions to
 * edit existing data, submit, go to the main menu and go back. Picking a category sets the global
 * QUOTE_OPTION and then opens the bank selection screen. No arguments are passed, so the choice
 * travels only through that global. Submit stores the current project as the one to submit before
 * opening the submit screen.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.globals.GlobalConstant;

public class RequestItemsForQuoteFragment extends BaseFragment implements View.OnClickListener {

    public static RequestItemsForQuoteFragment newInstance() {
        RequestItemsForQuoteFragment f = new RequestItemsForQuoteFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_items_for_quote, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.btnCabFixtures).setOnClickListener(this);
        view.findViewById(R.id.btnHallFixtures).setOnClickListener(this);
        view.findViewById(R.id.btnOtherFixtures).setOnClickListener(this);

        view.findViewById(R.id.btnEditExistingData).setOnClickListener(this);

        view.findViewById(R.id.btnSubmit).setOnClickListener(this);
        view.findViewById(R.id.btnMainMenu).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        setProjectTitle(view);
    }

    /**
     * onClick passes only the three category ids here. Any other id would leave QUOTE_OPTION at
     * its previous value but still open bank selection.
     */
    private void goToFixturesScreen(int btnId) {
        switch (btnId) {
        case R.id.btnCabFixtures:
            // QUOTE_OPTION is a static global that stays set after this screen closes.
            GlobalConstant.QUOTE_OPTION = GlobalConstant.QUOTE_ITEM_CAB_FIXTURE;
            break;
        case R.id.btnHallFixtures:
            GlobalConstant.QUOTE_OPTION = GlobalConstant.QUOTE_ITEM_HALL_FIXTURE;
            break;
        case R.id.btnOtherFixtures:
            GlobalConstant.QUOTE_OPTION = GlobalConstant.QUOTE_ITEM_OTHER_FIXTURE;
            break;
        default:
            break;
        }
        ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_SELECT_BANK, "select_bank");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnCabFixtures:
        case R.id.btnHallFixtures:
        case R.id.btnOtherFixtures:
            goToFixturesScreen(v.getId());
            break;
        case R.id.btnEditExistingData:
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_EDIT_EXISTING_DATA, "edit_exiting_data");
            break;
        case R.id.btnSubmit:
            // The current project is handed over for submission before the submit screen is
            // created, so that screen finds it already set.
            CYTATORApp.getInstance().setProjectForSubmit(CYTATORApp.getInstance().getProjectData());
            ((BaseActivity) getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_SUBMIT_PROJECT, "submit_project");
            break;
        case R.id.btnMainMenu:
            ((BaseActivity)getActivity()).popupAllFragmentsAndExit();
            break;
        case R.id.btnBack:
            getActivity().onBackPressed();
            break;
		default:
			break;
        }
    }
}
