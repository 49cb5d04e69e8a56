/*
 * Connects the launcher activity's Android lifecycle to the runtime's event subs. onCreate builds
 * the process BA once and a BA for this instance, runs every module's process globals, and then
 * raises activity_create. That sub creates the default save folder and the contacts file, loads a
 * layout whose direction depends on the saved Language, and starts checkversion. Resume fills the
 * list with the files in SavePath, and clicking a file hands its path to preview through the
 * static preview._filepath. The menu opens settings or a dial pad dialog, which turns the typed
 * number into a saved contact and a chat intent.
 */
package ir.ralmelio.whatstatus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import ralmelio.b4a.tabstrip.MD_TabStrip;
import ralmelio.b4a.tools.CustomTools;
import ralmelio.b4a.tools.popup.MenuItemWrapper;
import ralmelio.b4a.tools.popup.PopupMenuWrapper;

import sharedpref.Prefclass;

/**
 * The launcher activity: runs the process globals once, shows the saved statuses and starts the
 * version check.
 */
@SuppressWarnings("deprecation")
public class main extends Activity {
	/**
	 * Holds the instance most recently created or resumed. All the static subs reach the views
	 * through it, so they act on whichever instance last passed onCreate or onResume.
	 */
	public static main mostCurrent;
	/**
	 * Passed as the FirstTime argument of activity_create. It is true only for the first create in
	 * this process and is cleared after the event.
	 */
	static boolean isFirst = true;
	/**
	 * Makes initializeProcessGlobals run the modules' _process_globals once per process, even when
	 * several activities and services call it.
	 */
	private static boolean processGlobalsRun = false;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			// This BA has no view and no parent and is shared by every instance in the process.
			// loadHtSubs indexes this class's methods so that raiseEvent can find subs such as
			// _activity_create by name.
			processBA = new BA(this.getApplicationContext(), null, null, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.main");
			processBA.loadHtSubs(this.getClass());
		}
		AbsoluteLayout layout = new AbsoluteLayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.main");
		// Must run before activity_create is raised, because _activity_create reads _prefs and
		// _lang.
		initializeProcessGlobals();
		_activity = new ActivityWrapper();
		_activity.Initialize(activityBA, "activity");
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		activityBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the sub sees true on the first create.
		isFirst = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		BA.LogInfo("** Activity (main) Resume **");
		activityBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onPause() {
		super.onPause();
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
		// isFinishing is passed as UserClosed, telling the sub whether the activity is being
		// closed rather than only paused.
		activityBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
	}

	public static Class<?> getObject() {
		return main.class;
	}

