package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the B4A runtime's File keyword: files named by a folder and a file name.
 */
public class File {
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	/** A marker for files read from the app's assets. */
	public static String getDirAssets() {
		// B4A's File methods read this folder from the app's assets, but the methods here treat it
		// as an ordinary path, so assets can't be read through them.
		return "AssetsDir";
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean IsDirectory(String dir, String fileName) {
		return new java.io.File(dir, fileName).isDirectory();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static String MakeDir(String parent, String dir) {
		java.io.File f = new java.io.File(parent, dir);
		f.mkdirs();
		return f.toString();
	}

	/** The names of the files and folders in dir; a missing folder throws. */
	public static List ListFiles(String dir) throws IOException {
		String[] names = new java.io.File(dir).list();
		if (names == null)
			throw new IOException(dir + " is not a folder.");
		List list = new List();
		list.Initialize();
		for (String name : names)
			list.Add(name);
		return list;
	}

	/** An empty dir1 means that file1 is a full path. */
	public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
		try (InputStream in = new FileInputStream(new java.io.File(dir1, file1));
				OutputStream out = new FileOutputStream(new java.io.File(dir2, file2))) {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) > 0)
				out.write(buffer, 0, count);
		}
	}

	/** One item a line. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				new FileInputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null)
				list.Add(line);
		}
		return list;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
			for (int i = 0; i < list.getSize(); i++)
				writer.write(String.valueOf(list.Get(i)) + "\n");
		}
	}
}
