/*
 * Stand-in for the outside library com.am.activity.tools, which cannot be had here: only the
 * member the game calls, written from its callers.
 */
package com.am.activity.tools;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads images from the jar's resources, each path once.
 */
public class ImageHelper {

	private static Hashtable cache = new Hashtable();

	/**
	 * The Image of the resource at path; later calls with the same path return the same Image.
	 */
	public static synchronized Image loadCached(String path) {
		Image image = (Image) cache.get(path);
		if (image == null) {
			try {
				image = Image.createImage(path);
			} catch (IOException e) {
				throw new RuntimeException("Cannot load image " + path + ": " + e.getMessage());
			}
			cache.put(path, image);
		}
		return image;
	}
}
