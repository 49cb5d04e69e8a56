/*
 * Runs a background service that, while the AutoDownload preference is on, copies files from a
 * hidden .Statuses media folder on external storage into a save folder and keeps an ongoing
 * notification showing how many files have been copied. Each start schedules the next one 30
 * seconds ahead before copying, so the cycle repeats until the preference is turned off or copying
 * throws, which stops the service. The lifecycle methods set up the static processBA once per
 * process and send every start command through handleStart to _service_start. Static fields such
 * as _prefs, the two file lists and _savedcount are shared across runs and set up by
 * _process_globals.
 */
package ir.ralmelio.whatstatus;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import barxdroid.NotificationBuilder.NotificationBuilder;
import barxdroid.NotificationBuilder.NotificationInboxStyle;

import ir.ralmelio.tools.InstaDownloader;

import java.lang.reflect.Method;

import sharedpref.Prefclass;

public class checkstatuses extends Service {
	/**
	 * Forwards any broadcast to the service: the received intent rides along as the
	 * b4a_internal_intent extra, and handleStart unwraps it so _service_start sees the original
	 * broadcast rather than this forwarding intent.
	 */
	public static class checkstatuses_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, checkstatuses.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static checkstatuses mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return checkstatuses.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is static, so this setup block runs only for the first instance in the
        // process; later onCreate calls reuse it and only rebind the service and its
        // ServiceHelper.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.checkstatuses");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Calls main.initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked, so creation fails instead of carrying on.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.ralmelio.whatstatus.checkstatuses", processBA, _service, Common.Density);
		}
        // When this returns false, service_create is not raised here; the runnable queued in
        // onStartCommand raises it just before the first handleStart instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (checkstatuses) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
		// If StarterHelper.onStartCommand returns false, the start is deferred: the queued
		// runnable unpauses processBA, raises service_create, handles the intent, then removes its
		// wait entry.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
			
		})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (checkstatuses) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
		        }
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});

        // START_STICKY lets Android recreate the service after killing it, possibly with a null
        // intent; handleStart copes with that by passing an empty IntentWrapper.
        return android.app.Service.START_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent){
    	super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (checkstatuses) Start **");
    	// If htSubs has no service_start entry, the start is only logged; an entry with parameters
    	// receives the wrapped intent.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = new IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
                processBA.raiseEvent(null, "service_start", iw);
    		}else {
                processBA.raiseEvent(null, "service_start");
            }
		}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (checkstatuses) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public Common __c = null;
public httputils2service httpService = null;
public main mainActivity = null;
public preview previewActivity = null;
public settings settingsActivity = null;
public stopstatuses stopStatusesService = null;
public checkversion checkVersionService = null;
public tools toolsHelper = null;
public static Prefclass _prefs = null;
public static List _existingfiles = null;
public static List _sourcefiles = null;
public static InstaDownloader _downloader = null;
public static String _savepath = "";
public static int _savedcount = 0;
public static NotificationBuilder _notification = null;
/**
 * Reads SavePath (default is a Statuses folder under the external root), lists what is already
 * saved, collects source paths from _downloader.GetFiles, copies the missing files, then posts
 * notification 1. A failure while listing is logged and the loop runs over whatever _sourcefiles
 * holds, possibly nothing, but the notification is still posted.
 */
