/*
 * Lists the current project's banks as rows that can be tapped, each with its own delete control,
 * plus buttons to start a new bank group, pick a "none" bank, or go back. Picking a bank stores it
 * in CYTATORApp, clears the three fixture selections and replaces this screen with the bank group
 * name or details screen. The list is rebuilt from bankDataHandler in onCreateView, again on
 * resume through OnFragmentResumedListener, and after each delete. updateUIs uses the inflater
 * saved in onCreateView, so it can only run after that call.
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
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.models.BankData;

import java.util.List;

public class RequestSelectBankFragment extends BaseFragment implements View.OnClickListener, OnFragmentResumedListener {

	private LinearLayout layoutBanks;
	/**
	 * Kept from onCreateView so later refreshes (resume, delete) can inflate rows.
	 */
	private LayoutInflater inflater;
	/**
	 * Divider that is shown only while at least one bank row exists.
	 */
	private View viewWhiteSplit;

	public RequestSelectBankFragment(){}
	
	public static RequestSelectBankFragment newInstance()
	{
		return new RequestSelectBankFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View retView = inflater.inflate(R.layout.fragment_request_select_bank, container, false);
		// Must be stored before updateUIs runs, because updateUIs inflates the rows with it.
		this.inflater = inflater;
		initView(retView);
		updateUIs();
		return retView;
	}
	
	private void initView(View v)
	{
		layoutBanks = (LinearLayout)v.findViewById(R.id.layoutBanks);
		viewWhiteSplit = v.findViewById(R.id.viewWhiteSplit);
		v.findViewById(R.id.btnNewBankGroup).setOnClickListener(this);
		v.findViewById(R.id.btnNone).setOnClickListener(this);
		v.findViewById(R.id.btnBack).setOnClickListener(this);
		setProjectTitle(v);
	}
	
	private void updateUIs()
	{
		// Clearing first keeps each refresh from appending a second copy of every row.
		layoutBanks.removeAllViews();
		
		List<BankData> allBanks = bankDataHandler.getAll(CYTATORApp.getInstance().getProjectData().getId(), false);
		
		for (int i = 0; i < allBanks.size(); i++)
		{
			BankData bankItem = allBanks.get(i);
			// Inflated with no parent; the row is attached only by the addView below.
			View viewItem = inflater.inflate(R.layout.view_bank_item, null);
			
			View btnBank = viewItem.findViewById(R.id.btnBank);
			// Every row reuses the ids btnBank and btnDelete, so the tag is what lets onClick tell
			// which BankData was tapped.
			btnBank.setTag(bankItem);
			btnBank.setOnClickListener(this);
			
			View btnDelete = viewItem.findViewById(R.id.btnDelete);
			btnDelete.setTag(bankItem);
			btnDelete.setOnClickListener(this);
			
			TextView txtBankName = (TextView)viewItem.findViewById(R.id.txtBankName);
			txtBankName.setText(bankItem.getName());
			
			layoutBanks.addView(viewItem);
		}
		
		// With zero banks the divider is hidden, for example right after the last bank is deleted.
		if (allBanks.size() <= 0)
			viewWhiteSplit.setVisibility(View.GONE);	
		else
			viewWhiteSplit.setVisibility(View.VISIBLE);		
	}

	@Override
	public void onFragmentResumed() {
		updateUIs();
	}
	
	private void doSelectBankNone()
	{
		BankData bankData = bankDataHandler.createNewBankWithName(CYTATORApp.getInstance().getProjectData().getId(), GlobalConstant.BANK_NAME_NONE);
		// An id of zero or less means the "none" bank is not stored yet, so it is inserted and the
		// returned row id, cast to int, becomes its id.
		if (bankData.getId() <= 0)
			bankData.setId((int)bankDataHandler.insert(bankData));
		// Set before replaceFragment so the details screen finds the chosen bank in CYTATORApp.
		CYTATORApp.getInstance().setBankData(bankData);
		
		((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_BANK_GROUP_DETAILS, "bank_group_details");
		initFixtureDatas();
	}
	
	private void doSelectBankNew()
	{
		// No bank is selected while the name screen is open.
		CYTATORApp.getInstance().setBankData(null);
		((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_BANK_GROUP_NAME, "bank_group_name");
		initFixtureDatas();
	}
	
	private void doSelectBankExisting(BankData bankData)
	{
		CYTATORApp.getInstance().setBankData(bankData);
		((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_BANK_GROUP_DETAILS, "bank_group_details");
		initFixtureDatas();
	}
	
	private void doDeleteExistingBank(BankData bankData)
	{
		bankDataHandler.delete(bankData);
		// Rebuilding the list removes the deleted bank's row and hides the divider if none remain.
		updateUIs();
	}
	
	private void initFixtureDatas()
	{
		CYTATORApp.getInstance().setCabFixtureData(null);
		CYTATORApp.getInstance().setHallFixtureData(null);
		CYTATORApp.getInstance().setOtherFixtureData(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.btnNewBankGroup:
			doSelectBankNew();
			break;
		case R.id.btnBank:
			doSelectBankExisting((BankData)v.getTag());
			break;
		case R.id.btnDelete:
			doDeleteExistingBank((BankData)v.getTag());
			break;
		case R.id.btnNone:
			doSelectBankNone();
			break;
		case R.id.btnBack:
			getActivity().onBackPressed();
			break;
		}
	}

}
