package com.fenverel.zuma.interfaces;

/**
 * 
 *         Listener for view events and state changes,
 *         provides basic functionality for view-state relation.
 *         
 */

public interface ActivityListener {
	
	/**
	 * State is a plain int; which values are valid is up to the implementer.
	 */
	public void changeState(int state);
	
	public void handleEvent(int event);
	
	public void addText(String text);
	
	public void removeText();
	
}
