// Stand-in for the NotificationBuilder library's NotificationInboxStyle: a real
// android.app.Notification.InboxStyle.
package barxdroid.NotificationBuilder;

import android.app.Notification;

import anywheresoftware.b4a.BA;

public class NotificationInboxStyle {
	private Notification.InboxStyle style;

	public void Initialize(BA ba) {
		style = new Notification.InboxStyle();
	}

	public void setSummaryText(String text) {
		style.setSummaryText(text);
	}

	public Notification.InboxStyle getObject() {
		return style;
	}
}
