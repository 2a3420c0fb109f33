/*
 * Table model for delivery reports whose rows are ACKBean objects kept directly in the inherited
 * data vector, not as per-row vectors. getValueAt casts a row back and asks it for one field.
 * Visibility flags let getNumber turn a shown column index into a field index.
 */
package com.pellezo.products.smgui;

import com.pellezo.smlib.ACKReport;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class ACKsTableModel extends DefaultTableModel {
	public final static int MODEL_COLUMN_TIME = 0;
	public final static int MODEL_COLUMN_TEXT = 1;

	public final static String[] MODEL_DEFAULT_COLUMNS_NAMES = new String[] {
			"Time", "Status" };

	public final static boolean[] MODEL_DEFAULT_COLUMNS_VISIBILITY = new boolean[] {
			true, true };

	public final static Class[] MODEL_DEFAULT_COLUMNS_TYPES = new Class[] {
			String.class, String.class };

	private boolean[] columnsVisible;

	public ACKsTableModel() {
		super();

		dataVector = new Vector();

		Vector cid = new Vector();
		for (int i = 0; i < MODEL_DEFAULT_COLUMNS_NAMES.length; i++) {
			cid.add(MODEL_DEFAULT_COLUMNS_NAMES[i]);
		}
		columnIdentifiers = cid;

		columnsVisible = new boolean[columnIdentifiers.size()];
		setColumnVisibility(MODEL_DEFAULT_COLUMNS_VISIBILITY);
	}
	
	/**
	 * The caller's vector becomes the row store as given, so its elements must be ACKBean objects
	 * or getValueAt throws ClassCastException.
	 */
	public ACKsTableModel(Vector data) {
		dataVector = data;

		Vector cid = new Vector();
		for (int i = 0; i < MODEL_DEFAULT_COLUMNS_NAMES.length; i++) {
			cid.add(MODEL_DEFAULT_COLUMNS_NAMES[i]);
		}
		columnIdentifiers = cid;

		columnsVisible = new boolean[columnIdentifiers.size()];
		setColumnVisibility(MODEL_DEFAULT_COLUMNS_VISIBILITY);
	}

	/**
	 * The index must lie from 0 to the row count, as Vector.insertElementAt requires, and no table
	 * event is fired here.
	 */
	public void insertReport(ACKReport report, int index) {
		dataVector.insertElementAt(new ACKBean(report), index);
	}

	public void addReport(ACKReport report) {
		dataVector.add(new ACKBean(report));
	}

	public Object getValueAt(int row, int column) {
		ACKBean m = (ACKBean) dataVector.elementAt(row);
		return m.getField(getNumber(column));
	}

	/**
	 * A null array, or one longer than the column count, is ignored. A shorter array updates only
	 * the leading columns.
	 */
	public void setColumnVisibility(boolean[] v) {
		if (v != null && v.length <= columnsVisible.length) {
			for (int i = 0; i < v.length; i++) {
				columnsVisible[i] = v[i];
			}
		}
	}

	public ACKBean getReport(int itemNumber) {
		return (ACKBean) dataVector.elementAt(itemNumber);
	}

	// maps a visible column index to the model field index, skipping hidden columns
	protected int getNumber(int col) {
		// Example with visibility {false, true}: col 0 becomes 1 in the loop because column 0 is
		// hidden. The final while then finds column 1 visible and returns field 1.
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

	public void clearData() {
		dataVector.clear();
	}
}
