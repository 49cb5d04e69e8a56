package anywheresoftware.b4a;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Stand-in for the B4A runtime's modal dialogs: msgbox shows a dialog and keeps handling the main
 * thread's messages until it closes, so the caller reads the pressed button as a return value.
 */
public class Msgbox {
	public static WeakReference<ProgressDialog> pd;

	/** Records the button that closed the dialog (DialogInterface.BUTTON_*); 0 until one does. */
	public static class DialogResponse implements DialogInterface.OnClickListener {
		public int res;
		private final boolean dismiss;

		public DialogResponse(boolean dismiss) {
			this.dismiss = dismiss;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			res = which;
			if (dismiss)
				dialog.dismiss();
		}
	}

	public static void msgbox(Dialog ad, boolean cancelable) {
		final boolean[] closed = {false};
		ad.setCancelable(cancelable);
		ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				closed[0] = true;
			}
		});
		ad.show();
		waitUntil(closed);
	}

	/** Dispatches the current thread's messages one by one until flag[0] turns true. */
	private static void waitUntil(boolean[] flag) {
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!flag[0]) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					return;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
