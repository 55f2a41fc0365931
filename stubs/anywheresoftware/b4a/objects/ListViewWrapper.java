// Stand-in for the B4A runtime (not the real runtime): a list of two-line rows with a bitmap,
// raising ItemClick(position, value) where value is the row's first line. Each ListView keeps
// its own rows in its adapter, so a list made by a later Initialize leaves the earlier one alone.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final TwoLinesAndBitmapLayout twoLines = new TwoLinesAndBitmapLayout();

	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		int itemHeight = 60;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public void Initialize(BA ba, String eventName) {
		setObject(new ListView(ba.context));
		innerInitialize(ba, eventName);
	}

	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		twoLines.Label.setObject(new TextView(ba.context));
		twoLines.SecondLabel.setObject(new TextView(ba.context));
		view.setAdapter(new Adapter());
		final String e = this.eventName;
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				ba.raiseEvent(parent, e + "_itemclick", position, parent.getAdapter().getItem(position));
			}
		});
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLines;
	}

	public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
		Adapter adapter = (Adapter) view.getAdapter();
		adapter.rows.add(new Object[] {text1, text2, bitmap});
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		Adapter adapter = (Adapter) view.getAdapter();
		adapter.rows.clear();
		adapter.notifyDataSetChanged();
	}

	public void setScrollingBackgroundColor(int color) {
		view.setCacheColorHint(color);
	}

	public void SetSelection(int position) {
		view.setSelection(position);
	}

	@Override
	public void Invalidate() {
		((BaseAdapter) view.getAdapter()).notifyDataSetChanged();
	}

	private class Adapter extends BaseAdapter {
		final ArrayList<Object[]> rows = new ArrayList<Object[]>();

		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position)[0];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			int h = twoLines.itemHeight;
			BALayout row = new BALayout(parent.getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
			ImageView icon = new ImageView(parent.getContext());
			icon.setImageBitmap((Bitmap) rows.get(position)[2]);
			row.addView(icon, new BALayout.LayoutParams(0, 0, h, h));
			row.addView(line(twoLines.Label.getObject(), (String) rows.get(position)[0]), new BALayout.LayoutParams(h, 0, parent.getWidth() - h, h * 2 / 3));
			row.addView(line(twoLines.SecondLabel.getObject(), (String) rows.get(position)[1]), new BALayout.LayoutParams(h, h * 2 / 3, parent.getWidth() - h, h / 3));
			return row;
		}

		private TextView line(TextView template, String text) {
			TextView t = new TextView(template.getContext());
			t.setText(text);
			t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			t.setTextColor(template.getTextColors());
			t.setTypeface(template.getTypeface());
			return t;
		}
	}
}
