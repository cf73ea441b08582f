/*
 * Holds the views' texts in a table filled once by the static initializer and read by key through
 * get.
 */
package com.fenverel.zuma.content;

import java.util.Hashtable;

/**
 * 
 *         The texts that the views show, by key
 *
 */

public class L10n {

	/**
	 * Keys are the strings the views pass to get, and several of them equal their own text.
	 */
	private static Hashtable texts = new Hashtable();

	static {
		texts.put("Play", "Play");
		texts.put("btnHelp", "Help");
		texts.put("btnAbout", "About");
		texts.put("btnExit", "Exit");
		texts.put("Developer", "Developer");
		texts.put("Feedback and bugreports", "Feedback and bug reports");
		texts.put("Help", "A chain of coloured balls rolls along the track toward the hole. "
				+ "Tap the screen to shoot the ball from the cannon toward that point. "
				+ "A ball that hits the chain joins it, and three or more balls of one colour "
				+ "side by side vanish: 10 points a ball. "
				+ "The game is over when the first ball reaches the hole. "
				+ "The button at the top left turns the sound off and on.");
	}

	/**
	 * Returns null for a key that is not in the table; a null key throws NullPointerException, as
	 * Hashtable.get does.
	 */
	public static String get(String key) {
		return (String) texts.get(key);
	}
}
