// Stand-in for the B4A runtime (not the real runtime): a vertical scroll view holding one panel.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public PanelWrapper getPanel() {
		if (view.getChildCount() == 0)
			view.addView(new BALayout(view.getContext()), new FrameLayout.LayoutParams(getWidth(), getHeight()));
		PanelWrapper p = new PanelWrapper();
		p.setObject(view.getChildAt(0));
		return p;
	}
}
