/*
 * Holds serial-port and messaging options as plain properties with no validation, and offers port
 * names and baud rates as string choice lists.
 */
package com.pellezo.products.smgui;

import java.io.Serializable;

public class Settings implements Serializable {
	/**
	 * These static arrays are not part of the serialized state, and because they are not final
	 * they can be replaced at runtime.
	 */
	public static String[] PORT_NAMES =
		{ "COM1", "COM2", "COM3", "COM4" };
	public static String[] PORT_BAUDS =
		{ "19200", "9600", "4800", "2400" };

	/**
	 * Until set, the string fields are null, the flags false and the retry count 0. Every field is
	 * a String, byte or boolean, so the object serializes whole.
	 */
	private String portName;
	/**
	 * Kept as a string, matching the PORT_BAUDS entries.
	 */
	private String portBaud;
	/**
	 * A byte, so the retry count can only range from -128 to 127.
	 */
	private byte sendRetriesCount;
	private String smsCenterNumber;
	private boolean requireAcks;
	private boolean allowedIncomingSMS;
	private boolean replyPath;
	private boolean isFlash;
	private boolean rejectDuplicates;

	public String getPortName() {
		return portName;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public String getPortBaud() {
		return portBaud;
	}

	public void setPortBaud(String portBaud) {
		this.portBaud = portBaud;
	}

	public byte getSendRetriesCount() {
		return sendRetriesCount;
	}

	public void setSendRetriesCount(byte sendRetriesCount) {
		this.sendRetriesCount = sendRetriesCount;
	}

	public String getSmsCenterNumber() {
		return smsCenterNumber;
	}

	public void setSmsCenterNumber(String smsCenterNumber) {
		this.smsCenterNumber = smsCenterNumber;
	}

	public boolean isRequireAcks() {
		return requireAcks;
	}

	public void setRequireAcks(boolean requireAcks) {
		this.requireAcks = requireAcks;
	}

	public boolean isAllowedIncomingSMS() {
		return allowedIncomingSMS;
	}

	public void setAllowedIncomingSMS(boolean allowedIncomingSMS) {
		this.allowedIncomingSMS = allowedIncomingSMS;
	}

	public boolean isReplyPath() {
		return replyPath;
	}

	public void setReplyPath(boolean replyPath) {
		this.replyPath = replyPath;
	}

	public boolean isFlash() {
		return isFlash;
	}

	public void setFlash(boolean isFlash) {
		this.isFlash = isFlash;
	}

	public boolean isRejectDuplicates() {
		return rejectDuplicates;
	}

	public void setRejectDuplicates(boolean rejectDuplicates) {
		this.rejectDuplicates = rejectDuplicates;
	}
}
