/*
 * Keeps the start count, seconds played and purchase flag in record 1 of the "usage" store. The
 * constructor reads them in the order save writes them (int, int, boolean). getInstance builds one
 * shared instance on first use, so the store is read once per instance. recordStart and
 * recordElapsed save at once; setPurchased changes only memory until save runs.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The usage and purchase record: starts used, seconds played and whether the full version was
 * bought, kept in one record of a RecordStore so it outlives the run.
 */
public class SoundManager {
	private static final String STORE = "usage";
	private static SoundManager instance;

	private int starts;
	private int seconds;
	private boolean purchased;

	private SoundManager() {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			if (store.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				starts = in.readInt();
				seconds = in.readInt();
				purchased = in.readBoolean();
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Usage record not read: " + e);
		}
	}

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public int getScore() {
		return starts;
	}

	public void recordStart() {
		starts++;
		save();
	}

	public int getElapsedSeconds() {
		return seconds;
	}

	public void recordElapsed(int seconds) {
		this.seconds += seconds;
		save();
	}

	public void setPurchased(boolean purchased) {
		this.purchased = purchased;
	}

	public boolean isPurchased() {
		return purchased;
	}

	public void save() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(starts);
			out.writeInt(seconds);
			out.writeBoolean(purchased);
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			// A fresh store gives its first record ID 1, the ID that the constructor and setRecord
			// address.
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Usage record not saved: " + e);
		}
	}
}
