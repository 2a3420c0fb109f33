/*
 * Stand-in for SMLib's delivery report (not the real library): only what SMGUI reads of it.
 */
package com.pellezo.smlib;

import java.io.Serializable;
import java.util.Calendar;

public class ACKReport implements Serializable {
	private String recipientNumber;
	private int status;
	private Calendar smscTime;

	public ACKReport(String recipientNumber, int status, Calendar smscTime) {
		this.recipientNumber = recipientNumber;
		this.status = status;
		this.smscTime = smscTime;
	}

	public String getRecipientNumber() {
		return recipientNumber;
	}

	/** GSM delivery status: 0 delivered. */
	public int getStatus() {
		return status;
	}

	public Calendar getSMSCTime() {
		return smscTime;
	}
}
