/*
 * Posts a notification titled with the app name each time a broadcast arrives, and tapping it
 * opens MainActivity.
 */
package oguz.antiware.gununduasi;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

	/**
	 * The fixed notification id 0 makes each new broadcast replace the previous notification
	 * instead of adding another one.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0,
				new Notification.Builder(context).setContentTitle(context.getString(R.string.app_name))
						.setSmallIcon(android.R.drawable.ic_dialog_info)
						.setContentIntent(PendingIntent.getActivity(context, 0,
								new Intent(context, MainActivity.class), 0)).build());
	}
}