public static String  _copystatusfiles() throws Exception{
NotificationInboxStyle inboxStyle = null;
_savepath = _prefs.getsecurString("SavePath",Common.File.getDirRootExternal()+"/Statuses");
List copyToList = new List();
copyToList.Initialize();
// Both lists are emptied at the start of every run; _existingfiles is then replaced by the
// ListFiles result, so names are checked against the folder's current contents.
_existingfiles.Initialize();
_sourcefiles.Initialize();
_existingfiles.Clear();
_sourcefiles.Clear();
try {
_existingfiles = Common.File.ListFiles(_savepath);
_sourcefiles.AddAll(_downloader.GetFiles(Common.File.getDirRootExternal()+"/WhatsApp/Media/.Statuses",copyToList));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log(Common.LastException(processBA).getMessage());
 };
// copy every status file that is not in the save folder yet
{
// limit is size minus one, so an empty list gives -1 and the loop body never runs.
final int limit = _sourcefiles.getSize()-1;
for (int i = 0; i <= limit; i++) {
String sourceFile = BA.ObjectToString(_sourcefiles.Get(i));
// Keeps only the text after the last slash, e.g. "/x/.Statuses/a.jpg" gives "a.jpg", and that name
// is what gets looked up in the save folder.
String saveAsFile = sourceFile.substring(sourceFile.lastIndexOf("/")+1,sourceFile.length());
if (_existingfiles.IndexOf(saveAsFile)==-1) { 
// The source directory is empty because sourceFile already holds the full path.
Common.File.Copy("",sourceFile,_savepath,saveAsFile);
// _savedcount is zeroed only in _process_globals, so it accumulates over every run in the process
// rather than counting one run.
_savedcount = _savedcount+1;
 };
 }
};
// The builder is set up again on each run and posted with id 1, so each run replaces one ongoing
// notification; _service_destroy cancels that same id.
_notification.Initialize(processBA);
_notification.setAutoCancel(false);
_notification.setContentTitle(mostCurrent.mainActivity._lang._translate("auto_download_notif"));
_notification.setDefaultSound(false);
_notification.setDefaultVibrate(false);
_notification.setOnGoingEvent(true);
_notification.setSmallIcon("notification_icon");
_notification.AddAction2(processBA,"ic_close",mostCurrent.mainActivity._lang._translate("stop"),"Stop",mostCurrent.stopStatusesService.getObject());
_notification.setPriority(1);
inboxStyle = new NotificationInboxStyle();
inboxStyle.Initialize(processBA);
// Compared in lower case so "en_US" matches. Any other language shows the count through
// _latindigitstopersian.
if ((_prefs.getsecurString("Language","en_US").toLowerCase().equals("en_us"))) { 
inboxStyle.setSummaryText(mostCurrent.mainActivity._lang._translate("files_saved")+" "+BA.NumberToString(_savedcount));
 }else {
inboxStyle.setSummaryText(mostCurrent.mainActivity._lang._translate("files_saved")+" "+mostCurrent.toolsHelper._latindigitstopersian(processBA,BA.NumberToString(_savedcount)));
 };
_notification.SetStyle(inboxStyle.getObject());
_notification.setActivity(processBA,mostCurrent.mainActivity.getObject());
_notification.Notify(processBA,1);
return "";
}
public static String  _process_globals() throws Exception{
_prefs = new Prefclass();
_existingfiles = new List();
_sourcefiles = new List();
_downloader = new InstaDownloader();
_savepath = "";
_savedcount = 0;
_notification = new NotificationBuilder();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
// The IsInitialized check covers a destroy that happens before any copy run has built the
// notification.
if (_notification.IsInitialized()) { 
_notification.Cancel(processBA,1);};
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Preferences are opened again on each start, so the AutoDownload check sees the latest saved
// value.
_prefs.initialize(processBA,"RalmeLio");
if (_prefs.getsecurBoolean("AutoDownload",false)) { 
// Scheduling comes before the copy, so the next start is already set when this run's copy fails.
try {
// schedule the next run in 30 seconds
Common.StartServiceAt(processBA,"",(long) (DateTime.getNow()+(60*1000)/(double)2),false);
_copystatusfiles();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log(Common.LastException(processBA).getMessage());
Common.StopService(processBA,checkstatuses.getObject());
 };
 }else {
// With AutoDownload off the service stops without scheduling another start, which ends the
// repeating cycle.
Common.StopService(processBA,checkstatuses.getObject());
 };
return "";
}
}
