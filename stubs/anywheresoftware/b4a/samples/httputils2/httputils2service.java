// Stand-in for the HttpUtils2 service module: runs each job's HTTP GET on a background thread
// with java.net.HttpURLConnection (so http.proxyHost / http.proxyPort apply), then calls the
// job's target JobDone sub on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.keywords.Common;

public class httputils2service {
	private static final ExecutorService _executor = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "httputils2");
		t.setDaemon(true);
		return t;
	});

	public static String _submitjob(final httpjob _job) {
		_executor.execute(() -> {
			_get(_job);
			Common.CallSubDelayed2(_job.ba, _job._target, "JobDone", _job);
		});
		return "";
	}

	/** Sets _success on a 2xx answer with its body in _response, else _errormessage. */
	private static void _get(httpjob _job) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) _job._url.openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			int code = connection.getResponseCode();
			if (code / 100 != 2) {
				_job._errormessage = code + " " + connection.getResponseMessage();
				return;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;)
					body.write(buffer, 0, n);
			}
			_job._response = body.toByteArray();
			_job._success = true;
		} catch (Exception e) {
			_job._errormessage = e.toString();
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
