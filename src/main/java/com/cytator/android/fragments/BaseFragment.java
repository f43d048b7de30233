/*
 * Base for the app's fragments: on creation it records the screen size and builds one of each data
 * handler from the application's shared helper and database, for subclasses to use. It also offers
 * helpers for toasts, alerts, progress dialogs and photo thumbnail views, and the toast and
 * progress helpers do nothing while the host is a BaseActivity that reports itself stopped. Once a
 * fragment's view is created, the whole tree is restyled: the root gets a white background, and
 * each child is recoloured recursively by its current background colour, widget class and height.
 */
package com.cytator.android.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.dialogs.CustomProgressDialog;
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.PhotoData;
import com.cytator.android.models.handlers.BankDataHandler;
import com.cytator.android.models.handlers.CabFixtureDataHandler;
import com.cytator.android.models.handlers.HallFixtureDataHandler;
import com.cytator.android.models.handlers.OtherFixtureDataHandler;
import com.cytator.android.models.handlers.PhotoDataHandler;
import com.cytator.android.models.handlers.ProjectDataHandler;
import com.cytator.android.utils.Utils;

public class BaseFragment extends Fragment  {

	protected ProjectDataHandler projectDataHandler;
	protected BankDataHandler bankDataHandler;
	protected CabFixtureDataHandler cabFixtureDataHandler;
	protected HallFixtureDataHandler hallFixtureDataHandler;
	protected OtherFixtureDataHandler otherFixtureDataHandler;
	protected PhotoDataHandler photoDataHandler;
	
	/**
	 * Filled from the default display in onCreate and still 0 before that.
	 */
	protected int displayWidth = 0;
	protected int displayHeight = 0;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Needs an attached activity, which a fragment has by the time onCreate runs.
		Display display = this.getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		displayWidth = size.x;
		displayHeight = size.y;
		
