// Stand-in for the NotificationBuilder library: builds real android.app.Notification objects with
// Notification.Builder, on a "default" channel where the platform needs one, and posts them
// through NotificationManager.
package barxdroid.NotificationBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
	private static final String CHANNEL_ID = "default";
	private static final int PENDING_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
	private Notification.Builder builder;
	private int defaults;

	/** Starts a new notification; actions and settings of an earlier one are dropped. */
	public void Initialize(BA ba) {
		Context context = BA.applicationContext;
		builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID)
				: new Notification.Builder(context);
		defaults = 0;
	}

	public boolean IsInitialized() {
		return builder != null;
	}

	public void setAutoCancel(boolean value) {
		builder.setAutoCancel(value);
	}

	public void setContentTitle(String text) {
		builder.setContentTitle(text);
	}

	public void setContentText(String text) {
		builder.setContentText(text);
	}

	public void setDefaultSound(boolean value) {
		setDefault(Notification.DEFAULT_SOUND, value);
	}

	public void setDefaultVibrate(boolean value) {
		setDefault(Notification.DEFAULT_VIBRATE, value);
	}

	public void setOnGoingEvent(boolean value) {
		builder.setOngoing(value);
	}

	public void setOnlyAlertOnce(boolean value) {
		builder.setOnlyAlertOnce(value);
	}

	public void setSmallIcon(String drawableName) {
		builder.setSmallIcon(drawable(drawableName));
	}

	public void setPriority(int priority) {
		builder.setPriority(priority);
	}

	public void SetStyle(Object style) {
		builder.setStyle((Notification.Style) style);
	}

	/** Adds a button that starts the given service with the tag as the intent's action. */
	public void AddAction2(BA ba, String iconName, String title, String tag, Object serviceClass) {
		Intent intent = new Intent(BA.applicationContext, (Class<?>) serviceClass).setAction(tag);
		builder.addAction(drawable(iconName), title,
				PendingIntent.getService(BA.applicationContext, 0, intent, PENDING_FLAGS));
	}

	/** A tap on the notification opens the given activity. */
	public void setActivity(BA ba, Object activityClass) {
		setIntent(ba, new Intent(BA.applicationContext, (Class<?>) activityClass));
	}

	/** A tap on the notification starts the given android.content.Intent as an activity. */
	public void setIntent(BA ba, Object intent) {
		builder.setContentIntent(PendingIntent.getActivity(BA.applicationContext, 0, (Intent) intent, PENDING_FLAGS));
	}

	public void Notify(BA ba, int id) {
		builder.setDefaults(defaults);
		NotificationManager manager = manager();
		if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null)
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
					NotificationManager.IMPORTANCE_DEFAULT));
		manager.notify(id, builder.build());
	}

	public void Cancel(BA ba, int id) {
		manager().cancel(id);
	}

	private void setDefault(int flag, boolean value) {
		defaults = value ? defaults | flag : defaults & ~flag;
	}

	private static int drawable(String name) {
		return BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
