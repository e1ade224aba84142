/*
 * Binds the NFC history activity's records list to rows of the same histroy_record_item layout the
 * barcode list uses. Each row shows action type, tag type, formatted time and content. The adapter
 * keeps no copy of the list and always reads nfcActivity.records, so RecordDeleteListener can swap
 * that list and call notifyDataSetChanged to refresh it. Widgets are cached per row in an
 * NfcRecordHolder kept as the view's tag.
 */
package com.galdetia.android.pub.base.histroy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.model.HistoryRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

final class NfcRecordAdapter extends BaseAdapter {
	final HistroyRecordNFCActivity nfcActivity;

	NfcRecordAdapter(HistroyRecordNFCActivity activity) {
		nfcActivity = activity;
	}

	@Override
	public final int getCount() {
		return nfcActivity.records.size();
	}

	@Override
	public final Object getItem(int position) {
		return nfcActivity.records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is returned as the id, so ids shift when a record is deleted.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		NfcRecordHolder holder;
		View view;
		// New rows are inflated and their views looked up once; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			view = nfcActivity.inflater.inflate(R.layout.histroy_record_item, null);
			holder = new NfcRecordHolder(this);
			holder.typeView = (TextView) view.findViewById(R.id.histroy_record_item12);
			holder.tagTypeView = (TextView) view.findViewById(R.id.histroy_record_item22);
			holder.timeView = (TextView) view.findViewById(R.id.histroy_record_item32);
			holder.contentView = (TextView) view.findViewById(R.id.histroy_record_item42);
			
			holder.typeLabel = (TextView) view.findViewById(R.id.histroy_record_item11);
			holder.tagTypeLabel = (TextView) view.findViewById(R.id.histroy_record_item21);
			holder.timeLabel = (TextView) view.findViewById(R.id.histroy_record_item31);
			holder.contentLabel = (TextView) view.findViewById(R.id.histroy_record_item41);
			
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (NfcRecordHolder) view.getTag();
		}
		
		HistoryRecord record = (HistoryRecord) nfcActivity.records.get(position);
		int type = record.getActionType();
		String tagType = record.getTagType();
		// The date field holds epoch milliseconds as text and is rendered as yyyy-MM-dd HH:mm:ss;
		// non-numeric text throws from Long.valueOf.
		long time = Long.valueOf(record.getDate());
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
		String content = record.getContent();
		
		holder.typeLabel.setText(nfcActivity.resources.getString(R.string.histroy_record_item_1));
		// The same four action strings as the barcode list are used for codes 1 to 4, with the
		// fallback for anything else.
		String typeTxt = type == 1 ? "扫描条码" : type == 2 ? "制作条码" : type == 3 ? "读取标签"
				: type == 4 ? "写入标签" : "未知";
		holder.typeView.setText(typeTxt);
		
		// The second row uses the item_3 label and the tag type, where the barcode list uses
		// item_2 and the code type.
		holder.tagTypeLabel.setText(nfcActivity.resources.getString(R.string.histroy_record_item_3));
		holder.tagTypeView.setText(HistroyRecordNFCActivity.displayValue(tagType));
		
		holder.timeLabel.setText(nfcActivity.resources.getString(R.string.histroy_record_item_4));
		holder.timeView.setText(HistroyRecordNFCActivity.displayValue(date));
		
		holder.contentLabel.setText(nfcActivity.resources.getString(R.string.histroy_record_item_5));
		holder.contentView.setText(HistroyRecordNFCActivity.displayValue(content));
		
		return view;
	}
}
