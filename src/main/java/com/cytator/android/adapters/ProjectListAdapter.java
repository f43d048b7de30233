/*
 * Supplies list rows for project entries. Each row shows the project id, the date, and a status
 * label whose text and colour depend on whether the status equals the submitted constant. The data
 * methods replace, append, insert or clear entries and ask the list to redraw. Rows are recycled
 * through a holder kept in the view tag. Each row's container carries its entry as a tag for the
 * shared click listener.
 */
package com.cytator.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytator.android.R;
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.ProjectData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProjectListAdapter extends BaseAdapter {
	private Context ctx;
	private LayoutInflater inflater;
	private List<ProjectData> dataList;

	private View.OnClickListener mClickListener;

	public ProjectListAdapter(Context ctx, LayoutInflater inflater, View.OnClickListener listener) {
		this.ctx = ctx;
		this.inflater = inflater;
		dataList = new ArrayList<ProjectData>();
		mClickListener = listener;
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
		// The position doubles as the id, so ids shift when entries are inserted or removed.
		return position;
	}

	public List<ProjectData> getListData() {
		// Returns the live backing list, not a copy. Edits made through it are not drawn until a
		// data method calls notifyDataSetChanged.
		return dataList;
	}

	public void setData(List<ProjectData> data) {
		dataList.clear();
		dataList.addAll(data);
		notifyDataSetChanged();
	}

	public void appendData(Collection<ProjectData> data) {
		dataList.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * The position must lie between 0 and the size inclusive, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public void insertData(ProjectData data, int position) {
		dataList.add(position, data);
		notifyDataSetChanged();
	}

	public void clearData() {
		// Avoids a needless redraw when there is nothing to clear.
		if (dataList.isEmpty()) {
			return;
		}

		dataList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Views are looked up only when a row is first inflated. Recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item_project_view, parent, false);
			holder.layoutProject = (LinearLayout) convertView.findViewById(R.id.layoutProject);
			holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
			holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
			holder.txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);
			convertView.setTag(holder);
		}

		holder = (ViewHolder) convertView.getTag();
		ProjectData data = dataList.get(position);
		holder.txtName.setText(data.getProjectId());
		holder.txtDate.setText(data.getDate());

		// Any status other than the submitted constant falls to the not-submitted branch. Both
		// branches set colour and text, because a recycled row still carries the previous row's
		// values.
		if (data.getStatus().equals(GlobalConstant.STATUS_SUBMITTED)) {
			holder.txtStatus.setTextColor(ctx.getResources().getColor(R.color.white));
			holder.txtStatus.setText(ctx.getResources().getString(R.string.submitted));
		}
		else {
			holder.txtStatus.setTextColor(ctx.getResources().getColor(R.color.gray_color5));
			holder.txtStatus.setText(ctx.getResources().getString(R.string.not_submitted));
		}

		// The container's tag is reset on every bind, so a click on a recycled row reports the
		// project it now shows.
		holder.layoutProject.setTag(data);
		holder.layoutProject.setOnClickListener(mClickListener);

		return convertView;
	}

	static class ViewHolder {
		LinearLayout layoutProject;
		TextView txtName;
		TextView txtDate;
		TextView txtStatus;
	}
}
