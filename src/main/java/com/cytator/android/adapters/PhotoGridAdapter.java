/*
 * Supplies square grid cells for a list of photo entries. Each cell shows an image loaded from a
 * local file path, a check box that mirrors the entry's checked flag, and a clickable background.
 * Callers replace, append, insert or clear entries, and each change asks the grid to redraw.
 * getView reuses recycled cells through a holder kept in the view tag. The background carries the
 * bound entry as its tag, so the one shared click listener can tell which photo was tapped.
 */
package com.cytator.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytator.android.R;
import com.cytator.android.models.PhotoGalleryData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
	private Context ctx;
	private LayoutInflater inflater;
	private List<PhotoGalleryData> dataList;

	private View.OnClickListener mClickListener;

	private ImageLoader loader;
	private DisplayImageOptions displayOptions;
	/**
	 * Side length in pixels given to both the photo and the background views, which makes every
	 * cell square.
	 */
	private int mItemSize;

	public PhotoGridAdapter(Context ctx, LayoutInflater inflater, int itemSize,
			View.OnClickListener listener) {
		this.ctx = ctx;
		this.inflater = inflater;
		dataList = new ArrayList<PhotoGalleryData>();
		mClickListener = listener;
		mItemSize = itemSize;
		loader = ImageLoader.getInstance();
		// The placeholder shows while the image loads and again if loading fails. Caching in
		// memory and on disk avoids decoding the file again when a cell scrolls back into view.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_loader_default)
				.showImageOnFail(R.drawable.bg_loader_default)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever entries are inserted or removed
		// earlier in the list.
		return position;
	}

	public List<PhotoGalleryData> getListData() {
		// Returns the adapter's own list rather than a copy. Changes made through it do not redraw
		// the grid until one of the data methods below runs.
		return dataList;
	}

	/**
	 * Copies the given entries into the adapter's list, so later changes to the caller's list are
	 * not seen here.
	 */
	public void setData(List<PhotoGalleryData> data) {
		dataList.clear();
		dataList.addAll(data);
		notifyDataSetChanged();
	}

	public void appendData(Collection<PhotoGalleryData> data) {
		dataList.addAll(data);
		notifyDataSetChanged();
	}

	public void insertData(PhotoGalleryData data, int position) {
		// The position must be from 0 to the current size inclusive, or ArrayList throws
		// IndexOutOfBoundsException.
		dataList.add(position, data);
		notifyDataSetChanged();
	}

	public void clearData() {
		// Skips the redraw when the list is already empty.
		if (dataList.isEmpty()) {
			return;
		}

		dataList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Only new cells are inflated, looked up and sized. Recycled cells keep the holder and the
		// square size set here.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.view_photo_item, parent,
					false);
			holder.imgPhoto = (ImageView) convertView
					.findViewById(R.id.imgPhoto);
			holder.chkPhoto = (CheckBox) convertView
					.findViewById(R.id.chkPhoto);
			holder.viewBg = (ImageView) convertView.findViewById(R.id.viewBg);

			// The cast requires the photo view's parent in the layout to be a RelativeLayout.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.imgPhoto.getLayoutParams();
			lp.width = mItemSize;
			lp.height = mItemSize;
			holder.imgPhoto.setLayoutParams(lp);

			lp = (RelativeLayout.LayoutParams) holder.viewBg.getLayoutParams();
			lp.width = mItemSize;
			lp.height = mItemSize;
			holder.viewBg.setLayoutParams(lp);

			convertView.setTag(holder);
		}

		// Reads the holder back from the tag on both paths, so new and recycled cells are bound
		// the same way.
		holder = (ViewHolder) convertView.getTag();
		PhotoGalleryData data = dataList.get(position);
		loader.displayImage("file://" + data.getFilePath(), holder.imgPhoto,
				displayOptions);
		// Set on every bind, because a recycled cell may still show the previous entry's checked
		// state.
		holder.chkPhoto.setChecked(data.isChecked());
		// Rebinding the tag each time keeps clicks on a recycled cell pointed at the entry it now
		// shows.
		holder.viewBg.setTag(data);
		holder.viewBg.setOnClickListener(mClickListener);

		return convertView;
	}

	static class ViewHolder {
		ImageView imgPhoto;
		CheckBox chkPhoto;
		ImageView viewBg;
	}
}
