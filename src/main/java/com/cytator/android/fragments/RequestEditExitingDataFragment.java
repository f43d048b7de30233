/*
 * Lists the current project's banks with their cab, hall and other fixtures, and lets the user
 * pick one fixture to edit or delete. updateUIs rebuilds the whole list from the data handlers,
 * and each fixture row carries its model object as a view tag. One onClick serves the screen's
 * buttons and the buttons of three dialogs, each built with this fragment as its listener. A
 * fixture click stores the fixture, its bank and its label in fields that the edit and delete
 * paths read later, so those paths need a fixture to have been clicked first. Editing publishes
 * the selection to the app singleton and the global quote option; deleting removes the record,
 * redraws the list and then shows a confirmation dialog.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.dialogs.FixtureDeleteConfirmDialog;
import com.cytator.android.dialogs.FixtureDeleteDialog;
import com.cytator.android.dialogs.FixtureOperationDialog;
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.BankData;
import com.cytator.android.models.BaseFixtureData;
import com.cytator.android.models.CabFixtureData;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.models.OtherFixtureData;

import java.util.List;

public class RequestEditExitingDataFragment extends BaseFragment implements View.OnClickListener {

    private TextView txtProjectName;
    private LinearLayout layoutBanks;

    private LayoutInflater inflater;
    private FixtureOperationDialog operationDlg;

    /**
     * Label text of the clicked fixture row, such as "Cab 2: Panel", which is passed to every
     * dialog.
     */
    private String selectedFixtureName;
    /**
     * Fixture model taken from the clicked row's tag; it is a CabFixtureData, HallFixtureData or
     * OtherFixtureData, and type checks on it choose the handler and the quote option.
     */
    private Object selectedObject;
    private BankData selectedBank;

    private FixtureDeleteDialog deleteDlg;
    private FixtureDeleteConfirmDialog confirmDlg;

    public static RequestEditExitingDataFragment newInstance() {

        return new RequestEditExitingDataFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_request_edit_existing_data, container, false);
        // Kept so that row inflation in updateUIs and populateFixtureView still works on later
        // redraws, such as the one after a delete.
        this.inflater = inflater;
        initView(v);
        // This must run after initView, because it writes to the views that initView looks up.
        updateUIs();

        return v;
    }

    private void initView(View v) {

        txtProjectName = (TextView) v.findViewById(R.id.txtProjectName);
        layoutBanks = (LinearLayout) v.findViewById(R.id.layoutBanks);

        v.findViewById(R.id.btnBack).setOnClickListener(this);
        v.findViewById(R.id.btnNext).setOnClickListener(this);
    }

    private void updateUIs() {
        txtProjectName.setText(CYTATORApp.getInstance().getProjectData().getProjectId());
        // Cleared first because this also runs after a delete; without it the banks would be
        // appended a second time.
        layoutBanks.removeAllViews();
        List<BankData> banks = bankDataHandler.getAll(CYTATORApp.getInstance().getProjectData().getId(), true);
        for (int i = 0; i < banks.size(); i++) {
            BankData bank = banks.get(i);

            // Inflated without a parent and attached by the addView at the end of the loop.
            View v = inflater.inflate(R.layout.view_list_bank_item, null);

            TextView txtBankName = (TextView) v.findViewById(R.id.txtBankName);
            LinearLayout layoutCabFixtures = (LinearLayout) v.findViewById(R.id.layoutCabFixtures);
            LinearLayout layoutHallFixtures = (LinearLayout) v.findViewById(R.id.layoutHallFixtures);
            LinearLayout layoutOtherFixtures = (LinearLayout) v.findViewById(R.id.layoutOtherFixtures);

            txtBankName.setText(getString(R.string.bank_name, bank.getName()));

            // populate the existing cab fixtures
            List<Object> cabs = cabFixtureDataHandler.getAll(bank.getId());
            populateFixturesListsView(layoutCabFixtures, cabs);

            // populate the existing hall fixtures
            List<Object> halls = hallFixtureDataHandler.getAll(bank.getId());
            populateFixturesListsView(layoutHallFixtures, halls);

            // populate the existing other fixtures
            List<Object> others = otherFixtureDataHandler.getAll(bank.getId());
            populateFixturesListsView(layoutOtherFixtures, others);

            layoutBanks.addView(v);
        }
    }

    /**
     * Fills one fixture section of a bank row; visibility is set on the layout's parent view, so
     * an empty type hides that whole section.
     */
    private void populateFixturesListsView(LinearLayout layout, List<Object> fixtures) {
        if (fixtures.size() <= 0) {
            View parent = (View) layout.getParent();
            parent.setVisibility(View.GONE);
        }
        else {
            View parent = (View) layout.getParent();
            parent.setVisibility(View.VISIBLE);

            layout.removeAllViews();
            for (int i=0; i<fixtures.size(); i++) {
                // Rows are numbered from 1, so the fixture at index 0 is shown as "Cab 1", "Hall
                // 1" or "Other 1".
                int number = i + 1;
                View v = populateFixtureView(number, fixtures.get(i));
                layout.addView(v);
            }
        }
    }

    /**
     * Builds the label from a type prefix and the row number, and adds ": name" only when the
     * fixture name is not empty. Cab 2 named "Panel" gives "Cab 2: Panel", and an unnamed one
     * gives "Cab 2". getFixtureName must not return null.
     */
    private View populateFixtureView(int number, Object fixture) {
        View v = inflater.inflate(R.layout.view_list_fixsture_item, null);
        TextView txtFixture = (TextView) v.findViewById(R.id.btnFixture);
        if (fixture instanceof CabFixtureData) {
            String strName = "Cab " + number;
            CabFixtureData cab = (CabFixtureData) fixture;
            strName += !cab.getFixtureName().equals("") ? ": " + cab.getFixtureName() : "";
            txtFixture.setText(strName);
        }
        else if (fixture instanceof HallFixtureData) {
            String strName = "Hall " + number;
            HallFixtureData hall = (HallFixtureData) fixture;
            strName += !hall.getFixtureName().equals("") ? ": " + hall.getFixtureName() : "";
            txtFixture.setText(strName);
        }
        else if (fixture instanceof OtherFixtureData) {
            String strName = "Other " + number;
            OtherFixtureData other = (OtherFixtureData) fixture;
            strName += !other.getFixtureName().equals("") ? ": " + other.getFixtureName() : "";
            txtFixture.setText(strName);
        }

        // onClick recovers the model from this tag and takes the label text as
        // selectedFixtureName.
        txtFixture.setTag(fixture);
        txtFixture.setOnClickListener(this);

        return v;
    }

    private void showOperationDialog(Object fixture) {

        // The cast requires every tagged fixture to be a BaseFixtureData; any other object throws
        // ClassCastException.
        BaseFixtureData fixtureData = (BaseFixtureData) fixture;

        // Finds the bank through an "id=<bankId>" where clause and takes the first match; an empty
        // result throws IndexOutOfBoundsException.
        BankData bank = bankDataHandler.getAll("id=" + fixtureData.getBankId(), null, null, null, null).get(0);

        // Stored for the Edit and Delete buttons, which act on these fields after the dialog is
        // dismissed.
        selectedObject = fixture;
        selectedBank = bank;

        operationDlg = new FixtureOperationDialog(getActivity(), bank, selectedObject, selectedFixtureName, this);
        operationDlg.show();
    }

    private void goToEditData() {
        // This publishes the selection in the app singleton before the next screen opens.
        // QUOTE_OPTION is set to the fixture's QUOTE_ITEM value.
        CYTATORApp.getInstance().setBankData(selectedBank);

        // The runtime type decides both the quote option and which singleton slot receives the
        // fixture.
        if (selectedObject instanceof CabFixtureData) {
            GlobalConstant.QUOTE_OPTION = GlobalConstant.QUOTE_ITEM_CAB_FIXTURE;
            CYTATORApp.getInstance().setCabFixtureData((CabFixtureData) selectedObject);
        }
        else if (selectedObject instanceof HallFixtureData) {
            GlobalConstant.QUOTE_OPTION = GlobalConstant.QUOTE_ITEM_HALL_FIXTURE;
            CYTATORApp.getInstance().setHallFixtureData((HallFixtureData) selectedObject);
        }
        else if (selectedObject instanceof OtherFixtureData) {
            GlobalConstant.QUOTE_OPTION = GlobalConstant.QUOTE_ITEM_OTHER_FIXTURE;
            CYTATORApp.getInstance().setOtherFixtureData((OtherFixtureData) selectedObject);
        }

        ((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_BANK_GROUP_DETAILS, "bank_group_details");
    }

    private void doOpenDeleteDlg() {

        deleteDlg = new FixtureDeleteDialog(getActivity(), selectedBank, selectedObject, selectedFixtureName, this);
        deleteDlg.show();
    }

    /**
     * Deletes the record through the handler that matches its type, redraws the list, closes the
     * delete dialog and opens the confirmation.
     */
    private void deleteFixture() {
        // delete the fixture
        if (selectedObject instanceof CabFixtureData) {
            cabFixtureDataHandler.delete((CabFixtureData) selectedObject);
        }
        else if (selectedObject instanceof HallFixtureData) {
            hallFixtureDataHandler.delete((HallFixtureData) selectedObject);
        }
        else if (selectedObject instanceof OtherFixtureData) {
            otherFixtureDataHandler.delete((OtherFixtureData) selectedObject);
        }

        // refresh ui
        updateUIs();

        deleteDlg.dismiss();

        doOpenDeleteConfirmDlg();
    }

    private void doOpenDeleteConfirmDlg() {

        confirmDlg = new FixtureDeleteConfirmDialog(getActivity(), selectedBank, selectedObject, selectedFixtureName, this);
        confirmDlg.show();
    }

    @Override
    public void onClick(View v) {
        // Screen buttons and dialog buttons share this switch by id: btnCancel, btnDelete and
        // btnEdit belong to the operation dialog, btnNo and btnYes to the delete dialog, and btnOK
        // to the confirmation.
        switch (v.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnFixture:
                // The label is captured before showOperationDialog, because that method passes it
                // to the dialog.
                selectedFixtureName = ((TextView)v).getText().toString();
                showOperationDialog(v.getTag());
                break;

            case R.id.btnCancel:
                operationDlg.dismiss();
                break;
            case R.id.btnDelete:
                operationDlg.dismiss();
                doOpenDeleteDlg();
                break;
            case R.id.btnEdit:
                operationDlg.dismiss();
                goToEditData();
                break;

            case R.id.btnNo:
                deleteDlg.dismiss();
                break;
            case R.id.btnYes:
                deleteFixture();
                break;

            case R.id.btnOK:
                confirmDlg.dismiss();
                break;
        }
    }
}
