// Stand-in for the B4A runtime (not the real runtime): bitmaps loaded from files or assets.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = Common.File.open(dir, fileName);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}
