// Stand-in for the B4A runtime (not the real runtime): a panel, and the loading of designer
// layouts: res/layout/<name lower-case>.xml is inflated into the panel, each view with an
// android:tag is bound to the activity's field _<tag> and the designer script then runs.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;
import java.util.HashMap;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		loadLayout(view, layoutFile, ba);
	}

	public void AddView(View v, int left, int top, int width, int height) {
		view.addView(v, new BALayout.LayoutParams(left, top, width, height));
	}

	static void loadLayout(ViewGroup parent, String layoutFile, BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		String pkg = ba.context.getPackageName();
		// The B4A runtime loads designer layouts from .bal files packaged as assets; this stub
		// looks the name up as an Android layout resource instead, so a layout that exists only as
		// a .bal file ends in the RuntimeException below.
		int id = ba.context.getResources().getIdentifier(name, "layout", pkg);
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutFile);
		int before = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(id, parent, true);
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		for (int i = before; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + name, true, ba.activity.getClass().getClassLoader());
		} catch (ClassNotFoundException e) {
			return;
		}
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		script.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, lp.width, lp.height, BALayout.getDeviceScale());
	}

	private static void bind(View v, BA ba, HashMap<String, ViewWrapper<?>> views) throws Exception {
		if (v.getTag() instanceof String) {
			String tag = (String) v.getTag();
			ViewWrapper<?> w;
			Field f = null;
			try {
				f = ba.activity.getClass().getField("_" + tag.toLowerCase(BA.cul));
			} catch (NoSuchFieldException e) {
			}
			w = f != null && ViewWrapper.class.isAssignableFrom(f.getType()) ? (ViewWrapper<?>) f.getType().newInstance() : new ViewWrapper<View>();
			w.setObject(v);
			w.innerInitialize(ba, tag);
			if (f != null && f.getType().isInstance(w))
				f.set(ba.activity, w);
			views.put(tag.toLowerCase(BA.cul), w);
		}
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(g.getChildAt(i), ba, views);
		}
	}
}
