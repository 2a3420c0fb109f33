/*
 * Stand-in for SMLib's GSM modem on a serial port (not the real library, nor a device driver).
 * A port is the folder named after it (COM1 ...) under the folder that the system property
 * smlib.ports names (default: the working folder). Sending appends one line to sent.txt there;
 * each file in its inbox/ folder is one received SMS: first line the sender, the rest the text.
 */
package com.pellezo.smlib;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class GSMModem {
	private File port;
	private List<ACKReport> pendingReports = new ArrayList<ACKReport>();

	/** The baud rate only matters to a real serial line. */
	public GSMModem(String portName, String baud) throws IOException {
		port = new File(System.getProperty("smlib.ports", "."), portName);
		if (!port.isDirectory()) {
			throw new IOException("Port " + portName + " can't be opened: no such port");
		}
	}

	public void send(String recipient, String text, String smsCenterNumber, boolean requireAck,
			boolean replyPath, boolean flash, boolean rejectDuplicates) throws IOException {
		String line = recipient + "\t" + smsCenterNumber + "\tack=" + requireAck + " replyPath=" + replyPath
				+ " flash=" + flash + " rejectDuplicates=" + rejectDuplicates + "\t"
				+ text.replaceAll("\r?\n", " ") + System.lineSeparator();
		Files.write(new File(port, "sent.txt").toPath(), line.getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		if (requireAck) {
			pendingReports.add(new ACKReport(recipient, 0, Calendar.getInstance()));
		}
	}

	/** Returns the reports made since the last call, each once. */
	public ACKReport[] readReports() {
		ACKReport[] reports = pendingReports.toArray(new ACKReport[0]);
		pendingReports.clear();
		return reports;
	}

	/** Returns the inbox's messages, oldest first, and deletes their files. */
	public InMessage[] readMessages() throws IOException {
		File[] files = new File(port, "inbox").listFiles(File::isFile);
		if (files == null) {
			return new InMessage[0];
		}
		Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
		InMessage[] messages = new InMessage[files.length];
		for (int i = 0; i < files.length; i++) {
			String content = new String(Files.readAllBytes(files[i].toPath()), StandardCharsets.UTF_8);
			int end = content.indexOf('\n');
			String sender = (end < 0 ? content : content.substring(0, end)).trim();
			Calendar time = Calendar.getInstance();
			time.setTimeInMillis(files[i].lastModified());
			messages[i] = new InMessage(sender, end < 0 ? "" : content.substring(end + 1).trim(), time);
			Files.delete(files[i].toPath());
		}
		return messages;
	}
}
