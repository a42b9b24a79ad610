/*
 * Holds one daily task's id, name, target value, gold reward, progress status and accumulated
 * progress text.
 */
package com.pelridor.xchat_core.room.bean;

public class DailyTask {


	/**
	 * 任务ID
	 */
	private int dutyId;

	/**
	 * 任务名称
	 */
	private String dutyName;

	/**
	 * 任务值
	 */
	private int dutyValue;

	/**
	 * 奖励金币数
	 */
	private int goldAmount;

	/**
	 * 任务进度
	 */
	private int udStatus;

	/**
	 * 累计进度
	 */
	private String value;

	/**
	 * True only when udStatus equals 2; any other status, including the default 0, reads as
	 * nothing left to receive.
	 */
	public boolean hasUnReceived() {
		return udStatus == 2;
	}

	@Override
	public String toString() {
		return "DailyTask{" + "dutyId=" + dutyId + ", dutyName='" + dutyName + '\'' + ", dutyValue=" + dutyValue + ", goldAmount=" + goldAmount + ", udStatus=" + udStatus + ", value='" + value + '\'' + '}';
	}
}
