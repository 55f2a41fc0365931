// Stand-in for the B4A runtime (not the real runtime): check boxes and radio buttons raising
// CheckedChange(checked). Radio buttons with the same parent are one group.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		final String e = this.eventName;
		view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton b, boolean checked) {
				if (checked && b instanceof RadioButton && b.getParent() instanceof ViewGroup) {
					ViewGroup g = (ViewGroup) b.getParent();
					for (int i = 0; i < g.getChildCount(); i++)
						if (g.getChildAt(i) != b && g.getChildAt(i) instanceof RadioButton)
							((RadioButton) g.getChildAt(i)).setChecked(false);
				}
				ba.raiseEvent(b, e + "_checkedchange", checked);
			}
		});
	}

	public void setChecked(boolean checked) {
		view.setChecked(checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
	}
}
