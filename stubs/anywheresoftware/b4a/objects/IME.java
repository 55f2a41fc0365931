// Stand-in for the B4A runtime (not the real runtime): the soft keyboard, through Android's
// InputMethodManager.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	public void Initialize(String eventName) {
	}

	public void HideKeyboard(BA ba) {
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (ba.activity != null && ba.activity.getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(ba.activity.getCurrentFocus().getWindowToken(), 0);
	}
}
