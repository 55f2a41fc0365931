// Stand-in for the B4A runtime (not the real runtime): an edit text raising TextChanged(old, new),
// FocusChanged(hasFocus) and EnterPressed.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		final String e = this.eventName;
		view.addTextChangedListener(new TextWatcher() {
			private String old;

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(view, e + "_textchanged", old, s.toString());
			}
		});
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				ba.raiseEvent(v, e + "_focuschanged", hasFocus);
			}
		});
		view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				ba.raiseEvent(v, e + "_enterpressed");
				return false;
			}
		});
	}

	public void setInputType(int type) {
		view.setInputType(type);
	}

	public void SelectAll() {
		view.selectAll();
	}

	public void RequestFocus() {
		view.requestFocus();
	}
}
