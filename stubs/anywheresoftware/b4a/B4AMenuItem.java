// Stand-in for the B4A runtime (not the real runtime): an options menu item.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public String eventName;
	public Drawable drawable;
	public boolean addToBar;
}
