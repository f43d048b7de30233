/*
 * Handles taking, viewing, replacing and deleting photos of one kind (cab, hall station, hall
 * lantern or other) for one quote and one entrance side. initialize binds the views and the three
 * keys, then updateUIs loads the stored photos from the photo handler into a thumbnail strip and
 * shows a help image. The take and retake buttons open a chooser whose camera or gallery choice
 * goes through the host BaseActivity. Incoming photos are copied under new file names into the
 * photo folder, and the isRetake flag set when the chooser opened decides whether they become new
 * records or replace the photo tracked in selectedPhoto and selectedView.
 */
package com.cytator.android.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;
import com.cytator.android.activities.BaseActivity;
import com.cytator.android.dialogs.PhotoSelectDialog;
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.listeners.OnCameraPhotoTakenListener;
import com.cytator.android.listeners.OnFragmentResumedListener;
import com.cytator.android.listeners.OnGalleryPhotoSelectedListener;
import com.cytator.android.models.PhotoData;
import com.cytator.android.models.PhotoGalleryData;
import com.cytator.android.utils.Utils;

import java.util.List;
import java.util.Random;

public class BasePhotoTakeFragment extends BaseFragment implements View.OnClickListener,
															   OnFragmentResumedListener,
															   OnCameraPhotoTakenListener,
															   OnGalleryPhotoSelectedListener {

	/**
	 * Together these key the photo query and every new record, and initialize sets them.
	 */
	protected int quoteId;
	protected int quoteType;
	/**
	 * Compared with 0 and 1: showHelpImage picks the rear help image when it is non-zero, and
	 * goToNext treats 1 as the rear screen.
	 */
	protected int isRearEntrance;
	private ImageView imgPhoto;
	private LinearLayout layoutPhotos;
	private LinearLayout layoutBackDesc;
	private PhotoData selectedPhoto;
	private View selectedView;
	private TextView btnRetake;
	private TextView btnDelete;
	/**
	 * Stays as set by the last chooser, so the camera loop that follows a new photo keeps adding
	 * records.
	 */
	private boolean isRetake = false;
	/**
	 * Kept so the camera and gallery clicks handled in onClick can close it; the dialog is given
	 * this fragment as its listener.
	 */
	private PhotoSelectDialog photoDlg;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
    /**
     * Must run before updateUIs or any click. layoutBackDesc is looked up only for PHOTO_TYPE_OTHER,
     * and only its code paths use it.
     */
    public void initialize(View rootView, int quoteId, int quoteType, int isRearEntrance) {
    	imgPhoto = rootView.findViewById(R.id.imgPhoto);
    	layoutPhotos = rootView.findViewById(R.id.layoutPhotos);
    	btnRetake = rootView.findViewById(R.id.btnRetake);
    	btnDelete = rootView.findViewById(R.id.btnDelete);
    	if (quoteType == GlobalConstant.PHOTO_TYPE_OTHER) {
    		layoutBackDesc = rootView.findViewById(R.id.layoutBackDesc);
    	}

    	rootView.findViewById(R.id.btnTakePhoto).setOnClickListener(this);
    	rootView.findViewById(R.id.btnBack).setOnClickListener(this);
    	rootView.findViewById(R.id.btnNext).setOnClickListener(this);
    	rootView.findViewById(R.id.btnRetake).setOnClickListener(this);
    	rootView.findViewById(R.id.btnDelete).setOnClickListener(this);
    	rootView.findViewById(R.id.btnHelp).setOnClickListener(this);
    	
    	this.quoteId = quoteId;
    	this.quoteType = quoteType;
    	this.isRearEntrance = isRearEntrance;
    }
    
    public void updateUIs() {
    	// The strip is rebuilt from the database each time, so this also resyncs after a delete,
    	// and showHelpImage then clears the selection.
    	layoutPhotos.removeAllViews();
    	
    	List<PhotoData> photoDatas = photoDataHandler.getAll(quoteId, quoteType, isRearEntrance);
    	for (int i = 0; i < photoDatas.size(); i++) {
    		PhotoData photoData = photoDatas.get(i);
    		// Each thumbnail uses this fragment as its listener and reaches onClick through the
    		// imgThumbnail id.
    		ImageView imgView = populateImageThumbViews(photoData, this);
    		layoutPhotos.addView(imgView);
    	}
    	
    	showHelpImage();
    }
    
	@Override
	public void onClick(View v) {
		// One handler serves the screen buttons, the chooser's buttons and every thumbnail, told
		// apart by view id.
		switch (v.getId()) {
		case R.id.btnBack:
			getActivity().onBackPressed();
			break;
		case R.id.btnTakePhoto:
			doSelectPhoto(false);
			break;
		case R.id.btnRetake:
			doSelectPhoto(true);
			break;
		case R.id.btnDelete:
			doDeletePhoto();
			break;
		case R.id.btnHelp:
			showHelpImage();
			break;
		case R.id.btnNext:
			goToNext();
			break;	
		case R.id.btnCamera:
			// photoDlg is set in doSelectPhoto, which opens the dialog these two ids come from.
			photoDlg.dismiss();
			doCameraPhotoTake();
			break;
		case R.id.btnGallery:
			photoDlg.dismiss();
			doSelectFromGallery();
			break;
		case R.id.imgThumbnail:
			// The thumbnail's tag holds its PhotoData, set in populateImageThumbViews.
			showQuoteImage((PhotoData)v.getTag(), v);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFragmentResumed() {
		
	}
	
	@Override
	public void onCameraPhotoTaken(final Uri takenURI, final String filePath) {
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one; the work runs in a later pass of that loop.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				String photoPath = filePath;
				
				// Falls back to the URI's path when no file path came with the result, whether
				// null or empty.
				if (photoPath == null || photoPath.length() == 0) {
					photoPath = takenURI.getPath();
				}
				
				// Named by the current time in milliseconds, so a time of 1234 gives 1234.jpg in
				// the photo folder.
				String fileName = System.currentTimeMillis() + ".jpg";
				String outputPath = GlobalConstant.getPhotoFilePath(fileName);
				
				// A failed copy is logged and saves no record.
				try {
					Utils.copyFile(photoPath, outputPath);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				
				if (!isRetake) {	
					PhotoData photoData = new PhotoData();
					photoData.setQuoteId(quoteId);
					photoData.setFileName(fileName);
					photoData.setFileURL("");
					photoData.setType(quoteType);
					photoData.setIsRearEntrance(isRearEntrance);
					// The id returned by insert is narrowed to int and stored, so later updates
					// and deletes can find the record.
					long photoId = photoDataHandler.insert(photoData);
					photoData.setId((int)photoId);
					
					ImageView imgView = populateImageThumbViews(photoData, BasePhotoTakeFragment.this);
					layoutPhotos.addView(imgView);
					
					// Selects the new photo, so a retake or delete that follows acts on it.
					showQuoteImage(photoData, imgView);
					
					// Start the camera again for the next photo
					doCameraPhotoTake();
				}
				else {
					// A retake keeps the record's id and keys and changes only its file name and
					// URL.
					selectedPhoto.setFileName(fileName);
			    	selectedPhoto.setFileURL("");
			    	photoDataHandler.update(selectedPhoto);

			    	// The selected thumbnail in the strip is redrawn in place rather than rebuilt.
			    	Bitmap thumb = Utils.getSafeDecodeBitmap(GlobalConstant.getPhotoFilePath(fileName), 0);
			    	((ImageView)selectedView).setImageBitmap(thumb);
				
			    	imgPhoto.setTag(selectedPhoto);
			    	showQuoteImage(selectedPhoto, selectedView);
				}
			}
		});
	}
	
	@Override
	public void onPhotoSelected(final List<PhotoGalleryData> galleryLists) {
		// A single Random serves the batch. The suffix 100 + nextInt(899) falls in 100 to 998, so
		// two files copied in the same millisecond usually still get different names; with time
		// 1234 and nextInt giving 0 the name is 1234_100.jpg.
		final Random random = new Random();	
		Handler handler = new Handler();
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if (!isRetake) {	
					for (int i = 0; i < galleryLists.size(); i++) {
						PhotoGalleryData galleryData = galleryLists.get(i);
						String fileName = System.currentTimeMillis() + "_" + (100 + random.nextInt(899)) + ".jpg";
						String outputPath = GlobalConstant.getPhotoFilePath(fileName);
						
						try {
							Utils.copyFile(galleryData.getFilePath(), outputPath);
						} catch (Exception e) {
							e.printStackTrace();
							// A failed copy skips only that item, and the rest still get records
							// and thumbnails.
							continue;
						}
						
						PhotoData photoData = new PhotoData();
						photoData.setQuoteId(quoteId);
						photoData.setFileName(fileName);
						photoData.setFileURL("");
						photoData.setType(quoteType);
						photoData.setIsRearEntrance(isRearEntrance);
						long photoId = photoDataHandler.insert(photoData);
						photoData.setId((int)photoId);
						
						ImageView imgView = populateImageThumbViews(photoData, BasePhotoTakeFragment.this);
						layoutPhotos.addView(imgView);
						
						// Only the last item is shown and selected; if that one fails to copy,
						// none is selected.
						if (i == galleryLists.size() - 1) {
							showQuoteImage(photoData, imgView);
						}
					}
				}
				else {
					// A retake uses only the first gallery item, and an empty list changes
					// nothing.
					if (galleryLists.size() > 0) {
						String fileName = System.currentTimeMillis() + "_" + (100 + random.nextInt(899)) + ".jpg";
						String outputPath = GlobalConstant.getPhotoFilePath(fileName);
						
						try {
							Utils.copyFile(galleryLists.get(0).getFilePath(), outputPath);
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						
						selectedPhoto.setFileName(fileName);
						selectedPhoto.setFileURL("");
						photoDataHandler.update(selectedPhoto);

						Bitmap thumb = Utils.getSafeDecodeBitmap(GlobalConstant.getPhotoFilePath(fileName), 0);
						((ImageView)selectedView).setImageBitmap(thumb);
					
						imgPhoto.setTag(selectedPhoto);
						showQuoteImage(selectedPhoto, selectedView);						
					}
				}
			}
		});
	}
	
	/**
	 * The mode is set before the chooser opens, so the result handlers read the choice made here.
	 */
	private void doSelectPhoto(boolean retake) {
		isRetake = retake;
		photoDlg = new PhotoSelectDialog(getActivity(), this);
		photoDlg.show();
	}
	
	private void doCameraPhotoTake() {
		((BaseActivity)getActivity()).doTakePhoto();
	}
	
	/**
	 * Passes the inverse of isRetake to the host, along with this fragment as the listener for
	 * onPhotoSelected.
	 */
	private void doSelectFromGallery() {
		((BaseActivity)getActivity()).doSelectFromGallery(!isRetake, this);
	}
	
	private void doDeletePhoto() {
		// Does nothing until a thumbnail is selected; updateUIs then rebuilds the strip and clears
		// the selection.
		if (selectedPhoto != null) {
			photoDataHandler.delete(selectedPhoto);
			updateUIs();
		}
	}
	
	/**
	 * The cab types pick a front or rear help image, the hall types have one fixed image, and
	 * PHOTO_TYPE_OTHER shows the description layout instead. Every path hides retake and delete and
	 * clears the selection.
	 */
	private void showHelpImage() {
    	if (quoteType == GlobalConstant.PHOTO_TYPE_CAB_CO) {
    		if (isRearEntrance == 0) {
    			imgPhoto.setImageResource(R.drawable.img_co_take_photo);
    		}
    		else {
    			imgPhoto.setImageResource(R.drawable.img_co_take_photo_rear);
    		}
    	}
    	else if (quoteType == GlobalConstant.PHOTO_TYPE_CAB_SSO) {
    		if (isRearEntrance == 0) {
    			imgPhoto.setImageResource(R.drawable.img_sso_take_photo);
    		}
    		else {
    			imgPhoto.setImageResource(R.drawable.img_sso_take_photo_rear);
    		}
    	}
    	else if (quoteType == GlobalConstant.PHOTO_TYPE_HALL_STATION) {
    		imgPhoto.setImageResource(R.drawable.img_hall_station_help);
    	}
    	else if (quoteType == GlobalConstant.PHOTO_TYPE_HALL_LANTERN) {
    		imgPhoto.setImageResource(R.drawable.img_hall_lantern_help);
    	}
    	else if (quoteType == GlobalConstant.PHOTO_TYPE_OTHER) {
    		layoutBackDesc.setVisibility(View.VISIBLE);
    		imgPhoto.setVisibility(View.GONE);
    	}
    	
    	// This runs for every type, so after a reload nothing is selected and delete does nothing
    	// until a thumbnail is chosen again.
    	btnRetake.setVisibility(View.GONE);
    	btnDelete.setVisibility(View.GONE);
    	
    	selectedPhoto = null;
    	selectedView = null;
	}
	
	private void showQuoteImage(PhotoData photoData, View v) {
		// The selection comes from the view's tag, while the image is decoded from photoData; the
		// callers shown pass a view tagged with that same record.
		selectedPhoto = (PhotoData)v.getTag();
    	selectedView = v;
		
		Bitmap fullBitmap = Utils.getSafeDecodeBitmap(GlobalConstant.getPhotoFilePath(photoData.getFileName()), 0);
		imgPhoto.setImageBitmap(fullBitmap);
		
		btnRetake.setVisibility(View.VISIBLE);
		btnDelete.setVisibility(View.VISIBLE);
		
		// For PHOTO_TYPE_OTHER this reverses showHelpImage: the description is hidden and the
		// image is shown again.
		if (quoteType == GlobalConstant.PHOTO_TYPE_OTHER) {
			layoutBackDesc.setVisibility(View.GONE);
			imgPhoto.setVisibility(View.VISIBLE);
		}
    }
	
	/**
	 * For the cab types, the front screen goes to the rear-photo screen only when the cab
	 * fixture's rear-entrance value equals "yes" exactly. Otherwise, and from the rear screen, it
	 * goes to other_elevator. Any other type does not navigate.
	 */
	private void goToNext() {
    	if (quoteType == GlobalConstant.PHOTO_TYPE_CAB_CO) {
    		// A value of 1 marks the rear screen, which moves on to other_elevator.
    		if (isRearEntrance == 1) {
    			((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_OTHER_ELEVATOR, "other_elevator");
    		}
    		else {
    			// equals is called on the stored value, so the cab fixture data and its
    			// rear-entrance value must both be non-null here.
    			if (CYTATORApp.getInstance().getCabFixtureData().getHasRearEntrance().equals(GlobalConstant.OPTION_YES)) {
        			((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_CO_REAR_PHOTO, "co_rear_photo");
        		}
        		else {
        			((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_OTHER_ELEVATOR, "other_elevator");
        		}
    		}
    	}
    	else if (quoteType == GlobalConstant.PHOTO_TYPE_CAB_SSO) {
    		if (isRearEntrance == 1) {
    			((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_OTHER_ELEVATOR, "other_elevator");
    		}
    		else {
    			// Same check as the cab CO branch, leading to the SSO rear-photo screen instead.
    			if (CYTATORApp.getInstance().getCabFixtureData().getHasRearEntrance().equals(GlobalConstant.OPTION_YES)) {
        			((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_SSO_REAR_PHOTO, "sso_rear_photo");
        		}
        		else {
        			((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_OTHER_ELEVATOR, "other_elevator");
        		}
    		}
    	}
    	else if (quoteType == GlobalConstant.PHOTO_TYPE_HALL_LANTERN) {
    		((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HALL_LANTERN_DETAILS, "hall_lantern_details");
    	}
    	else if (quoteType == GlobalConstant.PHOTO_TYPE_HALL_STATION) {
    		((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_HALL_STATION_DETAILS, "hall_station_details");
    	}
    	else if (quoteType == GlobalConstant.PHOTO_TYPE_OTHER) {
    		((BaseActivity)getActivity()).replaceFragment(BaseActivity.FRAGMENT_ID_OTHER_QTY_REQUIRED, "qty_required");
    	}
	}
}