	/** Runs every module's process globals once a process; a service started alone calls it too. */
	public static void initializeProcessGlobals() {
		if (processBA == null) {
			// A service started without this activity gets here with processBA still null, so the
			// BA is built from the application context.
			processBA = new BA(BA.applicationContext, null, null, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.main");
			processBA.loadHtSubs(main.class);
		}
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				// main runs first, so _prefs and _lang exist before the other modules' globals
				// run. The checked Exception is rethrown unchecked.
				main._process_globals();
				tools._process_globals();
				checkstatuses._process_globals();
				checkversion._process_globals();
				stopstatuses._process_globals();
				settings._process_globals();
				preview._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public Common __c = null;
public static multilang _lang = null;
public static Prefclass _prefs = null;
public PanelWrapper _toolbar = null;
public LabelWrapper _title = null;
public ButtonWrapper _menu = null;
public MD_TabStrip _tabstrip = null;
public ListViewWrapper _listfiles = null;
public PopupMenuWrapper _popup = null;
public CustomTools _customtools = null;
public PanelWrapper _dialpad = null;
public EditTextWrapper _edittext1 = null;
public ButtonWrapper _btnstartchat = null;
public static String  _process_globals() throws Exception{
_prefs = new Prefclass();
// The store name matches the one stopstatuses uses, so both modules read and write the same
// preferences.
_prefs.initialize(processBA,"RalmeLio");
_lang = new multilang();
// Initialised here, not in Activity_Create, so that a service started alone can translate.
_lang._initialize(processBA,_prefs.getsecurString("Language","en_US"));
return "";
}
public static String  _globals() throws Exception{
// Recreated on each activity_create. The other view fields are not created here.
mostCurrent._listfiles = new ListViewWrapper();
mostCurrent._popup = new PopupMenuWrapper();
mostCurrent._customtools = new CustomTools();
mostCurrent._dialpad = new PanelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_globals();
// Creates the same root/Statuses folder that _activity_resume uses as the default SavePath.
if (Common.File.Exists(Common.File.getDirRootExternal(),"Statuses")==false) { 
Common.File.MakeDir(Common.File.getDirRootExternal(),"Statuses");};
if (Common.File.Exists(Common.File.getDirInternal(),"Contacts.txt")==false) { 
// Writes an empty list, so Contacts.txt exists before any contact is added.
List _empty = new List();
_empty.Initialize();
Common.File.WriteList(Common.File.getDirInternal(),"Contacts.txt",_empty);};
// Only fa_IR selects the right-to-left layout. Any other value, including the default en_US,
// selects left-to-right.
if ((_prefs.getsecurString("Language","en_US")).equals("fa_IR")) { 
mostCurrent._activity.LoadLayout("main_rtl",mostCurrent.activityBA);
 }else {
mostCurrent._activity.LoadLayout("main_ltr",mostCurrent.activityBA);
 };
mostCurrent._title.setText(BA.ObjectToCharSequence(_lang._translate("AppName")));
mostCurrent._listfiles.Initialize(mostCurrent.activityBA,"listfiles");
mostCurrent._tabstrip.LoadView((Object)(mostCurrent._listfiles.getObject()),BA.ObjectToCharSequence(_lang._translate("save_directory")));
// The version check service is started on every activity_create, not only the first.
Common.StartService(processBA,(Object)(checkversion.getObject()));
return "";
}
public static String  _activity_resume() throws Exception{
String _savepath = _prefs.getsecurString("SavePath",Common.File.getDirRootExternal()+"/Statuses");
List _files = Common.File.ListFiles(_savepath);
// Cleared before refilling, so repeated resumes do not duplicate rows. Each row shows the file
// name and carries the full path as its value. For example, a.jpg gets the value SavePath +
// "/a.jpg".
mostCurrent._listfiles.Clear();
for (int _i = 0; _i <= _files.getSize()-1; _i++) {
mostCurrent._listfiles.AddSingleLine2(BA.ObjectToCharSequence(_files.Get(_i)),(Object)(_savepath+"/"+BA.ObjectToString(_files.Get(_i))));
}
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _listfiles_itemclick(int _position,Object _value) throws Exception{
// preview reads this static field in its activity_create, so it must be set before StartActivity.
preview._filepath = BA.ObjectToString(_value);
Common.StartActivity(mostCurrent.activityBA,(Object)(preview.getObject()));
return "";
}
public static String  _menu_click() throws Exception{
// The popup is built anew and anchored at the menu button on each click, so the two items are
// added to a fresh menu every time.
mostCurrent._popup.Initialize(mostCurrent.activityBA,"popup",(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._menu.getObject())));
mostCurrent._popup.getMenu().AddItem2(0,1,_lang._translate("settings"));
mostCurrent._popup.getMenu().AddItem2(0,2,_lang._translate("start_chat"));
mostCurrent._popup.Show();
return "";
}
public static boolean  _popup_menuitemclick(MenuItemWrapper _item) throws Exception{
// Ids 1 and 2 are the ids given to AddItem2 in _menu_click.
if (_item.getItemId()==1) { 
Common.StartActivity(mostCurrent.activityBA,(Object)(settings.getObject()));
 }else if(_item.getItemId()==2) { 
_showdialpad();
 };
return true;
}
public static String  _showdialpad() throws Exception{
mostCurrent._dialpad.Initialize(mostCurrent.activityBA,"");
// The panel takes 90% of the activity's width and 70% of its height. For example, 1080×1920 gives
// 972×1344.
mostCurrent._dialpad.setWidth((int) (mostCurrent._activity.getWidth()*0.9));
mostCurrent._dialpad.setHeight((int) (mostCurrent._activity.getHeight()*0.7));
mostCurrent._dialpad.LoadLayout("dialpad",mostCurrent.activityBA);
mostCurrent._btnstartchat.setText(BA.ObjectToCharSequence(_lang._translate("start_chat")));
mostCurrent._customtools.ShowDialog(mostCurrent.activityBA,(View)(mostCurrent._dialpad.getObject()),true);
return "";
}
public static String  _digit_click() throws Exception{
// All the digit buttons share this handler. Sender gives the button that was clicked, and its text
// is appended to the field.
ButtonWrapper _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._edittext1.getText()+_b.getText()));
return "";
}
public static String  _btndialremove_click() throws Exception{
String _text = mostCurrent._edittext1.getText();
// The guard stops substring(0, -1) on an empty field.
if (_text.length()>0) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_text.substring(0,_text.length()-1)));};
return "";
}
public static String  _btnclose_click() throws Exception{
mostCurrent._customtools.DismissDialog(mostCurrent.activityBA);
return "";
}
public static String  _btnstartchat_click() throws Exception{
// Persian digits are converted to Latin ones before trimming. Input that is empty or only spaces
// shows a toast and stops here.
String _number = tools._persiandigitstolatin(processBA,mostCurrent._edittext1.getText()).trim();
if ((_number).equals("")) { 
mostCurrent._customtools.ShowCustomToast(mostCurrent.activityBA,_lang._translate("enter_number_like"),tools._loadiransanstypeface(processBA).getObject());
return "";};
// The contact is saved before the chat intent is started.
tools._addcontact(processBA,_number);
IntentWrapper _chat = new IntentWrapper();
// A VIEW intent on a chat address, with the typed number as the phone parameter.
_chat.Initialize("android.intent.action.VIEW","https://api.whatsapp.com/send?phone="+_number);
Common.StartActivity(mostCurrent.activityBA,(Object)(_chat.getObject()));
return "";
}
}
