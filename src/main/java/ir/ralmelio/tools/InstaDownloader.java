/*
 * Independent helpers for B4A apps. They add links to a TextView's text, read a video's size and
 * dimensions into a caller's Map, relaunch the app, and list files recursively. They also look up
 * a MIME type from a URL's extension, insert an image into the gallery, and empty the cache
 * folder. The List and Map passed in are filled in place and also returned, so callers may use
 * either. There is no shared state between the methods.
 */
package ir.ralmelio.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.util.Linkify;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

@BA.Version(1.0f)
@BA.ShortName("InstaDownloader")
public class InstaDownloader {

	public void LinkText(TextView tv) {
		Linkify.addLinks(tv, Linkify.ALL);
	}

	@SuppressLint("NewApi")
	public Map GetVideoInfo(String fileName, Map details) throws IOException {
		File file = new File(fileName);
		// 1536 bytes gives 1.5 KB.
		float fileSizeKB = file.length() / 1024f;

		// The retriever is released in the finally block even if opening the file or parsing the
		// metadata throws.
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(fileName);

			// The metadata comes back as strings, so width and height are parsed to int before
			// they are stored.
			int videoWidth = Integer.valueOf(retriever
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
			int videoHeight = Integer.valueOf(retriever
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
			details.Put("Width", videoWidth);
			details.Put("Height", videoHeight);
			// Derived from the KB value: 2048 KB gives 2.0.
			details.Put("SizeMb", fileSizeKB / 1024.0f);
			details.Put("SizeKb", fileSizeKB);
		} finally {
			retriever.release();
		}
		return details;
	}

	public static void StartApp(BA ba) {
		PackageManager pm = ba.context.getPackageManager();
		// No launch intent is returned when the package has no launcher activity, and then the
		// method does nothing.
		Intent launch = pm.getLaunchIntentForPackage(BA.packageName);
		if (launch != null) {
			// Starting an activity from a context that is not an Activity needs
			// FLAG_ACTIVITY_NEW_TASK.
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ba.context.startActivity(launch);
		}
	}

	public List GetFiles(String path, List l) {
		File root = new File(path);
		File[] list = root.listFiles();
		// A folder that is missing or cannot be read adds nothing.
		if (list == null)
			return l;

		// Traversal is depth-first. Each subfolder's files are added when that folder is reached,
		// in listFiles order, which is not sorted.
		for (int f = 0; f < list.length; f++) {
			if (list[f].isDirectory()) {
				// The recursive call fills the same list, so its return value is not needed.
				GetFiles(list[f].getAbsolutePath(), l);
			} else {
				l.Add(list[f].getAbsolutePath());
			}
		}
		return l;
	}

	public static String GetFileType(String url) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);

		if (extension != null) {

			MimeTypeMap mime = MimeTypeMap.getSingleton();
			// The result is null when the extension has no known MIME type.
			return mime.getMimeTypeFromExtension(extension);
		}
		return null;
	}

	public void AddToGallery(BA ba, String ImagePath, String ImageName,
			String Description) {
		try {
			// If the image file cannot be found, the error is only logged and the call returns
			// normally.
			MediaStore.Images.Media.insertImage(ba.context
					.getContentResolver(), ImagePath, ImageName, Description);
		} catch (FileNotFoundException e) {
			Log.w("B4A", e.getMessage());
		}
	}

	public void ClearCache(BA ba) {
		try {
			File dir = BA.applicationContext.getCacheDir();
			if (dir != null && dir.isDirectory()) {
				// Besides emptying the cache folder, deleteDir also deletes the folder itself as
				// its last step.
				deleteDir(dir);
			}
		} catch (Exception e) {
			Log.w("B4A", e.getMessage());
		}
	}
	
	@BA.Hide
	private static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				// Deletion stops at the first child that fails, so the remaining entries and this
				// folder stay in place.
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// A folder is deleted only after its children, because File.delete fails on a folder that
		// is not empty. Plain files are deleted directly.
		return dir.delete();
	}

}
