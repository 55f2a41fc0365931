// Stand-in for the B4A runtime's view wrappers (not the real runtime): a wrapped Android view whose
// events are raised as <eventName>_<event> subs.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;
	protected BA ba;
	protected String eventName;

	public T getObject() {
		return view;
	}

	@SuppressWarnings("unchecked")
	public void setObject(Object view) {
		this.view = (T) view;
	}

	/** Binds the view's events to the subs named after eventName; subclasses add theirs. */
	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		// Only the click event is bound in this stub; the B4A runtime's view wrapper also binds a
		// long click when an <eventName>_longclick sub exists, and here such a sub gets no
		// listener.
		if (ba.subExists(this.eventName + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, ViewWrapper.this.eventName + "_click");
				}
			});
		}
	}

	public void RemoveView() {
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
	}

	protected ViewGroup.LayoutParams params() {
		if (view.getLayoutParams() == null)
			view.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
		return view.getLayoutParams();
	}

	public int getLeft() {
		return params() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) params()).x : view.getLeft();
	}

	public int getWidth() {
		return params().width;
	}

	public int getHeight() {
		return params().height;
	}

	public void setLeft(int left) {
		if (params() instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) params()).x = left;
		view.requestLayout();
	}

	public void setTop(int top) {
		if (params() instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) params()).y = top;
		view.requestLayout();
	}

	public void setWidth(int width) {
		params().width = width;
		view.requestLayout();
	}

	public void setHeight(int height) {
		params().height = height;
		view.requestLayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public void Invalidate() {
		view.invalidate();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof ViewWrapper)
			return view == ((ViewWrapper<?>) o).view;
		return view == o;
	}

	@Override
	public int hashCode() {
		return view == null ? 0 : view.hashCode();
	}
}
