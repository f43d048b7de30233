/*
 * Shows five text fields for the user's name, email, company, phone and state, fills them from
 * AppPreference string values, and writes them back on Save before going back. The same five keys
 * are read by the submit screen, which refuses to submit while any of them is empty. Back leaves
 * without saving anything.
 */
package com.cytator.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cytator.android.R;
import com.cytator.android.preferences.AppPreference;
import com.cytator.android.utils.Utils;

public class SetupFragment extends BaseFragment implements View.OnClickListener {
	
	private EditText edtName, edtEmail, edtCompany, edtPhone, edtState;
	
	public SetupFragment(){}
	
	public static SetupFragment newInstance()
	{
		return new SetupFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View retView = inflater.inflate(R.layout.fragment_setup, container, false);
		initView(retView);
		// Runs after initView because the fields are assigned there.
		loadData();
		return retView;
	}
	
	private void initView(View v)
	{
		edtName = (EditText)v.findViewById(R.id.edtName);
		edtEmail = (EditText)v.findViewById(R.id.edtEmail);
		edtCompany = (EditText)v.findViewById(R.id.edtCompany);
		edtPhone = (EditText)v.findViewById(R.id.edtPhone);
		edtState = (EditText)v.findViewById(R.id.edtState);
		
		v.findViewById(R.id.btnBack).setOnClickListener(this);
		v.findViewById(R.id.btnSave).setOnClickListener(this);
		
		// Posting defers focus and keyboard until after onCreateView has returned, so they act on
		// a view that has been attached.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				edtName.requestFocus();
				Utils.showKeyboard(getActivity(), true, edtName);
			}
		});
	}
	
	private void loadData()
	{
		// These key strings must match the ones SubmitProjectFragment.doSubmit reads.
		edtName.setText(AppPreference.getStringPrefValue(getActivity(), "key_your_name"));
		edtEmail.setText(AppPreference.getStringPrefValue(getActivity(), "key_your_email"));
		edtCompany.setText(AppPreference.getStringPrefValue(getActivity(), "key_your_company"));
		edtPhone.setText(AppPreference.getStringPrefValue(getActivity(), "key_your_phone"));
		edtState.setText(AppPreference.getStringPrefValue(getActivity(), "key_your_state"));
	}
	
	private void saveData()
	{
		// Text is stored exactly as typed with no trimming, so a field left blank is saved as an
		// empty string and counts as missing on the submit screen.
		String yourName = edtName.getText().toString();
		String yourEmail = edtEmail.getText().toString();
		String yourCompany = edtCompany.getText().toString();
		String yourPhone = edtPhone.getText().toString();
		String yourState = edtState.getText().toString();
		
		AppPreference.setSharedPrefValue(getActivity(), "key_your_name", yourName);
		AppPreference.setSharedPrefValue(getActivity(), "key_your_email", yourEmail);
		AppPreference.setSharedPrefValue(getActivity(), "key_your_company", yourCompany);
		AppPreference.setSharedPrefValue(getActivity(), "key_your_phone", yourPhone);
		AppPreference.setSharedPrefValue(getActivity(), "key_your_state", yourState);
		
		// Saving also closes the screen, the same way the back button does.
		getActivity().onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.btnBack:
			getActivity().onBackPressed();
			break;
		case R.id.btnSave:
			saveData();
			break;
		}
	}

}
