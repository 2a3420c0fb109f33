/*
 * Checks the row beans and table models without a window. ACKBean gives a text for each listed
 * status code, including codes it calls unknown. Both models skip hidden columns when a visible
 * column index is turned into a value.
 */
package com.pellezo.products.smgui;

import static org.junit.Assert.assertEquals;

import com.pellezo.smlib.ACKReport;
import com.pellezo.smlib.InMessage;

import java.util.Calendar;

import org.junit.Test;

public class TableRowsTest {
	@Test
	public void reportStatusesHaveTheirTexts() {
		int[] codes = { -1, 0, 1, 2, 32, 36, 37, 38, 64, 68, 73, 96, 101, 3, 102 };
		String[] texts = { "unknown", "delivered", "forwarded", "replaced", "congestion",
				"quality of service not available", "error in SME", "rejected", "remote procedure error",
				"quality of service not available", "SM does not exist", "congestion", "error in SME", "unknown",
				"unknown" };
		for (int i = 0; i < codes.length; i++) {
			ACKReport report = new ACKReport("+4791234567", codes[i], Calendar.getInstance());
			assertEquals("status " + codes[i], texts[i], new ACKBean(report).getStatusDescription());
		}
	}

	@Test
	public void hiddenColumnsAreSkippedInBothModels() {
		MessagesTableModel messages = new MessagesTableModel();
		messages.addMessage(new InMessage("+4791234567", "hi", Calendar.getInstance()));
		messages.setColumnVisibility(new boolean[] { true, false, true });
		// With the second column hidden, visible column 1 is the third model column, the text.
		assertEquals("hi", messages.getValueAt(0, 1));

		ACKsTableModel acks = new ACKsTableModel();
		acks.addReport(new ACKReport("+4791234567", 0, Calendar.getInstance()));
		acks.setColumnVisibility(new boolean[] { false, true });
		// Hiding the first column makes the report's description visible column 0.
		assertEquals("message to +4791234567: delivered", acks.getValueAt(0, 0));
	}
}
