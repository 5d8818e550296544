/*
 * Robolectric tests that serve a small page through DuaSite, launch MainActivity against it, and
 * check three things: the prayer and description text, the two ad banners, and the repeating alarm
 * whose firing posts the notification.
 */
package oguz.antiware.gununduasi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import site.DuaSite;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;

	/**
	 * The page must be served before the activity is created. With siteUp false, the server is
	 * stopped but the proxy properties still name its port, so the load fails.
	 */
	void launch(boolean siteUp) throws Exception {
		var site = DuaSite.serve("<form id=form1><div class=dvMainContent><p><div>Rabbim</form><p class=MsoIndex2>");
		if (!siteUp) site.stop(0);
		activity = Robolectric.buildActivity(MainActivity.class).create().get();
		// Banners are absent right after creation, so the later count shows whether a load added
		// them.
		assertEquals(0, ads());
		// The sleep lets the load finish, and idling the main looper then runs whatever the load
		// posted back.
		Thread.sleep(2000);
		ShadowLooper.idleMainLooper();
	}

	CharSequence text(int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}

	int ads() {
		return ((ViewGroup) activity.findViewById(R.id.reklam)).getChildCount()
				+ ((ViewGroup) activity.findViewById(R.id.reklam2)).getChildCount();
	}

	@Test
	public void showsPrayerAndAds() throws Exception {
		launch(true);
		assertEquals("Rabbim", text(R.id.dua));
		assertEquals("Kur'an'\ufffd Kerim", text(R.id.aciklama));
		assertEquals(2, ads());
	}

	@Test
	public void siteDownKeepsLayout() throws Exception {
		launch(false);
		// When the load fails, the dua view keeps text equal to the activity title, and no banners
		// are added.
		assertEquals(activity.getTitle(), text(R.id.dua));
		assertEquals(0, ads());
	}

	@Test
	public void alarmPostsNotification() throws Exception {
		launch(true);
		var alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(57600000, alarm.interval);
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
		// Firing the alarm's PendingIntent and idling the looper lets the receiver post
		// notification id 0, whose content intent targets this activity.
		alarm.operation.send();
		ShadowLooper.idleMainLooper();
		var notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(0);
		assertEquals(activity.getTitle(), shadowOf(notification).getContentTitle());
		assertEquals(activity.getComponentName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent());
	}
}
