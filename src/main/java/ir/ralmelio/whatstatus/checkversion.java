/*
 * Runs a short-lived service that downloads a text file holding the latest version code, compares
 * it with the installed version code and, when the installed one is lower, posts notification 3,
 * which opens the store details page for this package. _service_create sets up the shared
 * _versionjob with this service class as its target, _service_start begins the download, and
 * _jobdone takes the finished job, decides whether to notify and stops the service. Start handling
 * works as in checkstatuses: processBA is built once per process and every start command reaches
 * _service_start through handleStart.
 */
package ir.ralmelio.whatstatus;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import barxdroid.NotificationBuilder.NotificationBuilder;
import barxdroid.NotificationBuilder.NotificationInboxStyle;

import java.lang.reflect.Method;

public class checkversion extends Service {
	/**
	 * Same forwarding as in checkstatuses: the broadcast travels as the b4a_internal_intent extra
	 * and handleStart unwraps it.
	 */
	public static class checkversion_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, checkversion.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static checkversion mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return checkversion.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Guarded by the static processBA, so the reflection call and loadHtSubs happen only once
        // per process.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.checkversion");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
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
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.ralmelio.whatstatus.checkversion", processBA, _service, Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (checkversion) Create ***");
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
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
			
		})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (checkversion) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
		        }
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});

        // START_NOT_STICKY means the system does not recreate this service after killing it, so a
        // check cut off mid-download is dropped until the next explicit start.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent){
    	super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (checkversion) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	// Without a service_start entry the start is only logged; an entry with parameters gets
    	// either the unwrapped broadcast intent or the direct intent.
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
		BA.LogInfo("** Service (checkversion) Destroy **");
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
public checkstatuses checkStatusesService = null;
public stopstatuses stopStatusesService = null;
public tools toolsHelper = null;
/**
 * Created in _process_globals and initialised in _service_create, so _service_start relies on
 * create having run first.
 */
public static httpjob _versionjob = null;
public static String  _jobdone(httpjob _job) throws Exception{
NotificationInboxStyle inboxStyle = null;
try {
// the downloaded text holds the latest version code
if (Common.Application.getVersionCode()<Double.parseDouble(_job._getstring())) { 
NotificationBuilder notification = new NotificationBuilder();
notification.Initialize(processBA);
// AutoCancel removes the notification when it is tapped; because the id is fixed at 3, repeated
// checks replace a single notification, and OnlyAlertOnce stops a replacement from sounding again.
notification.setAutoCancel(true);
notification.setContentText(mostCurrent.mainActivity._lang._translate("new_version_text"));
notification.setContentTitle(mostCurrent.mainActivity._lang._translate("new_version"));
notification.setDefaultSound(true);
notification.setDefaultVibrate(true);
notification.setOnlyAlertOnce(true);
notification.setPriority(1);
notification.setSmallIcon("notification_icon");
inboxStyle = new NotificationInboxStyle();
inboxStyle.Initialize(processBA);
inboxStyle.setSummaryText(mostCurrent.mainActivity._lang._translate("click_to_get"));
notification.SetStyle(inboxStyle.getObject());
IntentWrapper intent1 = new IntentWrapper();
// The VIEW intent points at the store details URI built from this package's own name.
intent1.Initialize("android.intent.action.VIEW","market://details?id="+Common.Application.getPackageName());
notification.setIntent(processBA,intent1.getObject());
notification.Notify(processBA,3);
 }else {
// When no newer version is found, the downloaded text is logged.
Common.Log(_job._getstring());
 };
_versionjob._release();
Common.StopService(processBA,checkversion.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Check Version 2: "+Common.LastException(processBA).getMessage());
 };
// Runs after the try whether or not it threw, so the service is stopped after any exception as
// well, once the catch has logged it.
Common.StopService(processBA,checkversion.getObject());
return "";
}
public static String  _process_globals() throws Exception{
_versionjob = new httpjob();
return "";
}
public static String  _service_create() throws Exception{
// Names the job "http" and sets this service class as its target.
_versionjob._initialize(processBA,"http",checkversion.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
try {
// If starting the download throws, the error is logged and the service is stopped at once;
// otherwise it stays running until _jobdone stops it.
_versionjob._download("http://downloads.example/whatstatus.txt");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Check Version: "+Common.LastException(processBA).getMessage());
Common.StopService(processBA,checkversion.getObject());
 };
return "";
}
}
