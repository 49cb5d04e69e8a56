/*
 * Draws the settings screen through _loadscreen. That sub clears the activity and reloads the
 * layout in the direction that matches the saved Language. It then refills every label from
 * main._lang and the saved preferences in main._prefs, which the rest of the process also uses.
 * The language and folder handlers call _loadscreen again, so changes show at once. The auto save
 * switch stores AutoDownload and starts or stops checkstatuses. The cache row clears the
 * downloader's cache after confirmation, and the about row shows translated text styled by
 * _styletext.
 */
package ir.ralmelio.whatstatus;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import ir.ralmelio.tools.InstaDownloader;

import ralmelio.b4a.rmswitch.MD_RMSwitch;
import ralmelio.b4a.tools.CustomTools;

/**
 * The settings screen: auto save switch, save folder, cache, language, about and version rows.
 */
@SuppressWarnings("deprecation")
public class settings extends Activity {
	public static settings mostCurrent;
	static boolean isFirst = true;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.settings");
			processBA.loadHtSubs(this.getClass());
		}
		AbsoluteLayout layout = new AbsoluteLayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.settings");
		// Runs before activity_create, because _loadscreen reads main._prefs and main._lang.
		main.initializeProcessGlobals();
		_activity = new ActivityWrapper();
		_activity.Initialize(activityBA, "activity");
		BA.LogInfo("** Activity (settings) Create, isFirst = " + isFirst + " **");
		activityBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		BA.LogInfo("** Activity (settings) Resume **");
		activityBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onPause() {
		super.onPause();
		BA.LogInfo("** Activity (settings) Pause, UserClosed = " + isFinishing() + " **");
		activityBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
	}

	public static Class<?> getObject() {
		return settings.class;
	}

public Common __c = null;
/**
 * A single instance per process, created in process globals. It is used only for ClearCache.
 */
