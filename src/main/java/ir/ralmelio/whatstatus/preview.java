/*
 * Shows the file whose path main stored in the static _filepath. activity_create gets the file's
 * MIME type, decides between photo and video, and splits the path into folder and name. It then
 * loads the layout and either plays the video or decodes the image, or shows a toast and finishes
 * if the file is gone. Delete asks for confirmation, removes the file and closes the screen.
 * Repost sends the file as a SEND stream restricted to one package. Message keys are built from
 * the kind, so each one exists in a photo form and a video form.
 */
package ir.ralmelio.whatstatus;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;

import ir.ralmelio.tools.InstaDownloader;

import ralmelio.b4a.MD_PhotoView;
import ralmelio.b4a.MD_VideoView;
import ralmelio.b4a.tools.CustomTools;

/**
 * Shows one saved status (photo or video) and lets the user delete it or repost it to WhatsApp.
 */
@SuppressWarnings("deprecation")
public class preview extends Activity {
	public static preview mostCurrent;
	static boolean isFirst = true;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.preview");
			processBA.loadHtSubs(this.getClass());
		}
		AbsoluteLayout layout = new AbsoluteLayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.preview");
		// Runs before activity_create, which uses main._lang.
		main.initializeProcessGlobals();
		_activity = new ActivityWrapper();
		_activity.Initialize(activityBA, "activity");
		BA.LogInfo("** Activity (preview) Create, isFirst = " + isFirst + " **");
		activityBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		BA.LogInfo("** Activity (preview) Resume **");
		activityBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onPause() {
		super.onPause();
		BA.LogInfo("** Activity (preview) Pause, UserClosed = " + isFinishing() + " **");
		activityBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
	}

	public static Class<?> getObject() {
		return preview.class;
	}

public Common __c = null;
/**
 * Static, so main can set it before this activity exists. Process globals reset it to "".
 */
public static String _filepath = "";
public MD_PhotoView _photoview = null;
public MD_VideoView _videoview = null;
public ButtonWrapper _buttondelete = null;
public ButtonWrapper _buttonrepost = null;
public CustomTools _customtools = null;
public String _filetype = "";
public String _kind = "";
public String _dir = "";
public String _name = "";
public static String  _process_globals() throws Exception{
_filepath = "";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._customtools = new CustomTools();
mostCurrent._filetype = "";
mostCurrent._kind = "";
mostCurrent._dir = "";
mostCurrent._name = "";
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_globals();
mostCurrent._filetype = BA.ObjectToString(InstaDownloader.GetFileType(_filepath));
mostCurrent._kind = "photo";
// Any type not starting with video/ is shown as a photo.
if (mostCurrent._filetype.startsWith("video/")) { 
mostCurrent._kind = "video";};
// For "/s/Statuses/a.mp4", dir becomes "/s/Statuses/" (with the trailing slash) and name becomes
// "a.mp4". A path without a slash gives dir "" and the whole path as name.
mostCurrent._dir = _filepath.substring(0,_filepath.lastIndexOf("/")+1);
mostCurrent._name = _filepath.substring(_filepath.lastIndexOf("/")+1);
// The layout is loaded before the button texts are set and before the existence check, so the
// views exist when they are used.
mostCurrent._activity.LoadLayout("preview",mostCurrent.activityBA);
mostCurrent._buttondelete.setText(BA.ObjectToCharSequence(main._lang._translate("delete")));
mostCurrent._buttonrepost.setText(BA.ObjectToCharSequence(main._lang._translate("repost")));
if (Common.File.Exists(mostCurrent._dir,mostCurrent._name)==false) { 
// The key is built from the kind, for example video_not_found.
_showtoast(mostCurrent._kind+"_not_found");
mostCurrent._activity.Finish();
return "";};
if ((mostCurrent._kind).equals("video")) { 
mostCurrent._photoview.setVisible(false);
// Only the view matching the kind stays visible and gets content.
mostCurrent._videoview.Load(mostCurrent._dir,mostCurrent._name);
mostCurrent._videoview.Play();
 }else {
mostCurrent._videoview.setVisible(false);
mostCurrent._photoview.setImageBitmap(BitmapFactory.decodeFile(_filepath));
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _videoview_prepared(int _duration) throws Exception{
return "";
}
public static String  _showtoast(String _key) throws Exception{
// Translates the key and shows it in the typeface that tools loads.
mostCurrent._customtools.ShowCustomToast(mostCurrent.activityBA,main._lang._translate(_key),tools._loadiransanstypeface(processBA).getObject());
return "";
}
public static String  _buttondelete_click() throws Exception{
// Uses keys such as delete_video_q and delete_video. The file is deleted only on BUTTON_POSITIVE;
// cancel leaves it in place.
int _result = CustomTools.ShowMessageBox(mostCurrent.activityBA,main._lang._translate("delete_"+mostCurrent._kind+"_q"),main._lang._translate("delete_"+mostCurrent._kind),main._lang._translate("yes"),"",main._lang._translate("cancel_button_label"),null,tools._loadiransanstypeface(processBA).getObject(),Common.DipToCurrent(16),false);
if (_result==DialogInterface.BUTTON_POSITIVE) { 
Common.File.Delete(mostCurrent._dir,mostCurrent._name);
mostCurrent._activity.Finish();};
return "";
}
public static String  _buttonrepost_click() throws Exception{
IntentWrapper _share = new IntentWrapper();
_share.Initialize("android.intent.action.SEND","");
// The stream is labelled with the MIME type found in activity_create.
_share.SetType(mostCurrent._filetype);
_share.PutExtra("android.intent.extra.STREAM",(Object)(Uri.fromFile(new java.io.File(_filepath))));
_share.SetPackage("com.whatsapp");
// Counts the activities that can handle this package-restricted intent. With none, a toast such as
// noapp_share_photo is shown and nothing is started.
if (mostCurrent.getPackageManager().queryIntentActivities(_share.getObject(),0).size()==0) { 
_showtoast("noapp_share_"+mostCurrent._kind);
return "";};
Common.StartActivity(mostCurrent.activityBA,(Object)(_share.getObject()));
return "";
}
}
