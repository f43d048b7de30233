/*
 * Shared base for the app's screens, which host one fragment container and drive a step-by-step
 * flow by stacking fragments on it. Lifecycle callbacks keep isActivityActive current, and toasts,
 * camera capture and gallery selection do nothing while it is false. replaceFragment builds the
 * step for a numeric id, adds it on top as a new back-stack entry and records it in
 * currentFragment. The back methods pop entries and tell the fragment left on top that it resumed.
 * Camera results are forwarded to currentFragment with the file location stored before the camera
 * was launched.
 */
package com.cytator.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cytator.android.R;
import com.cytator.android.fragments.PhotoGalleryFragment;
import com.cytator.android.fragments.ProjectEditOptionFragment;
import com.cytator.android.fragments.RequestBankGroupDetailsFragment;
import com.cytator.android.fragments.RequestBankGroupNameFragment;
import com.cytator.android.fragments.RequestCOPhotoFragment;
import com.cytator.android.fragments.RequestCORearPhotoFragment;
import com.cytator.android.fragments.RequestEditExitingDataFragment;
import com.cytator.android.fragments.RequestElevatorEntranceFragment;
import com.cytator.android.fragments.RequestFrontTypeFragment;
import com.cytator.android.fragments.RequestHallLanternDescriptionFragment;
import com.cytator.android.fragments.RequestHallLanternDetailsFragment;
import com.cytator.android.fragments.RequestHallLanternPhotoFragment;
import com.cytator.android.fragments.RequestHallSelectFragment;
import com.cytator.android.fragments.RequestHallStationDescriptionFragment;
import com.cytator.android.fragments.RequestHallStationDetailsFragment;
import com.cytator.android.fragments.RequestHallStationPhotoFragment;
import com.cytator.android.fragments.RequestHaveDifferentElevatorFragment;
import com.cytator.android.fragments.RequestHowManySameFragment;
import com.cytator.android.fragments.RequestItemsForQuoteFragment;
import com.cytator.android.fragments.RequestNameForElevatorFragment;
import com.cytator.android.fragments.RequestOpeningSelectFragment;
import com.cytator.android.fragments.RequestOtherElevatorFragment;
import com.cytator.android.fragments.RequestOtherFixtureDescriptionFragment;
import com.cytator.android.fragments.RequestOtherPhotoFragment;
import com.cytator.android.fragments.RequestOtherQtyRequiredFragment;
import com.cytator.android.fragments.RequestProjectNameFragment;
import com.cytator.android.fragments.RequestProjectTypeFragment;
import com.cytator.android.fragments.RequestPushbtnVoltageFragment;
import com.cytator.android.fragments.RequestSSOPhotoFragment;
import com.cytator.android.fragments.RequestSSORearPhotoFragment;
import com.cytator.android.fragments.RequestSelectBankFragment;
import com.cytator.android.fragments.RequestTakeNextElevatorFragment;
import com.cytator.android.fragments.SubmitProjectConfirmFragment;
import com.cytator.android.fragments.SubmitProjectFragment;
import com.cytator.android.listeners.OnCameraPhotoTakenListener;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.listeners.OnGalleryPhotoSelectedListener;
import com.cytator.android.utils.Utils;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class BaseActivity extends AppCompatActivity {
	/**
	 * Request code passed to startActivityForResult in doTakePhoto and matched in
	 * onActivityResult.
	 */
	public static final int TAKE_CAMERA = 52;

	/**
	 * The fragment that receives camera results. It is updated by replaceFragment,
	 * backToSpecificFragment and onBackPressed.
	 */
	protected Fragment currentFragment = null;
	/**
	 * Read from the device_type string in onCreate; isTablet compares it with "tablet" and needs
	 * onCreate to have run.
	 */
	protected String deviceType;
	/**
	 * True from onCreate or onResume until onPause or onStop.
	 */
	protected boolean isActivityActive;

	/**
	 * Window size in pixels, measured once in onCreate; it is 0 before that and is not measured
	 * again later.
	 */
	protected int displayWidth = 0;
	protected int displayHeight = 0;

	/**
	 * Location of the pending camera photo, held both as a content URI and as an absolute file
	 * path. Both are set by doTakePhoto and read in onActivityResult, and a second capture
	 * overwrites the first.
	 */
	private Uri cameraURI;
	private String mStrPhotoPath;

	/**
	 * Step keys accepted by replaceFragment, numbered 0 to 32 without gaps.
	 */
	public static final int FRAGMENT_ID_PROJECT_NAME = 0;
	public static final int FRAGMENT_ID_PROJECT_TYPE = 1;
	public static final int FRAGMENT_ID_FRONT_TYPE = 2;
	public static final int FRAGMENT_ID_PUSHBTN_VOLTAGE = 3;
	public static final int FRAGMENT_ID_ITEMS_FOR_QUOTE = 4;
	public static final int FRAGMENT_ID_SELECT_BANK = 5;
	public static final int FRAGMENT_ID_BANK_GROUP_NAME = 6;
	public static final int FRAGMENT_ID_BANK_GROUP_DETAILS = 7;
	public static final int FRAGMENT_ID_ELEVATOR_ENTRANCE = 8;
	public static final int FRAGMENT_ID_HALL_SELECT = 9;
	public static final int FRAGMENT_ID_OTHER_PHOTO = 10;
	public static final int FRAGMENT_ID_OPENING_SELECT = 11;
	public static final int FRAGMENT_ID_SSO_PHOTO = 12;
	public static final int FRAGMENT_ID_SSO_REAR_PHOTO = 13;
	public static final int FRAGMENT_ID_CO_PHOTO = 14;
	public static final int FRAGMENT_ID_CO_REAR_PHOTO = 15;
	public static final int FRAGMENT_ID_OTHER_ELEVATOR = 16;
	public static final int FRAGMENT_ID_HOW_MANY_SAME = 17;
	public static final int FRAGMENT_ID_NAME_FOR_ELEVATOR = 18;
	public static final int FRAGMENT_ID_HAVE_DIFFERENT_ELEVATOR = 19;
	public static final int FRAGMENT_ID_TAKE_NEXT_ELEVATOR = 20;
	public static final int FRAGMENT_ID_HALL_LANTERN_PHOTO = 21;
	public static final int FRAGMENT_ID_HALL_STATION_PHOTO = 22;
	public static final int FRAGMENT_ID_HALL_LANTERN_DETAILS = 23;
	public static final int FRAGMENT_ID_HALL_STATION_DETAILS = 24;
	public static final int FRAGMENT_ID_HALL_LANTERN_DESCRIPTION = 25;
	public static final int FRAGMENT_ID_HALL_STATION_DESCRIPTION = 26;
	public static final int FRAGMENT_ID_OTHER_QTY_REQUIRED = 27;
	public static final int FRAGMENT_ID_OTHER_FIXTURE_DESCRIPTION = 28;
	public static final int FRAGMENT_ID_EDIT_EXISTING_DATA = 29;
	public static final int FRAGMENT_ID_SUBMIT_PROJECT = 30;
	public static final int FRAGMENT_ID_SUBMIT_CONFIRM = 31;
	public static final int FRAGMENT_ID_PROJECT_EDIT_OPTION = 32;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		deviceType = getString(R.string.device_type);

		isActivityActive = true;

		// get Screen width and height
		Display display = getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		displayWidth = point.x;
		displayHeight = point.y;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActivityActive = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActivityActive = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		isActivityActive = false;
		// Only a request to the runtime; collection may or may not happen.
		System.gc();
	}

	public boolean isActivityStopped() {
		return !isActivityActive;
	}

	/**
	 * Drops the message while the activity is paused or stopped.
	 */
	protected void showToast(String msg, int duration) {
		if (isActivityStopped()) return;

		Toast.makeText(this, msg, duration).show();
	}

	protected boolean isTablet() {
		return deviceType.equals("tablet");
	}

	/**
	 * Creates a new fragment for id, makes it currentFragment and adds it under tag as its own
	 * back-stack entry. backToSpecificFragment and backForProjectDone later search for that tag.
	 * id must be one of the FRAGMENT_ID constants, because no default branch creates a fragment.
	 */
	public void replaceFragment(int id, String tag) {
		switch (id) {
			case FRAGMENT_ID_PROJECT_NAME:
				currentFragment = RequestProjectNameFragment.newInstance();
				break;
			case FRAGMENT_ID_PROJECT_TYPE:
				currentFragment = RequestProjectTypeFragment.newInstance();
				break;
			case FRAGMENT_ID_FRONT_TYPE:
				currentFragment = RequestFrontTypeFragment.newInstance();
				break;
			case FRAGMENT_ID_PUSHBTN_VOLTAGE:
				currentFragment = RequestPushbtnVoltageFragment.newInstance();
				break;
			case FRAGMENT_ID_ITEMS_FOR_QUOTE:
				currentFragment = RequestItemsForQuoteFragment.newInstance();
				break;
			case FRAGMENT_ID_SELECT_BANK:
				currentFragment = RequestSelectBankFragment.newInstance();
				break;
			case FRAGMENT_ID_BANK_GROUP_NAME:
				currentFragment = RequestBankGroupNameFragment.newInstance();
				break;
			case FRAGMENT_ID_BANK_GROUP_DETAILS:
				currentFragment = RequestBankGroupDetailsFragment.newInstance();
				break;
			case FRAGMENT_ID_ELEVATOR_ENTRANCE:
				currentFragment = RequestElevatorEntranceFragment.newInstance();
				break;
			case FRAGMENT_ID_HALL_SELECT:
				currentFragment = RequestHallSelectFragment.newInstance();
				break;
			case FRAGMENT_ID_OTHER_PHOTO:
				currentFragment = RequestOtherPhotoFragment.newInstance();
				break;
			case FRAGMENT_ID_OPENING_SELECT:
				currentFragment = RequestOpeningSelectFragment.newInstance();
				break;
			case FRAGMENT_ID_SSO_PHOTO:
				currentFragment = RequestSSOPhotoFragment.newInstance();
				break;
			case FRAGMENT_ID_SSO_REAR_PHOTO:
				currentFragment = RequestSSORearPhotoFragment.newInstance();
				break;
			case FRAGMENT_ID_CO_PHOTO:
				currentFragment = RequestCOPhotoFragment.newInstance();
				break;
			case FRAGMENT_ID_CO_REAR_PHOTO:
				currentFragment = RequestCORearPhotoFragment.newInstance();
				break;
			case FRAGMENT_ID_OTHER_ELEVATOR:
				currentFragment = RequestOtherElevatorFragment.newInstance();
				break;
			case FRAGMENT_ID_HOW_MANY_SAME:
				currentFragment = RequestHowManySameFragment.newInstance();
				break;
			case FRAGMENT_ID_NAME_FOR_ELEVATOR:
				currentFragment = RequestNameForElevatorFragment.newInstance();
				break;
			case FRAGMENT_ID_HAVE_DIFFERENT_ELEVATOR:
				currentFragment = RequestHaveDifferentElevatorFragment.newInstance();
				break;
			case FRAGMENT_ID_TAKE_NEXT_ELEVATOR:
				currentFragment = RequestTakeNextElevatorFragment.newInstance();
				break;
			case FRAGMENT_ID_HALL_LANTERN_PHOTO:
				currentFragment = RequestHallLanternPhotoFragment.newInstance();
				break;
			case FRAGMENT_ID_HALL_STATION_PHOTO:
				currentFragment = RequestHallStationPhotoFragment.newInstance();
				break;
			case FRAGMENT_ID_HALL_LANTERN_DETAILS:
				currentFragment = RequestHallLanternDetailsFragment.newInstance();
				break;
			case FRAGMENT_ID_HALL_STATION_DETAILS:
				currentFragment = RequestHallStationDetailsFragment.newInstance();
				break;
			case FRAGMENT_ID_HALL_LANTERN_DESCRIPTION:
				currentFragment = RequestHallLanternDescriptionFragment.newInstance();
				break;
			case FRAGMENT_ID_HALL_STATION_DESCRIPTION:
				currentFragment = RequestHallStationDescriptionFragment.newInstance();
				break;
			case FRAGMENT_ID_OTHER_QTY_REQUIRED:
				currentFragment = RequestOtherQtyRequiredFragment.newInstance();
				break;
			case FRAGMENT_ID_OTHER_FIXTURE_DESCRIPTION:
				currentFragment = RequestOtherFixtureDescriptionFragment.newInstance();
				break;
			case FRAGMENT_ID_EDIT_EXISTING_DATA:
				currentFragment = RequestEditExitingDataFragment.newInstance();
				break;
			case FRAGMENT_ID_SUBMIT_PROJECT:
				currentFragment = SubmitProjectFragment.newInstance();
				break;
			case FRAGMENT_ID_SUBMIT_CONFIRM:
				currentFragment = SubmitProjectConfirmFragment.newInstance();
				break;
			case FRAGMENT_ID_PROJECT_EDIT_OPTION:
				currentFragment = ProjectEditOptionFragment.newInstance();
				break;
		}

		// add, not replace, keeps earlier steps in the container underneath. Exactly one fragment
		// per back-stack entry is what lets the back methods map entry positions to getFragments()
		// indices. commit is asynchronous, so the fragment attaches after this method returns.
		getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.fragmentContent, currentFragment, tag).commit();
		Utils.hideKeyboard(this);
	}

	/**
	 * Queues one pop per entry counted at the start, then finishes the activity; the pops run
	 * asynchronously, so finish is called before they complete.
	 */
	public void popupAllFragmentsAndExit() {
		FragmentManager fm = getSupportFragmentManager();
		int backStackEntryCount = fm.getBackStackEntryCount();
		for (int i = 0; i < backStackEntryCount; i++) {
			fm.popBackStack();
		}
		finish();
	}

	/**
	 * Does nothing while inactive. Otherwise creates files/images in app-internal storage if
	 * needed and names the target file with a random UUID plus .jpg. The camera app gets a
	 * FileProvider content URI for that file along with read permission. The authority string must
	 * match the provider declared for the app, or getUriForFile throws.
	 */
	public void doTakePhoto() {
		if (isActivityActive) {
			File storageDir = new File(getFilesDir(), "images");
			if (!storageDir.exists()) {
				storageDir.mkdirs();
			}

			File mediaFile = new File(storageDir, UUID.randomUUID().toString() + ".jpg");
			// Kept so onActivityResult can report the path; with EXTRA_OUTPUT the camera writes
			// the image to this file, not into the result Intent.
			mStrPhotoPath = mediaFile.getAbsolutePath();

			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraURI = FileProvider.getUriForFile(this, "com.cytator.android.provider", mediaFile);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraURI);
			cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivityForResult(cameraIntent, TAKE_CAMERA);
		}
	}

	/**
	 * Adds the photo gallery on top as its own back-stack entry tagged photo_gallery, passing it
	 * isMultiple and the listener for the chosen photos. currentFragment is not changed, so a
	 * camera result still goes to the step beneath.
	 */
	public void doSelectFromGallery(boolean isMultiple, OnGalleryPhotoSelectedListener listener) {
		if (isActivityActive) {
			PhotoGalleryFragment fragment = PhotoGalleryFragment.newInstance(isMultiple);
			fragment.setGalleryPhotoSelectedListener(listener);
			getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.fragmentContent, fragment, "photo_gallery").commit();
		}
	}

	/**
	 * With more than one entry, pops the top synchronously and, relying on one fragment per entry,
	 * takes getFragments() index entryCount - 2 as the new top. With [request_name, project_type,
	 * front_type], entryCount is 3: front_type is removed, and index 1, project_type, becomes
	 * current and is notified. With one entry left, the root screen, the activity finishes instead
	 * of showing an empty container.
	 */
	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		int entryCount = fm.getBackStackEntryCount();
		if (entryCount > 1) { // yes, back to the previous fragment
			fm.popBackStackImmediate();

			Fragment fr = fm.getFragments().get(entryCount-2);
			currentFragment = fr;
			if (fr instanceof OnFragmentResumedListener) {
				((OnFragmentResumedListener)fr).onFragmentResumed();
			}
			Utils.hideKeyboard(this);
		} else {
			finish();
		}
	}

	/**
	 * Walks entries from the top, queuing a pop for each fragment whose tag differs from tag. It
	 * stops at the first match, which becomes currentFragment and is told it resumed. With
	 * [request_name, project_type, front_type] and tag request_name, two pops are queued and index
	 * 0 is kept. If no fragment has the tag, every entry is queued for popping.
	 */
	public void backToSpecificFragment(String tag) {
		FragmentManager fm = getSupportFragmentManager();
		List<Fragment> fragments = fm.getFragments();
		int entryCount = fm.getBackStackEntryCount();

		// The fragments list is read before any pop, and pops are queued rather than run, so index
		// i stays aligned with the entries while looping.
		for (int i = entryCount-1; i >= 0; i--) {
			Fragment fr = fragments.get(i);
			String frTag = fr.getTag();

			if (!frTag.equals(tag)) {
				fm.popBackStack();
				continue;
			}

			currentFragment = fr;

			if (fr instanceof OnFragmentResumedListener) {
				((OnFragmentResumedListener)fr).onFragmentResumed();
			}
			break;
		}
		Utils.hideKeyboard(this);
	}

	/**
	 * Pops "submit_project" and "submit_confirm" from the top and stops at the first fragment with
	 * any other tag, which is told that it is back on top. With [request_name, submit_project,
	 * submit_confirm], both submit screens are removed.
	 */
	public void backForProjectDone() {
	    FragmentManager fm = getSupportFragmentManager();
	    List<Fragment> fragments = fm.getFragments();
        int entryCount = fm.getBackStackEntryCount();

        // Same top-down walk as backToSpecificFragment; the list is captured before popping so
        // indices stay valid.
        for (int i = entryCount-1; i >= 0; i--) {
            Fragment fr = fragments.get(i);
            String frTag = fr.getTag();
            if (frTag.equals("submit_project") || frTag.equals("submit_confirm")) {
                fm.popBackStack();
            } else {
                currentFragment = fr;
                if (fr instanceof OnFragmentResumedListener) {
                    ((OnFragmentResumedListener)fr).onFragmentResumed();
                }
                break;
            }
        }
    }

	/**
	 * Ignores cancelled or failed results. For a camera result, passes the URI and path stored by
	 * doTakePhoto to whatever fragment is current now, if it listens for camera photos.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode != Activity.RESULT_OK) return;

		switch (requestCode) {
			case TAKE_CAMERA:
				if (currentFragment instanceof OnCameraPhotoTakenListener) {
					((OnCameraPhotoTakenListener)currentFragment).onCameraPhotoTaken(cameraURI, mStrPhotoPath);
				}
				break;
		}
	}
}
