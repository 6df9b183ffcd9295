/*
 * Robolectric tests of NotificationReceiver's scheduling. Each test adds a NotifiVO, fires the
 * alarm this sets through the shadow AlarmManager and idles the main looper so the broadcast is
 * delivered. It then checks the notification shown, the alarms left and the stored record.
 * Together they pin an RTC alarm at notificationTime, a repeat of intervalTime unless endTime is
 * -1, notification id 1, and removal of expired records.
 */
package com.peltetro.guut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.peltetro.bitempire.NotifiVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

	/**
	 * One hour in milliseconds: 60 * 60 * 1000.
	 */
	private static final long HOUR = 3600000L;

	private Context context;
	private ShadowAlarmManager alarms;
	private ShadowNotificationManager notifications;
	private long now;

	@Before
	public void launchWolo() {
		// A set-up Wolo serves as the context, so its delegate is created the same way as in the
		// app.
		context = Robolectric.buildActivity(Wolo.class).setup().get();
		alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		notifications = shadowOf((NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE));
		now = System.currentTimeMillis();
	}

	private ScheduledAlarm scheduleAndFire(NotifiVO vo) throws Exception {
		NotificationReceiver.addNotification(context, vo);
		// Only one alarm is scheduled, so the next one is the alarm just added.
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		alarms.fireAlarm(alarm);
		// Firing only queues the broadcast; idling delivers it before the assertions run.
		shadowOf(Looper.getMainLooper()).idle();
		return alarm;
	}

	private boolean stored(String id) {
		return context.getSharedPreferences("notifiVO", 0).contains(id);
	}

	@Test
	public void repeatingRecordIsScheduledAndShownWhenItFires() throws Exception {
		ScheduledAlarm alarm = scheduleAndFire(new NotifiVO("7", "Harvest",
				"Crops are ready", now + HOUR, HOUR, now + 24 * HOUR));
		assertEquals(AlarmManager.RTC, alarm.getType());
		assertEquals(now + HOUR, alarm.getTriggerAtMs());
		assertEquals(HOUR, alarm.getIntervalMs());

		Notification shown = notifications.getNotification(1);
		assertEquals("Harvest", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Crops are ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Sending the content intent must start Wolo, so a tap on the notification opens the game.
		shown.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf((Application) context.getApplicationContext())
				.getNextStartedActivity();
		assertEquals(Wolo.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void recordPastItsEndShowsNothingAndIsDropped() throws Exception {
		// Starts two hours ago and ended one second ago, so on firing the record is expired:
		// nothing is shown, its alarm is cancelled and its record is removed.
		scheduleAndFire(new NotifiVO("8", "Late", "Too late", now - 2 * HOUR, HOUR, now - 1000));
		assertEquals(0, notifications.size());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertFalse(stored("8"));
	}

	@Test
	public void removeNotificationCancelsAlarmAndDropsRecord() {
		NotifiVO vo = new NotifiVO("9", "Raid", "Defend", now + HOUR, HOUR, now + 24 * HOUR);
		NotificationReceiver.addNotification(context, vo);
		assertTrue(stored("9"));
		// Undoes both effects of addNotification: the alarm and the stored record.
		NotificationReceiver.removeNotification(context, vo);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertFalse(stored("9"));
	}

	@Test
	public void singleShotRecordFiresOnceAtItsTimeAndShows() throws Exception {
		ScheduledAlarm alarm = scheduleAndFire(new NotifiVO("10", "Gift",
				"A gift waits", now + HOUR, 5 * HOUR, -1));
		assertEquals(now + HOUR, alarm.getTriggerAtMs());
		assertEquals(0, alarm.getIntervalMs());
		assertEquals("Gift", notifications.getNotification(1).extras
				.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	@Test
	public void intentWithoutIdShowsNothing() {
		// A broadcast with the push action but no record id must not post a notification.
		context.sendBroadcast(new Intent(NotificationReceiver.PushAction));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(notifications.getNotification(1));
	}
}
