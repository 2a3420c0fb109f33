/*
 * Stand-in for SMLib's received message (not the real library): only what SMGUI reads of it.
 */
package com.pellezo.smlib;

import java.io.Serializable;
import java.util.Calendar;

public class InMessage implements Serializable {
	private String senderNumber;
	private String text;
	private Calendar smscTime;

	public InMessage(String senderNumber, String text, Calendar smscTime) {
		this.senderNumber = senderNumber;
		this.text = text;
		this.smscTime = smscTime;
	}

	public String getSenderNumber() {
		return senderNumber;
	}

	public String getText() {
		return text;
	}

	public Calendar getSMSCTime() {
		return smscTime;
	}
}
