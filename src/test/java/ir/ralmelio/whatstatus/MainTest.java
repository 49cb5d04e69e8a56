package ir.ralmelio.whatstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
	}

	@Test
	public void startShowsTranslatedTitleAndStartsVersionCheck() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		assertEquals("WhatsApp Status Saver", main.mostCurrent._title.getText());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Statuses").isDirectory());
		Intent started = Shadows.shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(checkversion.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void persianLanguageLoadsMirroredLayout() {
		RuntimeEnvironment.getApplication().getSharedPreferences("RalmeLio", Context.MODE_PRIVATE)
				.edit().putString("Language", "fa_IR").commit();
		Robolectric.buildActivity(main.class).setup();
		assertEquals("ذخیره وضعیت واتس اپ", main.mostCurrent._title.getText());
		assertEquals(0, main.mostCurrent._menu.getLeft());
	}
}
