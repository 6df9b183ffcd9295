/*
 * Schedules alarm-driven local notifications from stored NotifiVO records. addNotification saves
 * the record in the "notifiVO" preferences under its id and registers an RTC alarm whose broadcast
 * carries that id. When the alarm fires, onReceive reloads the record by id and either posts a
 * notification that opens Wolo or, once the end time has passed, cancels the alarm and deletes the
 * record. Cancelling only works because getAlarmPendingIntent rebuilds the same intent from the
 * record's id each time it is called.
 */
package com.peltetro.guut;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.peltetro.bitempire.NotifiVO;
import com.peltetro.bitempire.SerializeObjUtils;

/**
 * 推送监听器
 * 
 * 
 */
public class NotificationReceiver extends BroadcastReceiver {

	/**
	 * 推送事件
	 */
	public static String PushAction = "com.peltetro.wol.PushAction";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only PushAction broadcasts are handled; any exception from lookup or display is printed
		// and swallowed, so the receiver still returns normally.
		if (intent.getAction().equals(PushAction)) {
			try {
				notification(context, intent.getStringExtra("id"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 消息响应
	public void notification(Context context, String id) {
		// id为null 则不处理这条消息
		if (id == null)
			return;
		// Null when nothing is stored under the id, for example after removeNotification deleted
		// it; such broadcasts are silently ignored.
		NotifiVO vo = getStoreNotificationVoById(context, id);
		if (vo != null) {
			long currentTimeMillis = System.currentTimeMillis();
			Log.d("notification", String.valueOf(currentTimeMillis));
			Log.d("notification", String.valueOf(vo.getEndTime()));
			// Shown when the end time is -1 (single shot) or the current wall-clock time has not
			// passed it. Later firings cancel the alarm and drop the stored record.
			if (vo.getEndTime() == -1 || currentTimeMillis <= vo.getEndTime()) {
				NotificationManager nm = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				NotificationCompat.Builder nb = new NotificationCompat.Builder(
						context);

				String msg = vo.getMsg();
				Intent mnotIntent = new Intent(context, Wolo.class);// 这个类是你启动游戏的Activity，当推送的消息被点击的时候，会启动此Activity
				nb.setSmallIcon(R.drawable.icon)
						.setContentTitle(vo.getTitle())
						.setContentText(msg)
						.setTicker(msg)
						.setContentIntent(
								PendingIntent.getActivity(context, 0,
										mnotIntent, 0));
				// The fixed id 1 means each new notification replaces the one currently shown
				// instead of stacking beside it.
				nm.notify(1, nb.build());
			} else {
				removeNotification(context, vo);
			}
		}
	}

	/**
	 * 添加一条新纪录
	 * 
	 * @param vo
	 */
	public static void addNotification(Context context, NotifiVO vo) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pi = getAlarmPendingIntent(context, vo);
		// An end time of -1 takes the single-shot branch, which fires once at the notification
		// time. Other values repeat from the notification time every interval. RTC alarms do
		// not wake a sleeping device.
		if (vo.getEndTime() != -1) {
			am.setRepeating(AlarmManager.RTC, vo.getNotificationTime(),
					vo.getIntervalTime(), pi);
		} else {
			am.set(AlarmManager.RTC, vo.getNotificationTime(), pi);
		}
		// Saved after scheduling; the receiver depends on this record when the alarm fires, and
		// without it every firing is dropped.
		storeNotificationVo(context, vo);
	}

	public static void removeNotification(Context context, NotifiVO vo) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pi = getAlarmPendingIntent(context, vo);
		// cancel matches on an equal intent (action, data, component) and the same request code,
		// so this must rebuild exactly what addNotification scheduled.
		am.cancel(pi);

		SharedPreferences sp = context
				.getSharedPreferences("notifiVO", Context.MODE_APPEND);
		SharedPreferences.Editor edit = sp.edit();
		edit.remove(vo.getId());
		edit.commit();
	}

	/**
	 * 存储NotificationVo对象
	 * 
	 * @param vo
	 */
	private static void storeNotificationVo(Context context, NotifiVO vo) {
		SharedPreferences sp = context
				.getSharedPreferences("notifiVO", Context.MODE_APPEND);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(vo.getId(), SerializeObjUtils.getSerializeString(vo));
		edit.commit();
	}

	/**
	 * 根据id获取保存中的通知信息
	 * 
	 * @param id
	 * @return
	 */
	private static NotifiVO getStoreNotificationVoById(Context context,
			String id) {
		String defaultValue = "defaultValue";
		SharedPreferences sp = context
				.getSharedPreferences("notifiVO", Context.MODE_APPEND);
		String unSerializedString = sp.getString(id, defaultValue);
		// Reference comparison: SharedPreferences hands back the very default object for a missing
		// key, so only an absent key matches here.
		if (unSerializedString != defaultValue) {
			return (NotifiVO) SerializeObjUtils
					.unSerializeString(unSerializedString);
		}
		return null;
	}

	private static PendingIntent getAlarmPendingIntent(Context context,
			NotifiVO vo) {
		Intent intent = new Intent(context, NotificationReceiver.class);
		intent.setAction(NotificationReceiver.PushAction);
		// Putting the id in the data URI makes intents for different ids unequal, so ids "a" and
		// "b" get separate alarms despite sharing request code 100.
		intent.setData(Uri.parse("content://calendar/calendar_alerts/"
				+ vo.getId()));
		intent.putExtra("id", vo.getId());
		// FLAG_CANCEL_CURRENT replaces any existing PendingIntent with the same identity, so its
		// extras always carry the current id.
		return PendingIntent.getBroadcast(context, 100, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
	}

}
