package welnonor.com.flybye6bfree;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;

public class SecondMainTest extends AppTest {
	@Test
	public void listsTheSubMenuOfItsTitleAndOpensTheScreen() throws Exception {
		settings("mainTitle", "Wind");
		secondmain s = launch(secondmain.class, null);
		ListView list = (ListView) view(s, "listview1");
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Wind", text(s, "titlelabel"));
		list.performItemClick(null, 1, 1);
		Activity next = follow(s);
		assertTrue(next instanceof flybye6binput);
		assertEquals("Wind Component", statemanager._getsetting(null, "secondTitle"));
	}
}
