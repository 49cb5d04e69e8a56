/*
 * Lays main out at 360 by 640 dp in portrait, xxhdpi, with native graphics. It draws the window
 * into a bitmap and writes it under target/screens. It then checks title, toolbar and menu
 * placement for English and Persian. start writes the language preference before building main, so
 * the first layout already uses it.
 */
package ir.ralmelio.whatstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start: lays main out at a phone's size and writes target/screens/main_LANG.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class StartScreenTest {
	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
	}

	private View start(String language) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("RalmeLio", Context.MODE_PRIVATE)
				.edit().putString("Language", language).commit();
		View root = Robolectric.buildActivity(main.class).setup().get().getWindow().getDecorView();
		// Width and height come from the decor view after setup has laid it out.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/main_" + language + ".png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return root;
	}

	@Test
	public void englishTitleWithMenuAtTheRight() throws Exception {
		start("en_US");
		assertEquals("WhatsApp Status Saver", main.mostCurrent._title.getText());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Statuses").isDirectory());
		// Main's start also creates the Statuses folder and starts checkversion.
		Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(checkversion.class.getName(), started.getComponent().getClassName());
		float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
		// 56 dp at the xxhdpi density of 3 is 168 pixels, allowed to be off by one.
		assertEquals(56 * density, main.mostCurrent._toolbar.getHeight(), 1);
		// The menu's left edge is 86 percent of the activity width, truncated: at 1080 pixels that
		// is 928.
		assertEquals((int) (0.86 * main.mostCurrent._activity.getWidth()), main.mostCurrent._menu.getLeft());
	}

	@Test
	public void persianTitleWithMenuAtTheLeft() throws Exception {
		start("fa_IR");
		assertEquals("ذخیره وضعیت واتس اپ", main.mostCurrent._title.getText());
		// Persian mirrors the toolbar, so the menu sits at the left edge.
		assertEquals(0, main.mostCurrent._menu.getLeft());
	}
}
