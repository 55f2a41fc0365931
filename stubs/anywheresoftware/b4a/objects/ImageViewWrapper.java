// Stand-in for the B4A runtime (not the real runtime): an image view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void setBitmap(Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}
