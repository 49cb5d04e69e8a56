/*
 * Robolectric tests of InstaDownloader using files under the test application's files and cache
 * folders. Before each test, the process state is reset and a fresh BA is built on the test
 * application. They check that GetFiles walks into subfolders, the types GetFileType returns, that
 * ClearCache removes the cache folder, and the video details read from shadowed metadata. One test
 * also checks the gallery insert, the intent StartApp launches, and the URL span LinkText adds.
 */
package ir.ralmelio.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import ir.ralmelio.whatstatus.AppReset;
import ir.ralmelio.whatstatus.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class InstaDownloaderTest {
	private final InstaDownloader insta = new InstaDownloader();
	private Application app;
	private BA ba;
	private File dir;

	@Before
	public void setUp() throws Exception {
		// The reset runs before the BA is built, so static state left by an earlier test does not
		// carry over.
		AppReset.newProcess();
		app = RuntimeEnvironment.getApplication();
		ba = new BA(app, null, null, "ir.ralmelio.whatstatus", InstaDownloaderTest.class.getName());
		dir = new File(app.getFilesDir(), "statuses");
	}

	/**
	 * Writes a zero-filled file of the given size, creating any missing parent folders.
	 */
	private File write(File parent, String name, int bytes) throws IOException {
		File f = new File(parent, name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), new byte[bytes]);
		return f;
	}

	@Test
	public void getFilesListsNestedFilesWhoseTypesGetFileTypeNames() throws Exception {
		File jpg = write(dir, "a/b.jpg", 1), mp4 = write(dir, "c.mp4", 1);
		List files = new List();
		files.Initialize();
		insta.GetFiles(dir.getPath(), files);
		// Compared as sets because the order of GetFiles' results is not asserted. The nested
		// a/b.jpg shows that subfolders are walked.
		assertEquals(new HashSet<>(Arrays.asList(jpg.getAbsolutePath(), mp4.getAbsolutePath())), new HashSet<>(files.getObject()));
		// A missing folder adds nothing, and the list still holds the two paths from the previous
		// call, so GetFiles appends to the list it is given.
		assertEquals(2, insta.GetFiles(new File(dir, "missing").getPath(), files).getSize());
		assertEquals("video/mp4", InstaDownloader.GetFileType("x.mp4"));
		assertEquals("image/jpeg", InstaDownloader.GetFileType(jpg.getPath()));
		// An unknown extension gives null.
		assertNull(InstaDownloader.GetFileType("x.unknown"));
	}

	@Test
	public void clearCacheRemovesTheCacheFolderWithItsFiles() throws Exception {
		File cache = app.getCacheDir();
		write(cache, "thumbs/a.jpg", 10);
		insta.ClearCache(ba);
		// The cache folder itself is removed, not only emptied.
		assertFalse(cache.exists());
	}

	@Test
	public void getVideoInfoReadsSizeAndDimensions() throws Exception {
		// 3 × 1024 bytes gives SizeKb 3 and SizeMb 3/1024.
		File video = write(dir, "c.mp4", 3 * 1024);
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
		Map details = new Map();
		details.Initialize();
		insta.GetVideoInfo(video.getPath(), details);
		assertEquals(640, details.Get("Width"));
		assertEquals(360, details.Get("Height"));
		assertEquals(3f, details.Get("SizeKb"));
		assertEquals(3f / 1024, details.Get("SizeMb"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void addToGalleryStartAppAndLinkText() throws Exception {
		File jpg = new File(app.getFilesDir(), "a.jpg");
		try (FileOutputStream out = new FileOutputStream(jpg)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		insta.AddToGallery(ba, jpg.getPath(), "status", "saved");
		insta.AddToGallery(ba, "/missing.jpg", "none", "");
		// The call with a missing file inserts nothing, so only one insert is recorded, under the
		// display name "status".
		assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
		assertEquals("status", shadowOf(app.getContentResolver()).getInsertStatements().get(0)
				.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));

		InstaDownloader.StartApp(ba);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(main.class.getName(), started.getComponent().getClassName());
		// The started activity is main, and the intent carries FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		TextView text = new TextView(app);
		text.setText("more at https://example.com");
		insta.LinkText(text);
		// LinkText turned the address inside the text into a URL span.
		assertEquals("https://example.com", text.getUrls()[0].getURL());
	}
}
