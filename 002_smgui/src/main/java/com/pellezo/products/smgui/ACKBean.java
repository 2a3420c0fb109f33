/*
 * Wraps one delivery report so a table model can read it as numbered fields and show its status
 * code as text. ACKsTableModel stores these beans and calls getField for each cell with the model
 * field index. Field 1 builds its text through the private status lookup.
 */
package com.pellezo.products.smgui;

import com.pellezo.smlib.ACKReport;

import java.io.Serializable;

public class ACKBean implements Serializable {
	private ACKReport report = null;

	/**
	 * Null is rejected here, so getField and getStatusDescription always have a report to read.
	 */
	public ACKBean(ACKReport report) {
		if (report == null) {
			throw new NullPointerException("ACKReport object passed is null");
		}
		this.report = report;
	}

	public ACKReport getReport() {
		return report;
	}

	/**
	 * Returns the cell value for a field index: 0 gives getTime() of the report's SMSC time, and 1
	 * gives the recipient line. Any other index matches no case and returns null.
	 */
	public Object getField(int i) {
		Object o = null;
	
		switch (i) {
			case 0 :
				o = getReport().getSMSCTime().getTime();
				break;
			case 1 :
				// Builds e.g. "message to <recipient>: delivered".
				o =
					"message to "
						+ getReport().getRecipientNumber()
						+ ": "
						+ getStatusDescription(getReport().getStatus());
				break;
		}

		return o;
	}

	public String getStatusDescription() {
		return getStatusDescription(report.getStatus());
	}
	
	/**
	 * Maps a status code to text. The codes fall in groups 0 to 2, 32 to 38, 64 to 73 and 96 to
	 * 101, and several texts repeat across groups: 32 and 96 both give congestion. -1 and any code
	 * outside these cases give unknown.
	 */
	private String getStatusDescription(int status) {
		String result = null;

		switch (status) {
			case -1 :
				result = "unknown";
				break; // unknown error
			case 0 :
				result = "delivered";
				break;
			case 1 :
				result = "forwarded";
				break;
			case 2 :
				result = "replaced";
				break; // message replaced
			case 32 :
				result = "congestion";
				break;
			case 33 :
				result = "SME busy";
				break;
			case 34 :
				result = "no response from SME";
				break;
			case 35 :
				result = "service rejected";
				break;
			case 36 :
				result = "quality of service not available";
				break; //QoS unsupported
			case 37 :
				result = "error in SME";
				break; //error in SME

			case 38 :
				result = "rejected";
				break;

			case 64 :
				result = "remote procedure error"; //remote procedure error
				break;
			case 65 :
				result = "incompatible destination"; //incompatible destination
				break;
			case 66 :
				result = "connection rejected by SME"; //connection rejected by SME
				break;
			case 67 :
				result = "not obtainable"; //not obtainable
				break;
			case 68 :
				result = "quality of service not available"; //qos not available
				break;
			case 69 :
				result = "no interworking available"; //no interworking available
				break;
			case 70 :
				result = "SM validity period expired"; //sm validity period expired
				break;
			case 71 :
				result = "SM deleted by originating SME"; //sm deleted by orig SME
				break;
			case 72 :
				result = "SM deleted by SC administrator"; //sm deleted by sc administrator
				break;
			case 73 :
				result = "SM does not exist"; //sm does not exist
				break;

			case 96 :
				result = "congestion";
				break;
			case 97 :
				result = "SME busy";
				break;
			case 98 :
				result = "no response from SME";
				break;
			case 99 :
				result = "service rejected";
				break;
			case 100 :
				result = "quality of service not available";
				break;
			case 101 :
				result = "error in SME";
				break;

			default :
				result = "unknown"; //unknown error
		}
	
		return result;
	}
}
