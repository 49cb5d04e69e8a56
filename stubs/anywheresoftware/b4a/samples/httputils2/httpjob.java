// Stand-in for the HttpUtils2 HttpJob class module: one HTTP GET, run by httputils2service, whose
// result comes back to the target module's JobDone sub.
package anywheresoftware.b4a.samples.httputils2;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class httpjob {
	public BA ba;
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	public URL _url = null;
	public byte[] _response = null;

	public String _initialize(BA _ba, String _name, Object _target) {
		ba = _ba;
		_jobname = _name;
		this._target = _target;
		return "";
	}

	/** Starts the download; a link that is no valid URL throws here and nothing starts. */
	public String _download(String _link) throws Exception {
		_url = URI.create(_link).toURL();
		_success = false;
		_errormessage = "";
		_response = null;
		httputils2service._submitjob(this);
		return "";
	}

	/** The downloaded body as UTF-8; a failed job throws its error message. */
	public String _getstring() throws Exception {
		if (!_success)
			throw new Exception(_errormessage);
		return new String(_response, StandardCharsets.UTF_8);
	}

	public String _release() {
		_response = null;
		return "";
	}
}
