/*
 * Stand-in for the phone's SMS service, the payment channel of this program (the activation SMS
 * is premium-billed). MicroEmulator's Connector loads it for "sms://<number>" addresses.
 * It answers unpaid: send() throws IOException and nothing is sent, unless a test's own call to
 * deliver(true) has switched it; then it keeps the last message's address and text.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
	private static boolean delivering = false;
	private static String lastAddress;
	private static String lastText;

	private String address;

	public static void deliver(boolean on) {
		delivering = on;
	}

	public static String getLastAddress() {
		return lastAddress;
	}

	public static String getLastText() {
		return lastText;
	}

	public javax.microedition.io.Connection open(String name) throws IOException {
		address = name.substring(name.indexOf("://") + 3);
		return this;
	}

	public Message newMessage(String type) {
		return new Text();
	}

	public void send(Message msg) throws IOException {
		if (!delivering) {
			throw new IOException("SMS not sent: the message is not paid for");
		}
		lastAddress = address;
		lastText = ((Text) msg).text;
	}

	public void close() {
		address = null;
	}

	private static class Text implements TextMessage {
		private String text;

		public void setPayloadText(String data) {
			text = data;
		}
	}
}
