/*
 * Holds a channel's title, item count and summary, set and read through plain getters and setters
 * with no checks.
 */
package com.raltazo.robot.im.notification;

public class ChannelInfo {
	private String title;
	private int count;
	private String summary;//简介

	public String getTitle() {
		return title;
	}

	public void setCount(int count) {
		this.count = count;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public int getCount() {
		return count;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSummary() {
		return summary;
	}
}
