/*
 * Stand-in for the outside library com.am.activity.tools, which cannot be had here: only the
 * members the game calls, written from their callers.
 */
package com.am.activity.tools;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays sound resources of the jar through MMAPI.
 */
public class AudioManager {

	private Player player;

	public AudioManager() {
	}

	/**
	 * Plays the resource at path. Where the device cannot play it, the failure is printed and
	 * the game goes on.
	 */
	public void playSample(String path) {
		try {
			if (player != null)
				player.close();
			InputStream in = getClass().getResourceAsStream(path);
			String type = contentType(path);
			player = Manager.createPlayer(in, type);
			if (player == null)
				throw new IllegalStateException("no player for " + type);
			player.start();
		} catch (Exception e) {
			System.out.println("AudioManager: cannot play " + path + ": " + e);
		}
	}

	private static String contentType(String path) {
		if (path.endsWith(".wav"))
			return "audio/x-wav";
		if (path.endsWith(".mid"))
			return "audio/midi";
		return "audio/mpeg";
	}
}
