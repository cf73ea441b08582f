/*
 * Contract for a screen view: it loads and refreshes its resources, draws itself at a given size,
 * takes pointer input, reports readiness and can be paused.
 */
package com.fenverel.zuma.interfaces;

import javax.microedition.lcdui.Graphics;

/**
 * 
 *         The interface for activitys (views)
 *
 */

public interface ActivityInterface {

	public void initResources();
	
	public void paint(Graphics g, int width, int height);
	
	public void pointerPressed(int x, int y);
	
	public void pointerReleased(int x, int y);
	
	public void pointerDragged(int x, int y);
	
	public void refreshResources();
	
	public boolean isReady();
	
	public void setPause();
	
	public void unsetPause();
	
}
