/*
 * Table model for received messages whose rows are MessageBean objects stored directly in the
 * inherited data vector. getValueAt casts a row and asks its bean for time, sender or text.
 * Per-column visibility flags feed getNumber, which maps a displayed column index to a field index
 * past hidden columns.
 */
package com.pellezo.products.smgui;

import com.pellezo.smlib.InMessage;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class MessagesTableModel extends DefaultTableModel {
	public final static int MODEL_COLUMN_TIME = 0;
	public final static int MODEL_COLUMN_SENDER = 1;
	public final static int MODEL_COLUMN_TEXT = 2;

	public final static String[] MODEL_DEFAULT_COLUMNS_NAMES =
		new String[] {
			"Time", "Sender", "Text" };

	public final static boolean[] MODEL_DEFAULT_COLUMNS_VISIBILITY =
		new boolean[] {
			true, true, true };

	public final static Class[] MODEL_DEFAULT_COLUMNS_TYPES = new Class[] {
		String.class, String.class, String.class };

	private boolean[] columnsVisible;

	public MessagesTableModel() {
		super();

		dataVector = new Vector();
		// The identifiers come from the default names, and the visibility array is sized from them
		// before the defaults are copied in.
		this.setColumnIdentifiers(MODEL_DEFAULT_COLUMNS_NAMES);
		columnsVisible = new boolean[columnIdentifiers.size()];

		setColumnVisibility(MODEL_DEFAULT_COLUMNS_VISIBILITY);
	}
	
	/**
	 * The passed vector itself becomes the row store and must hold only MessageBean objects.
	 */
	public MessagesTableModel(Vector data) {
		dataVector = data;

		Vector cid = new Vector();
		for (int i = 0; i < MODEL_DEFAULT_COLUMNS_NAMES.length; i++) {
			cid.add(MODEL_DEFAULT_COLUMNS_NAMES[i]);
		}
		columnIdentifiers = cid;

		columnsVisible = new boolean[columnIdentifiers.size()];
		setColumnVisibility(MODEL_DEFAULT_COLUMNS_VISIBILITY);
	}
	
	public void insertMessage(InMessage message, int index) {
		dataVector.insertElementAt(new MessageBean(message), index);
	}

	/**
	 * The bean overloads store the given object itself. The InMessage overloads wrap the message
	 * first, and a null message throws NullPointerException there.
	 */
	public void insertMessage(MessageBean message, int index) {
		dataVector.insertElementAt(message, index);
	}

	public void addMessage(InMessage message) {
		dataVector.add(new MessageBean(message));
	}

	public void addMessage(MessageBean message) {
		dataVector.add(message);
	}

	public MessageBean getMessage(int itemNumber) {
		return (MessageBean) dataVector.elementAt(itemNumber);
	}

	public Object getValueAt(int row, int column) {
		MessageBean m = (MessageBean) dataVector.elementAt(row);
		return m.getField(getNumber(column));
	}

	public void setColumnVisibility(boolean[] v) {
		if (v != null && v.length <= columnsVisible.length) {
			for (int i = 0; i < v.length; i++) {
				columnsVisible[i] = v[i];
			}
		}
	}

	public void clearData() {
		dataVector.clear();
	}

	// maps a visible column index to the model field index, skipping hidden columns
	protected int getNumber(int col) {
		// Example with visibility {true, false, true}: col 1 starts at 1, and the loop sees column
		// 0 visible and stops. The while then skips hidden column 1 and returns field 2, the text.
		int colCount = col;
		int i = 0;
		do {
			if (columnsVisible[i] == false)
				colCount++;
		} while (++i < colCount);

		while (columnsVisible[colCount] == false)
			colCount++;

		return colCount;
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}
}
