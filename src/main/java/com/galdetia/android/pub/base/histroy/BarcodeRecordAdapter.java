/*
 * Binds the owning activity's records list to rows of the histroy_record_item layout for the
 * barcode history list. Each row shows four label and value pairs: action type, code type,
 * formatted time and content. Values other than the action type pass through the activity's
 * displayValue. The adapter keeps no list of its own and reads barcodeActivity.records on every
 * call, so the activity must replace that list and call notifyDataSetChanged for the rows to
 * change. Row widgets are cached in a BarcodeRecordHolder stored as the row view's tag.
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

final class BarcodeRecordAdapter extends BaseAdapter {
	final HistroyRecordBarcodeActivity barcodeActivity;

	BarcodeRecordAdapter(HistroyRecordBarcodeActivity activity) {
		barcodeActivity = activity;
	}

	@Override
	public final int getCount() {
		return barcodeActivity.records.size();
	}

	@Override
	public final Object getItem(int position) {
		return barcodeActivity.records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id does not stay with its record when the list
		// changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BarcodeRecordHolder holder;
		View view;
		// Only a freshly inflated row looks up its eight TextViews; recycled rows take the holder
		// back from their tag, which is why setTag must happen in this branch.
		if (convertView == null) {
			view = barcodeActivity.inflater.inflate(R.layout.histroy_record_item, null);
			holder = new BarcodeRecordHolder(this);
			holder.typeView = (TextView) view.findViewById(R.id.histroy_record_item12);
			holder.codeTypeView = (TextView) view.findViewById(R.id.histroy_record_item22);
			holder.timeView = (TextView) view.findViewById(R.id.histroy_record_item32);
			holder.contentView = (TextView) view.findViewById(R.id.histroy_record_item42);
			
			holder.typeLabel = (TextView) view.findViewById(R.id.histroy_record_item11);
			holder.codeTypeLabel = (TextView) view.findViewById(R.id.histroy_record_item21);
			holder.timeLabel = (TextView) view.findViewById(R.id.histroy_record_item31);
			holder.contentLabel = (TextView) view.findViewById(R.id.histroy_record_item41);
			
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BarcodeRecordHolder) view.getTag();
		}
		
		HistoryRecord record = (HistoryRecord) barcodeActivity.records.get(position);
		int type = record.getActionType();
		String codeType = record.getCodeType();
		// The stored date is a string of epoch milliseconds; a non-numeric value makes
		// Long.valueOf throw a NumberFormatException out of getView.
		long time = Long.valueOf(record.getDate());
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
		String content = record.getContent();
		
		// Labels are set again on every bind, not only at inflation, so every row shows the same
		// label text.
		holder.typeLabel.setText(barcodeActivity.resources.getString(R.string.histroy_record_item_1));
		// Action codes 1 to 4 map to fixed display strings; any other code, including 0, falls
		// back to the last string.
		String typeTxt = type == 1 ? "扫描条码" : type == 2 ? "制作条码" : type == 3 ? "读取标签"
				: type == 4 ? "写入标签" : "未知";
		holder.typeView.setText(typeTxt);
		
		holder.codeTypeLabel.setText(barcodeActivity.resources.getString(R.string.histroy_record_item_2));
		holder.codeTypeView.setText(HistroyRecordBarcodeActivity.displayValue(codeType));
		
		holder.timeLabel.setText(barcodeActivity.resources.getString(R.string.histroy_record_item_4));
		holder.timeView.setText(HistroyRecordBarcodeActivity.displayValue(date));
		
		holder.contentLabel.setText(barcodeActivity.resources.getString(R.string.histroy_record_item_5));
		holder.contentView.setText(HistroyRecordBarcodeActivity.displayValue(content));
		
		return view;
	}
}
