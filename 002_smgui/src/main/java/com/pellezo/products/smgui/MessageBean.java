/*
 * Wraps one received message so MessagesTableModel can read it by field index: 0 is getTime() of
 * its SMSC time, 1 the sender number and 2 the text. Other indices give null.
 */
package com.pellezo.products.smgui;

import com.pellezo.smlib.InMessage;

import java.io.Serializable;

public class MessageBean implements Serializable {
	private InMessage message = null;

	public MessageBean(InMessage message) {
		if (message == null) {
			throw new NullPointerException("InMessage object passed is null");
		}
		this.message = message;
	}
	
	public InMessage getMessage() {
		return message;
	}


	public Object getField(int i) {
		Object o = null;
		switch (i) {
			case 0 :
				o = getMessage().getSMSCTime().getTime();
				break;
			case 1 :
				o = getMessage().getSenderNumber();
				break;
			case 2 :
				o = getMessage().getText();
				break;
		}

		return o;
	}
}
