/*
 * Feeds a ListView with rows built from the card_item layout, one for each map in the trace list,
 * and reuses recycled rows.
 */
package com.galdetia.android.pub.nfc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdetia.android.pub.R;

import java.util.List;
import java.util.Map;

/**
 * One row per transaction record of a transit card: its time, type and amount, as CardInfoParser
 * puts them in each trace map.
 */
@SuppressWarnings("rawtypes")
public final class CardItemAdapter extends BaseAdapter {

	private final Context context;
	private final List traces;

	public CardItemAdapter(Context context, List traces) {
		this.context = context;
		this.traces = traces;
	}

	@Override
	public final int getCount() {
		// A card without records has no list.
		return traces == null ? 0 : traces.size();
	}

	@Override
	public final Object getItem(int position) {
		return traces.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// A recycled row is reused as it is, and every field is set again below, so no text
			// from an earlier record is left in it.
			view = LayoutInflater.from(context).inflate(R.layout.card_item, parent, false);
		}
		// Each trace holds String values. The amount is shown with 元 after it, so 12.34 gives
		// 12.34元.
		Map trace = (Map) traces.get(position);
		((TextView) view.findViewById(R.id.card_item_time)).setText((String) trace.get("time"));
		((TextView) view.findViewById(R.id.card_item_type)).setText((String) trace.get("type"));
		((TextView) view.findViewById(R.id.card_item_amount)).setText(trace.get("amount") + "元");
		return view;
	}
}
