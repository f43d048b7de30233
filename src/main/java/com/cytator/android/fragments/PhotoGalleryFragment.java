/*
 * Shows the device's images in a grid, lets the user tick one photo or several, and hands the
 * ticked ones to a listener when Done is pressed. onCreateView reads the "multiple" argument,
 * sizes the grid cells from the screen width, loads every image path newest first into dataList
 * and gives that list to the adapter. Grid cells report taps back through this fragment's onClick,
 * with their PhotoGalleryData in the view tag. The tick state lives on those data objects, so
 * dataList is the selection state that the adapter and this fragment share.
 * setGalleryPhotoSelectedListener must be called before Done is pressed with photos ticked.
 */
package com.cytator.android.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.cytator.android.R;
import com.cytator.android.adapters.PhotoGridAdapter;
import com.cytator.android.listeners.OnGalleryPhotoSelectedListener;
import com.cytator.android.models.PhotoGalleryData;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled from the "multiple" argument; when false, at most one photo can be ticked at a time.
     */
    private boolean isMultiplePhotos;
    private OnGalleryPhotoSelectedListener listener;

    private PhotoGridAdapter grdAdapter;
    /**
     * The same list instance is handed to the adapter and is refilled in place by
     * loadPhotosFromNativeGallery.
     */
    private List<PhotoGalleryData> dataList = new ArrayList<PhotoGalleryData>();
    private GridView grdPhotos;

    /**
     * The flag goes into the arguments bundle rather than a field, so onCreateView can read it
     * from there.
     */
    public static PhotoGalleryFragment newInstance(boolean multiple) {
        PhotoGalleryFragment fragment = new PhotoGalleryFragment();

        Bundle args = new Bundle();
        args.putBoolean("multiple", multiple);
        fragment.setArguments(args);

        return fragment;
    }

    public void setGalleryPhotoSelectedListener(OnGalleryPhotoSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo_select, container, false);
        // getArguments is only set by newInstance, so the fragment must be created through it.
        isMultiplePhotos = getArguments().getBoolean("multiple");

        initView(rootView, inflater);

        updateUIs();

        return rootView;
    }

    private void initView(View rootView, LayoutInflater inflater) {
        grdPhotos = (GridView) rootView.findViewById(R.id.grdPhotos);

        float pixel = getResources().getDimensionPixelSize(R.dimen.dp_2);
        int column = getResources().getInteger(R.integer.grid_col_count);
        // Leaves column + 1 gaps of pixel width and splits the rest evenly, e.g. width 1080, 3
        // columns, 4 px gap: (1080 - 16) / 3 = 354.67, cut to 354 below.
        float actualSize = (displayWidth - ((column + 1) * pixel)) / column;

        grdPhotos.setVerticalSpacing((int) pixel);
        grdPhotos.setHorizontalSpacing((int) pixel);

        grdAdapter = new PhotoGridAdapter(getActivity(), inflater, (int) actualSize, this);
        grdPhotos.setAdapter(grdAdapter);

        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.btnDone).setOnClickListener(this);
    }

    private void updateUIs() {
        loadPhotosFromNativeGallery();

        grdAdapter.setData(dataList);
    }

    /**
     * Counts the ticks before changing anything. In single mode a new tick is only accepted when
     * the count is 0, so the user must untick the current photo first. Unticking is accepted in
     * both modes.
     */
    private void doClickOnePhoto(PhotoGalleryData data) {
        int count = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                count++;
            }
        }

        if (!data.isChecked()) {
            if (isMultiplePhotos) {
                data.setChecked(true);
            }
            else {
                if (count <= 0) {
                    data.setChecked(true);
                }
            }
        }
        else {
            data.setChecked(false);
        }
        // The ticks live on the data objects, so the grid is redrawn to show the new state.
        grdAdapter.notifyDataSetChanged();
    }

    /**
     * Clears first so that repeated loads do not add duplicates. Only the DATA column, the file
     * path, is read into each item, and every item starts unticked.
     */
    private void loadPhotosFromNativeGallery() {
        dataList.clear();

        final String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
        // DATE_TAKEN descending puts the newest photos first in the grid.
        final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        @SuppressWarnings("deprecation")
        Cursor imagecursor = getActivity().managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                null, orderBy);

        for (int i = 0; i < imagecursor.getCount(); i++) {
            imagecursor.moveToPosition(i);
            int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);

            PhotoGalleryData data = new PhotoGalleryData();
            data.setFilePath(imagecursor.getString(dataColumnIndex));
            data.setChecked(false);

            // add to list
            dataList.add(data);

            System.out.println("=====> Array path => " + data.getFilePath());
        }
    }

    /**
     * Collects the ticked items in grid order, newest first. With none ticked it shows a toast and
     * stays open. Otherwise it passes the list to the listener and then leaves the screen.
     */
    private void donePhotoSelecting() {
        List<PhotoGalleryData> selectedData = new ArrayList<PhotoGalleryData>();
        for (int i = 0; i < dataList.size(); i++) {
            PhotoGalleryData data = dataList.get(i);
            if (data.isChecked()) {
                selectedData.add(data);
            }
        }

        if (selectedData.size() <= 0) {
            showToast(getString(R.string.please_select_photo), Toast.LENGTH_SHORT);
        }
        else {
            listener.onPhotoSelected(selectedData);

            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;

            case R.id.btnDone:
                donePhotoSelecting();
                break;

            // viewBg is the tapped grid cell; its tag holds the PhotoGalleryData for that cell.
            case R.id.viewBg:
                PhotoGalleryData data = (PhotoGalleryData) v.getTag();
                doClickOnePhoto(data);
                break;
        }
    }
}
