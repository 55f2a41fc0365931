// Stand-in for the B4A runtime (not the real runtime): a drop-down list raising
// ItemClick(position, value) when the user picks another item.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

import java.util.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<Object> adapter;
	private int shown = -1;

	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		adapter = new ArrayAdapter<Object>(view.getContext(), android.R.layout.simple_spinner_item);
		view.setAdapter(adapter);
		final String e = this.eventName;
		view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				if (position == shown)
					return;
				shown = position;
				ba.raiseEvent(view, e + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void AddAll(List<Object> items) {
		adapter.addAll(items);
		shown = view.getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		shown = index;
		view.setSelection(index);
	}

	public void setPrompt(String prompt) {
		view.setPrompt(prompt);
	}
}
