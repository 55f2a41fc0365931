package welnonor.com.flybye6bfree;

import static org.junit.Assert.*;

import android.content.DialogInterface;

import org.junit.Test;

public class MainTest extends AppTest {
	@Test
	public void firstStartShowsMenu() throws Exception {
		answer(DialogInterface.BUTTON_POSITIVE);
		answer(DialogInterface.BUTTON_POSITIVE);
		main m = launch(main.class, null);
		System.out.println(lastDialogText());
		assertEquals(12, main.mostCurrent._menulist.getObject().getAdapter().getCount());
	}
}
