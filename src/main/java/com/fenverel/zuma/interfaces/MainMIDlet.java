/*
 * Abstract MIDlet base that adds an exit hook for subclasses to implement.
 */
package com.fenverel.zuma.interfaces;

import javax.microedition.midlet.MIDlet;

/**
 * 
 *         Custom MIDlet application
 */

public abstract class MainMIDlet extends MIDlet {
		
	public MainMIDlet(){
		
	}
	
	public abstract void exit();

}
