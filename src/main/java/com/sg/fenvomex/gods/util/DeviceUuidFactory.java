/*
 * Gives one UUID that lasts across runs. The first construction makes a random one and commits it
 * to the app's preferences, and later constructions read it back.
 */
package com.sg.fenvomex.gods.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The permanent device UUID: made once, then kept in the app's SharedPreferences.
 */
public class DeviceUuidFactory {

	protected static final String PREFS_FILE = "device_id.xml";
	protected static final String PREFS_DEVICE_ID = "device_id";

	private final UUID uuid;

	public DeviceUuidFactory(Context context) {
		// Locking the class stops two constructions at once from each making and storing a
		// different UUID.
		synchronized (DeviceUuidFactory.class) {
			SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
			String id = prefs.getString(PREFS_DEVICE_ID, null);
			if (id == null) {
				id = UUID.randomUUID().toString();
				prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
			}
			uuid = UUID.fromString(id);
		}
	}

	public UUID getDeviceUuid() {
		return uuid;
	}

}
