/*
 * An Android service that relays its lifecycle to runtime subs. Each start opens the shared
 * preference store, sets AutoDownload to false and stops checkstatuses. onCreate builds processBA
 * once and first runs main.initializeProcessGlobals by reflection, so _process_globals has run
 * even when no activity exists. onStartCommand either handles the start at once or queues it until
 * the starter helper is ready; in the queued case service_create is raised first. It returns
 * START_NOT_STICKY, so the system does not recreate it after killing it.
 */
package ir.ralmelio.whatstatus;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

import sharedpref.Prefclass;

/**
 * Started by the Stop action of the auto save notification: turns AutoDownload off and stops
 * checkstatuses, whose destroy cancels the notification.
 */
public class stopstatuses extends Service {
    static stopstatuses mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return stopstatuses.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.ralmelio.whatstatus", "ir.ralmelio.whatstatus.stopstatuses");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // The class is looked up by the package name through reflection, so process
                // globals run even when this service starts alone.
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
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.ralmelio.whatstatus.stopstatuses", processBA, _service, Common.Density);
		}
        // When this returns true, service_create is raised here. Otherwise it is raised by the
        // deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (stopstatuses) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(Intent intent, int startId) {
		// Routes the older onStart callback into onStartCommand.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
		// When the helper cannot run the start now, addWaitForLayout queues a runnable that raises
		// service_create and then handles the start.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
			
		})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (stopstatuses) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
		        }
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent){
    	super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (stopstatuses) Start **");
    	// Does nothing if the module has no service_start sub. A sub with parameters gets the
    	// intent, or the intent nested in b4a_internal_intent. With a null intent the wrapper is
    	// passed without an intent set.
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
		BA.LogInfo("** Service (stopstatuses) Destroy **");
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
public main mainActivity = null;
public checkstatuses checkStatusesService = null;
/**
 * A separate wrapper, initialised in service_start with the same store name main uses, so the flag
 * it writes is the one settings reads through main._prefs.
 */
public static Prefclass _prefs = null;
public static String  _process_globals() throws Exception{
_prefs = new Prefclass();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Initialised on every start, before the flag is written.
_prefs.initialize(processBA,"RalmeLio");
_prefs.putsecurBoolean("AutoDownload",false);
Common.StopService(processBA,checkstatuses.getObject());
Common.StopService(processBA,"");
return "";
}
}
