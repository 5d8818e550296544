/*
 * Schedules a repeating wake-up broadcast to MyReceiver, then fetches a web page with Jsoup on a
 * background thread and picks out two element sets. The results are shown in two text views on the
 * UI thread, and two banner ads are added there. The static fields doc, elements and aciklama are
 * written by the background thread before the UI callback reads them.
 */
package oguz.antiware.gununduasi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.Calendar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

	public static Document doc;
	TextView dua;
	TextView acik;

	public static Elements elements;
	public static Elements aciklama;
	private PendingIntent pendingIntent;
	private AdView adView;
	private AdView adView2;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.MONTH, Calendar.JULY);

		calendar.set(Calendar.YEAR, 2013);

		// With the loop below, the start time is moved forward one day at a time until it is no
		// longer in the past, so the first alarm falls at the next such time of day.
		calendar.set(Calendar.DAY_OF_MONTH, 16);

		calendar.set(Calendar.HOUR_OF_DAY, 20);

		calendar.set(Calendar.MINUTE, 01);

		calendar.set(Calendar.SECOND, 00);

		calendar.set(Calendar.AM_PM, Calendar.PM);
		while (calendar.getTimeInMillis() < System.currentTimeMillis()) calendar.add(Calendar.DATE, 1);
		Intent myIntent = new Intent(MainActivity.this, MyReceiver.class);

		// Request code 0 with no flags, so the system returns an existing matching PendingIntent
		// for this intent if one exists.
		pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 0,

		myIntent, 0);

		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		// Fires MyReceiver every 16 hours
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), 16 * 3600 * 1000, pendingIntent);
		setContentView(R.layout.activity_main);
		dua = findViewById(R.id.dua);
		acik = findViewById(R.id.aciklama);

		new Thread(() -> {
		// A timeout or network error ends in the catch below, before runOnUiThread is reached, so
		// the views keep their layout text and no ads are added.
		try {
			doc = Jsoup.connect("http://dua.diyanet.gov.tr/").timeout(4000)
					.get();

			elements = doc.select("html").select("body")
					.select("form[id=form1]")
					.select("div[class=dvMainContent]").select("div:eq(1)");
			aciklama = doc.select("html").select("body")
					.select("p[class=MsoIndex2]");

			runOnUiThread(() -> {
			// Each pass overwrites the text, so the last matching element's text remains; an empty
			// selection leaves the view unchanged.
			for (Element e : elements) {
				dua.setText(e.text());
			}
			// The matched paragraphs' text is not used; one or more matches only sets a fixed
			// label.
			for (Element e : aciklama) {
				acik.setText("Kur'an'\ufffd Kerim");

			}
			adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000001");

			LinearLayout layout = findViewById(R.id.reklam);
			layout.addView(adView);

			adView.loadAd(new AdRequest());
			adView2 = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000002");

			LinearLayout layout1 = findViewById(R.id.reklam2);
			layout1.addView(adView2);

			adView2.loadAd(new AdRequest());
			});

		} catch (IOException e1) {

			e1.printStackTrace();
		}
		}).start();

	}

}
