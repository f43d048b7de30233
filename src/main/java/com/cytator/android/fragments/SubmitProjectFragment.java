/*
 * Submits one project to a server: the screen shows its name, date and status, and Submit first
 * checks the five setup preferences, then either opens SetupConfirmDialog or starts uploading. The
 * upload gathers every photo of every fixture in the project's banks into photosList and posts
 * them to uploadPhoto.php one at a time, each success saving the returned file name and starting
 * the next. After the last photo it builds the project JSON and posts it to postProject.php.
 * Success marks the project submitted and opens the confirm screen, and any failure shows a toast
 * and closes the progress dialog. submitTimeForFileName is fixed once per submit and is sent with
 * every request.
 */
package com.cytator.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.activities.SetupActivity;
import com.cytator.android.dialogs.CustomProgressDialog;
import com.cytator.android.dialogs.SetupConfirmDialog;
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.BankData;
import com.cytator.android.models.CabFixtureData;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.models.PhotoData;
import com.cytator.android.models.ProjectData;
import com.cytator.android.preferences.AppPreference;
import com.cytator.android.utils.ConversionUtils;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubmitProjectFragment extends BaseFragment implements View.OnClickListener {
	
	private static final String SERVER_URL = "https://server.example/app/";
	
	/**
	 * Static, so all instances share one client and the timeouts set below; the arguments give
	 * HTTP port 80 and HTTPS port 443.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
	
	private TextView txtProjectName, txtProjectDate, txtProjectStatus;
	private ProjectData projectData;
	/**
	 * Filled by doSubmitAllPhotos; uploadPhoto walks through it by index.
	 */
	private List<PhotoData> photosList = new ArrayList<PhotoData>();
	/**
	 * Formatted once per submit and passed to getFileName and getPostParams, so each photo upload
	 * and the project post carry the same value.
	 */
	private String submitTimeForFileName = "";
	
	/**
	 * One clock reading feeds both formatted times, so they always show the same instant.
	 */
	private long currentTime;
	
	private CustomProgressDialog progressDialog;
	
	/**
	 * Created only when setup is incomplete; its btnCancel and btnGoToSetup clicks come back to
	 * this fragment's onClick.
	 */
	SetupConfirmDialog confirmDlg;
	
	
	static {
		// 60000 ms is 60 seconds for connecting, for the whole request, and for the response.
		client.setConnectTimeout(60000);
		client.setTimeout(60000);
		client.setResponseTimeout(60000);
		// The proxy is a setting: the system properties cytator.proxy.host and cytator.proxy.port.
		client.setProxy(System.getProperty("cytator.proxy.host", "172.25.1.2"), Integer.getInteger("cytator.proxy.port", 3129));
	}
	
	public SubmitProjectFragment(){}	
	
	public static SubmitProjectFragment newInstance()
	{
		return new SubmitProjectFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View retView = inflater.inflate(R.layout.fragment_submit_project, container, false);
		// The project to submit is held by CYTATORApp and must be read before updateUIs uses it.
		projectData = CYTATORApp.getInstance().getProjectForSubmit();
		initView(retView);
		updateUIs();
		return retView;
	}
	
	private void initView(View v)
	{
		txtProjectName = (TextView)v.findViewById(R.id.txtProjectName);
		txtProjectDate = (TextView)v.findViewById(R.id.txtProjectDate);
		txtProjectStatus = (TextView)v.findViewById(R.id.txtProjectStatus);
		
		v.findViewById(R.id.btnSubmit).setOnClickListener(this);
		v.findViewById(R.id.btnBack).setOnClickListener(this);
	}
	
	private void updateUIs()
	{
		txtProjectName.setText(projectData.getProjectId());
		txtProjectDate.setText(projectData.getDate());
		// Only a status equal to STATUS_SUBMITTED shows "submitted"; any other value shows "not
		// submitted".
		txtProjectStatus.setText(projectData.getStatus().equals(GlobalConstant.STATUS_SUBMITTED) ? getResources().getString(R.string.submitted) : getResources().getString(R.string.not_submitted));
	}	
	
	/**
	 * Collects a fixture's photos from photoDataHandler. Open types other than the two below, hall
	 * types other than lantern or station, and other object types give an empty list.
	 */
	private List<PhotoData> getAllPhotosOfFixture(Object fixtureItem)
	{
		List<PhotoData> retList = new ArrayList<PhotoData>();
		if (fixtureItem instanceof CabFixtureData)
		{
			CabFixtureData cabFixtureData = (CabFixtureData)fixtureItem;
			// For both CO and SSO the set fetched with 0 is always added, and each open type has
			// its own photo type.
			if (cabFixtureData.getOpenType().equals(GlobalConstant.OPEN_TYPE_CO))
			{
				retList.addAll(photoDataHandler.getAll(cabFixtureData.getId(), GlobalConstant.PHOTO_TYPE_CAB_CO, 0));
				// The rear photos are added only when hasRearEntrance is exactly "yes".
				if (cabFixtureData.getHasRearEntrance().equals(GlobalConstant.OPTION_YES))
					retList.addAll(photoDataHandler.getAll(cabFixtureData.getId(), GlobalConstant.PHOTO_TYPE_CAB_CO, 1));
			}
			else if (cabFixtureData.getOpenType().equals(GlobalConstant.OPEN_TYPE_SSO))
			{
				retList.addAll(photoDataHandler.getAll(cabFixtureData.getId(), GlobalConstant.PHOTO_TYPE_CAB_SSO, 0));
				if (cabFixtureData.getHasRearEntrance().equals(GlobalConstant.OPTION_YES))
					retList.addAll(photoDataHandler.getAll(cabFixtureData.getId(), GlobalConstant.PHOTO_TYPE_CAB_SSO, 1));
			}
		}
		else if (fixtureItem instanceof HallFixtureData)
		{
			HallFixtureData hallFixtureData = (HallFixtureData)fixtureItem;
			// Hall types are int constants compared with ==.
			if (hallFixtureData.getHallType() == HallFixtureData.HALL_TYPE_LANTERN)
				retList.addAll(photoDataHandler.getAll(hallFixtureData.getId(), GlobalConstant.PHOTO_TYPE_HALL_LANTERN, 0));
			else if (hallFixtureData.getHallType() == HallFixtureData.HALL_TYPE_STATION)
				retList.addAll(photoDataHandler.getAll(hallFixtureData.getId(), GlobalConstant.PHOTO_TYPE_HALL_STATION, 0));
		}
		else if (fixtureItem instanceof OtherFixtureData)
		{
			OtherFixtureData otherFixtureData = (OtherFixtureData)fixtureItem;
			retList.addAll(photoDataHandler.getAll(otherFixtureData.getId(), GlobalConstant.PHOTO_TYPE_OTHER, 0));
		}
		
		return retList;
	}
	
	// Uploads the photos one after another, then posts the project data.
	private void uploadPhoto(final int photoIndex)
	{
		// The chain ends once the index passes the last element: with three photos, indices 0, 1
		// and 2 are uploaded and the call with 3 moves on to the project post. An empty list goes
		// straight to the project post from uploadPhoto(0).
		if (photoIndex > photosList.size() - 1)
		{
			// The upload dialog is closed here before uploadProjectJSON opens its own "please
			// wait" dialog.
			dismissProgressDialog(progressDialog);
			doSubmitProjectData();
		}
		else
		{
			final PhotoData photo = photosList.get(photoIndex);			
			RequestParams params = new RequestParams();
			// Every photo of one submit is sent with the same project name, built from
			// submitTimeForFileName.
			params.put("projectname", projectData.getFileName(submitTimeForFileName));
			
			File uploadFile = new File(GlobalConstant.getPhotoFilePath(photo.getFileName()));
			try {
				params.put("file", uploadFile);
				
				Log.d(getClass().getName(), "Uploading Photo: " + photo.getFileName());
				// The next upload is started only from the success callback, so photos go out in
				// order and never overlap.
				client.post(SERVER_URL + "uploadPhoto.php", params, new TextHttpResponseHandler() {
					
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						Log.d(getClass().getName(), "Photo Upload Failure: " + responseString);
						showToast(getString(R.string.err_msg_image_upload_failure), Toast.LENGTH_SHORT);
						dismissProgressDialog(progressDialog);
					}
					
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						Log.d(getClass().getName(), "Photo Upload Result: " + responseString);
						try {
							
							// The reply must be JSON with a "full_name" string; it is saved as the
							// photo's file URL through photoDataHandler, and doSubmitProjectData
							// later reads the photos back from that handler.
							JSONObject replyJSON = new JSONObject(responseString);
							photo.setFileURL(replyJSON.getString("full_name"));
							photoDataHandler.update(photo);
							
							uploadPhoto(photoIndex + 1);
						} catch (Exception e) {
							e.printStackTrace();
							showToast(getString(R.string.err_msg_image_upload_failure), Toast.LENGTH_SHORT);
							dismissProgressDialog(progressDialog);
						}
						
					}
				});
			} catch (Exception e) {
				// A photo file that is missing or unreadable ends the chain like a failed upload.
				e.printStackTrace();
				showToast(getString(R.string.err_msg_image_upload_failure), Toast.LENGTH_SHORT);
				dismissProgressDialog(progressDialog);
			}
		}
	}
	
	private void doSubmit()
	{
		String yourName = AppPreference.getStringPrefValue(getActivity(), "key_your_name");
		String yourEmail = AppPreference.getStringPrefValue(getActivity(), "key_your_email");
		String yourCompany = AppPreference.getStringPrefValue(getActivity(), "key_your_company");
		String yourPhone = AppPreference.getStringPrefValue(getActivity(), "key_your_phone");
		String yourState = AppPreference.getStringPrefValue(getActivity(), "key_your_state");
		
		// If any of the five setup values is empty, the dialog is shown and nothing is uploaded.
		if (yourName.equals("") || yourEmail.equals("") || yourCompany.equals("") || yourPhone.equals("") || yourState.equals(""))
		{
			confirmDlg = new SetupConfirmDialog(getActivity(), this);
			confirmDlg.show();
		}
		else
			doSubmitAllPhotos();
	}
	
	private void doSubmitAllPhotos()
	{
		// The first format is stored as the project's submit time; the second is a 14-digit run
		// with no separators, for use in file names.
		currentTime = System.currentTimeMillis();
		projectData.setSubmitTime(ConversionUtils.convertDateToString(new Date(currentTime), "yyyy-MM-dd HH:mm:ss"));
		submitTimeForFileName = ConversionUtils.convertDateToString(new Date(currentTime), "yyyyMMddHHmmss");
		photosList.clear();
		// Called with true, the same as in doSubmitProjectData, so both passes walk the same
		// banks.
		List<BankData> allBanks = bankDataHandler.getAll(projectData.getId(), true);
		for (int i = 0; i < allBanks.size(); i++)
		{
			BankData bankData = allBanks.get(i);
			// For each bank, cabs come first, then halls, then others, and photosList follows that
			// order.
			List<Object> allCabs = cabFixtureDataHandler.getAll(bankData.getId());
			for (int j = 0; j < allCabs.size(); j++)
			{
				CabFixtureData fixtureData = (CabFixtureData)allCabs.get(j);
				List<PhotoData> photoList = getAllPhotosOfFixture(fixtureData);
				photosList.addAll(photoList);
			}
			List<Object> allHalls = hallFixtureDataHandler.getAll(bankData.getId());
			for (int j = 0; j < allHalls.size(); j++)
			{
				HallFixtureData fixtureData = (HallFixtureData)allHalls.get(j);
				List<PhotoData> photoList = getAllPhotosOfFixture(fixtureData);
				photosList.addAll(photoList);
			}
			List<Object> allOthers = otherFixtureDataHandler.getAll(bankData.getId());
			for (int j = 0; j < allOthers.size(); j++)
			{
				OtherFixtureData fixtureData = (OtherFixtureData)allOthers.get(j);
				List<PhotoData> photoList = getAllPhotosOfFixture(fixtureData);
				photosList.addAll(photoList);
			}
		}
		
		// One dialog stays up through all photo uploads and closes after the last one or on the
		// first failure.
		progressDialog = showProgressDialog(progressDialog, getString(R.string.progress_msg_uploading_photo));
		uploadPhoto(0);
	}
	
	private void doSubmitProjectData()
	{
		// The base JSON comes from the project; the bank list is added to it below.
		JSONObject projectJSON = projectData.getProjectDataJSON(getActivity());
		try
		{
			JSONArray jsonBankList = new JSONArray();
			List<BankData> allBanks = bankDataHandler.getAll(projectData.getId(), true);
			for (int i = 0; i < allBanks.size(); i++)
			{
				BankData bankData = allBanks.get(i);
				List<Object> allCabs = cabFixtureDataHandler.getAll(bankData.getId());
				for (int j = 0; j < allCabs.size(); j++)
				{
					CabFixtureData fixtureData = (CabFixtureData)allCabs.get(j);
					// Ids count from 1 per fixture type and restart in each bank, so the second
					// hall of any bank gets "hall2".
					fixtureData.setFixtureId("cab" + (j + 1));
					// The photos are read again from photoDataHandler, so they include the file
					// URLs saved during the uploads.
					fixtureData.setPhotosList(getAllPhotosOfFixture(fixtureData));
				}
				List<Object> allHalls = hallFixtureDataHandler.getAll(bankData.getId());
				for (int j = 0; j < allHalls.size(); j++)
				{
					HallFixtureData fixtureData = (HallFixtureData)allHalls.get(j);
					fixtureData.setFixtureId("hall" + (j + 1));
					fixtureData.setPhotosList(getAllPhotosOfFixture(fixtureData));
				}
				List<Object> allOthers = otherFixtureDataHandler.getAll(bankData.getId());
				for (int j = 0; j < allOthers.size(); j++)
				{
					OtherFixtureData fixtureData = (OtherFixtureData)allOthers.get(j);
					fixtureData.setFixtureId("other" + (j + 1));
					fixtureData.setPhotosList(getAllPhotosOfFixture(fixtureData));
				}
				
				// Put by index i, which keeps the banks in the order they were fetched.
				jsonBankList.put(i, bankData.getPostJSON(allCabs, allHalls, allOthers));
			}
			projectJSON.put("bank_list", jsonBankList);
		}
		catch (Exception e)
		{
			// An exception here is only logged, and the post below still goes out with whatever
			// projectJSON holds at that point.
			e.printStackTrace();
		}
		
		RequestParams params = projectData.getPostParams(getActivity(), projectJSON, submitTimeForFileName);
		uploadProjectJSON(params);
	}
	
	private void uploadProjectJSON(RequestParams params)
	{
		// Replaces the upload dialog that uploadPhoto closed just before this call.
		progressDialog = showProgressDialog(progressDialog, getString(R.string.progress_msg_please_wait));
		try {
			Log.d(getClass().getName(), "Uploading Project JSON: " + params.toString());
			client.post(SERVER_URL + "postProject.php", params, new TextHttpResponseHandler() {
				
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					Log.d(getClass().getName(), "Project Upload Failure: " + responseString);
					showToast(getString(R.string.err_msg_project_upload_failure), Toast.LENGTH_SHORT);
					dismissProgressDialog(progressDialog);
				}
				
				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					Log.d(getClass().getName(), "Project Upload Result: " + responseString);
					dismissProgressDialog(progressDialog);					
					// The status is saved only after the server reports success, so a failed post
					// leaves the project not submitted.
					projectData.setStatus(GlobalConstant.STATUS_SUBMITTED);
					projectDataHandler.update(projectData);
					((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_SUBMIT_CONFIRM, "submit_confirm");
				}
			});
		} catch (Exception e) {
			dismissProgressDialog(progressDialog);
			e.printStackTrace();
		}
	}	
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.btnBack:
			getActivity().onBackPressed();
			break;
		case R.id.btnSubmit:
			doSubmit();
			break;
		// btnCancel and btnGoToSetup belong to SetupConfirmDialog, which was given this fragment
		// as its click listener.
		case R.id.btnCancel:
			confirmDlg.dismiss();
			break;
		case R.id.btnGoToSetup:
			confirmDlg.dismiss();
			// Opens SetupActivity so the missing details can be filled in; the new screen slides
			// in from the right while this one slides out to the left.
			startActivity(new Intent(getActivity(), SetupActivity.class));
			getActivity().overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
			break;
		}
	}

}
