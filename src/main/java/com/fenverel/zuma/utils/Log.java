/*
 * Prints debug messages to standard output, one line per call.
 */
package com.fenverel.zuma.utils;

/**
 * 
 *         Debug log
 *
 */

public class Log {

	public static void log(String text) {
		System.out.println(text);
	}
}
