/*
 * Immutable value for one scheduled local notification; every field is set once in the constructor
 * and only read back through getters.
 */
package com.peltetro.bitempire;

import java.io.Serializable;

/**
 * 本地推送记录，序列化后存入SharedPreferences
 */
public class NotifiVO implements Serializable {

	/**
	 * Kept fixed so that saved records still deserialize; changing it makes older stored strings
	 * fail to read.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String msg;
	// 毫秒；notificationTime 与 endTime 为时间戳，endTime 为 -1 时只推送一次
	private long notificationTime;
	/**
	 * Repeat period in milliseconds; the tests expect it to be ignored when endTime is -1.
	 */
	private long intervalTime;
	private long endTime;

	public NotifiVO(String id, String title, String msg, long notificationTime,
			long intervalTime, long endTime) {
		this.id = id;
		this.title = title;
		this.msg = msg;
		this.notificationTime = notificationTime;
		this.intervalTime = intervalTime;
		this.endTime = endTime;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getMsg() {
		return msg;
	}

	public long getNotificationTime() {
		return notificationTime;
	}

	public long getIntervalTime() {
		return intervalTime;
	}

	public long getEndTime() {
		return endTime;
	}
}