		// Each handler is given the same helper and database objects from the application
		// singleton.
		projectDataHandler = new ProjectDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
		bankDataHandler = new BankDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
		cabFixtureDataHandler = new CabFixtureDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
		hallFixtureDataHandler = new HallFixtureDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
		otherFixtureDataHandler = new OtherFixtureDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
		photoDataHandler = new PhotoDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
	}
	
	protected void setProjectTitle(View rootView) {
		// Only layouts that contain the logo header get a title, and with no current project the
		// text is left as inflated.
		if (rootView.findViewById(R.id.layoutLogoHeader) != null) {
			TextView txtProjectName = rootView.findViewById(R.id.txtProjectNameOnLogo);
			if (CYTATORApp.getInstance().getProjectData() != null) {
				txtProjectName.setText(CYTATORApp.getInstance().getProjectData().getProjectId());
			}
		}
	}
	
	protected void showToast(String msg, int duration) {  
		FragmentActivity activity = getActivity();
		if (activity != null) {
			// Skips the toast when the host is a BaseActivity that reports itself stopped; any
			// other kind of host always shows it.
			if (!((activity instanceof BaseActivity) && ((BaseActivity)activity).isActivityStopped())) {
				Toast.makeText(activity, msg, duration).show();
			}
		}
	}

	public void showAlertDialog(String title, String msg) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setMessage(msg);
		dialog.setTitle(title);
		// The OK button has a null listener, so pressing it just closes the dialog.
		dialog.setPositiveButton(getResources().getString(R.string.btn_label_ok), null);
		dialog.show();
	}
	
	/**
	 * Builds a square thumbnail whose side is dp_80, with a dimen_2 right margin, for use in a
	 * LinearLayout strip.
	 */
	public ImageView populateImageThumbViews(PhotoData photoData, View.OnClickListener listener) {
		ImageView imgView = new ImageView(getActivity());
		int size = getResources().getDimensionPixelSize(R.dimen.dp_80);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_2);
		imgView.setLayoutParams(params);
		imgView.setId(R.id.imgThumbnail);
		imgView.setBackgroundColor(getResources().getColor(R.color.white));
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		Bitmap thumb = Utils.getSafeDecodeBitmap(GlobalConstant.getPhotoFilePath(photoData.getFileName()), 100);
		imgView.setImageBitmap(thumb);
		// The id imgThumbnail and the PhotoData tag let a single click handler spot a thumbnail
		// and recover its record.
		imgView.setTag(photoData);
		imgView.setOnClickListener(listener);
		
		return imgView;
	}
	
	/**
	 * Reuses the dialog passed in when there is one, changing only its message, and shows it only
	 * if hidden. Callers must keep the return value: it is null when nothing could be shown, so
	 * passing that back next time makes a new dialog.
	 */
	protected CustomProgressDialog showProgressDialog(CustomProgressDialog progressDlg, String desc) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			if (!((activity instanceof BaseActivity) && ((BaseActivity)activity).isActivityStopped())) {
				if (progressDlg == null) {
					progressDlg = new CustomProgressDialog(getActivity(), desc);
				}
				else {
					progressDlg.setMessage(desc);
				}
				
				if (!progressDlg.isShowing()) {
					progressDlg.show();
				}
				return progressDlg;
			}
		}
		return null;
	}
	
	/**
	 * Dismisses only when both the dialog and the activity are non-null and the host is not a
	 * stopped BaseActivity.
	 */
	protected void dismissProgressDialog(ProgressDialog progressDlg) {
		FragmentActivity activity = getActivity();
		if (progressDlg != null) {
			if (activity != null) {
				if (!((activity instanceof BaseActivity) && ((BaseActivity)activity).isActivityStopped())) {
					progressDlg.dismiss();
				}
			}
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Assumes the fragment's root view is a ViewGroup; a root that is a single plain view
		// would throw ClassCastException here.
		ViewGroup viewGroup = (ViewGroup)view;
		doReUIAllViews(viewGroup);
	}
	
	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);
	}
	
	public void doReUIAllViews(ViewGroup viewGroup) {
		// The root turns white whatever its current colour, while children change only when they
		// match the colours checked below.
		viewGroup.setBackgroundColor(getResources().getColor(R.color.white));
		doReUIAllSubViews(viewGroup);
	}

	// Recolours the child views recursively; views tagged "exclude" are left untouched.
	public void doReUIAllSubViews(ViewGroup viewGroup) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View view = viewGroup.getChildAt(i);
			// The tag is compared through toString. A skipped ViewGroup is never recursed into, so
			// its whole subtree keeps its styling.
			if (view.getTag() != null && view.getTag().toString().equals("exclude")) {
				continue;
			}
			
			Drawable background = view.getBackground();
			// Primary-colour backgrounds become white and splash-colour backgrounds become black;
			// other colours and non-colour backgrounds stay as they are.
			if (background instanceof ColorDrawable) {
				ColorDrawable colorDrawable = (ColorDrawable)background;
				if (colorDrawable.getColor() == getResources().getColor(R.color.colorPrimary)) {
					view.setBackgroundColor(getResources().getColor(R.color.white));
				}
				
				if (colorDrawable.getColor() == getResources().getColor(R.color.splash_bg_color)) {
					view.setBackgroundColor(getResources().getColor(R.color.black));
				}
			}
			
			// A ViewGroup only gets the background rule and recursion, never the text or height
			// rules below.
			if (view instanceof ViewGroup) {
				ViewGroup subViewGroup = (ViewGroup) view;
				doReUIAllSubViews(subViewGroup);
			}
			else if (view instanceof AppCompatTextView)
			{
				// Only AppCompatTextView matches here, so views such as buttons that are not of
				// that class fall through to the height check in the last branch. The project name
				// on the logo keeps its own colour.
				if (view.getId() != R.id.txtProjectNameOnLogo) {
					((TextView)view).setTextColor(getResources().getColor(R.color.common_text_color));
				}
			}
			else if (view instanceof AppCompatEditText) {
				((EditText)view).setTextColor(getResources().getColor(R.color.main_text_color));
			}
			else {
				// Thin views are treated as split lines and normalised to 1dp.
				ViewGroup.LayoutParams lp = view.getLayoutParams();
				// Needs the view to have layout params. A view whose height equals dp_2 is cut to
				// dp_1 and given the split-line colour, and one already at dp_1 just gets the
				// colour. Any other height, including the negative match_parent and wrap_content
				// values, is left alone.
				if (lp.height == getResources().getDimensionPixelSize(R.dimen.dp_1) ||
						lp.height == getResources().getDimensionPixelSize(R.dimen.dp_2)) {
					view.setBackgroundColor(getResources().getColor(R.color.split_line_color));
					lp.height = getResources().getDimensionPixelSize(R.dimen.dp_1);
					// The params are set back so the changed height triggers a new layout.
					view.setLayoutParams(lp);
				}
			}
		}
	}
}