public static InstaDownloader _downloader = null;
public PanelWrapper _toolbar = null;
public LabelWrapper _title = null;
public ButtonWrapper _btnback = null;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _btnautosave = null;
public LabelWrapper _labelautosave = null;
public MD_RMSwitch _switchautosave = null;
public PanelWrapper _btndirectory = null;
public LabelWrapper _labeldirectory = null;
public PanelWrapper _btncache = null;
public LabelWrapper _labelcache = null;
public PanelWrapper _btnlanguage = null;
public LabelWrapper _labellanguage = null;
public PanelWrapper _btnabout = null;
public LabelWrapper _labelabout = null;
public LabelWrapper _labelversion = null;
public static String  _process_globals() throws Exception{
_downloader = new InstaDownloader();
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_globals();
_loadscreen();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _loadscreen() throws Exception{
String _direction = "ltr";
// Only fa_IR picks the rtl layouts. Both the outer and the inner layout use the same suffix.
if ((main._prefs.getsecurString("Language","en_US")).equals("fa_IR")) { 
_direction = "rtl";};
// Removes the old views first, so a reload does not stack a second copy of the layout over the
// first.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("settings_"+_direction,mostCurrent.activityBA);
// The rows are laid out by fractions of the inner panel's size, so it is sized before loading.
mostCurrent._scrollview1.getPanel().setWidth(mostCurrent._activity.getWidth());
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._scrollview1.getHeight());
mostCurrent._scrollview1.getPanel().LoadLayout("isettings_"+_direction,mostCurrent.activityBA);
mostCurrent._title.setText(BA.ObjectToCharSequence(main._lang._translate("settings")));
mostCurrent._labelautosave.setText(BA.ObjectToCharSequence(main._lang._translate("auto_save")+"\n"+main._lang._translate("auto_save_desp")));
// The third line shows the saved SavePath, or the default root/Statuses if none is saved.
mostCurrent._labeldirectory.setText(BA.ObjectToCharSequence(main._lang._translate("save_directory")+"\n"+main._lang._translate("save_directory_desp")+"\n"+main._prefs.getsecurString("SavePath",Common.File.getDirRootExternal()+"/Statuses")));
mostCurrent._labelcache.setText(BA.ObjectToCharSequence(main._lang._translate("clear_cache")+"\n"+main._lang._translate("clear_cache_desp")));
mostCurrent._labellanguage.setText(BA.ObjectToCharSequence(main._lang._translate("language")));
mostCurrent._labelabout.setText(BA.ObjectToCharSequence(main._lang._translate("about_us")));
mostCurrent._labelversion.setText(BA.ObjectToCharSequence(main._lang._translate("version")+" "+Common.Application.getVersionName()));
mostCurrent._switchautosave.setChecked(main._prefs.getsecurBoolean("AutoDownload",false));
return "";
}
public static String  _switchautosave_checkedchange(boolean _checked) throws Exception{
// The choice is stored, and the checkstatuses service is started or stopped to match it.
main._prefs.putsecurBoolean("AutoDownload",_checked);
if (_checked) { 
Common.StartService(processBA,(Object)(checkstatuses.getObject()));
 }else {
Common.StopService(processBA,(Object)(checkstatuses.getObject()));
 };
return "";
}
public static String  _btncache_click() throws Exception{
int _result = CustomTools.ShowMessageBox(mostCurrent.activityBA,BA.ObjectToCharSequence(main._lang._translate("clear_cache_q")),BA.ObjectToCharSequence(main._lang._translate("clear_cache")),main._lang._translate("yes"),"",main._lang._translate("cancel_button_label"),null,tools._loadiransanstypeface(processBA).getObject(),Common.DipToCurrent(16),false);
// The cache is cleared only if the user confirms; cancel does nothing.
if (_result==DialogInterface.BUTTON_POSITIVE) { 
_downloader.ClearCache(processBA);};
return "";
}
public static String  _btndirectory_click() throws Exception{
// Lists only the entries directly under the external root and keeps those that are directories.
List _files = Common.File.ListFiles(Common.File.getDirRootExternal());
List _folders = new List();
_folders.Initialize();
for (int _i = 0; _i <= _files.getSize()-1; _i++) {
if (Common.File.IsDirectory(Common.File.getDirRootExternal(),BA.ObjectToString(_files.Get(_i)))) { 
_folders.Add(_files.Get(_i));};
}
// The folder list is passed as the popup's tag, so _directory_popupitemclick receives it back and
// can map the index to a name.
CustomTools.ShowPopupMenu(mostCurrent.activityBA,"directory",_folders,BA.ObjectToCharSequence(main._lang._translate("save_directory")),BA.ObjectToCharSequence(main._lang._translate("cancel_button_label")),(Object)(_folders.getObject()),tools._loadiransanstypeface(processBA).getObject(),Common.DipToCurrent(16),false);
return "";
}
public static String  _directory_popupitemclick(int _index,Object _value) throws Exception{
List _folders = (List) AbsObjectWrapper.ConvertToWrapper(new List(), _value);
// For example, index 1 in [DCIM, Download] stores root + "/Download".
main._prefs.putsecurString("SavePath",Common.File.getDirRootExternal()+"/"+BA.ObjectToString(_folders.Get(_index)));
_loadscreen();
return "";
}
public static String  _btnlanguage_click() throws Exception{
String _language = "fa_IR";
// Toggles the language: fa_IR becomes en_US, and any other value becomes fa_IR.
if ((main._prefs.getsecurString("Language","en_US")).equals("fa_IR")) { 
_language = "en_US";};
main._prefs.putsecurString("Language",_language);
// Re-initialises the shared multilang, so other modules also translate in the new language from
// now on.
main._lang._initialize(processBA,_language);
_loadscreen();
return "";
}
public static String  _btnabout_click() throws Exception{
String _about = main._lang._translate("about_text_designer")+"\n\n"+main._lang._translate("about_text_channel")+"\n\n"+main._lang._translate("about_channel")+"\n"+main._lang._translate("about_site")+"\n"+main._lang._translate("about_instagram");
CustomTools.ShowMessageBox3(mostCurrent.activityBA,_styletext(_about),BA.ObjectToCharSequence(main._lang._translate("about_us")),main._lang._translate("ok"),"","",null,tools._loadiransanstypeface(processBA).getObject(),Common.DipToCurrent(16),false);
return "";
}
// Text between a pair of {SMALL} markers is shown small and between {RED} markers red; the markers are removed.
public static CharSequence  _styletext(String _text) throws Exception{
// Example: "a{RED}b{RED}c". The first marker at index 1 is deleted, leaving "ab{RED}c". The end
// marker is found at 2 and deleted, leaving "abc". Red is then applied over [1,2), which is "b".
// SMALL pairs are handled first and text is shown at 0.8 size. The builder moves existing spans
// when later marker deletions shift the text. Each search continues from the end of the previous
// pair.
SpannableStringBuilder _sb = new SpannableStringBuilder(_text);
for (String _marker : new String[] {"{SMALL}","{RED}"}) {
int _start = _sb.toString().indexOf(_marker);
while (_start>-1) {
_sb.delete(_start,_start+_marker.length());
int _end = _sb.toString().indexOf(_marker,_start);
_sb.delete(_end,_end+_marker.length());
_sb.setSpan(_marker.equals("{RED}") ? new ForegroundColorSpan(Color.RED) : new RelativeSizeSpan(0.8f),_start,_end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
_start = _sb.toString().indexOf(_marker,_end);
}
}
return _sb;
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
