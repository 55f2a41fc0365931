// Stand-in for the B4A runtime (not the real runtime): the designer scripts' helper.
package anywheresoftware.b4a.keywords;

public class LayoutBuilder {
	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
}
