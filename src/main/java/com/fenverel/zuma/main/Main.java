/*
 * MIDlet entry point: startApp hands the display to a StateMachine and starts it, and exit shuts
 * the application down.
 */
package com.fenverel.zuma.main;

import com.fenverel.zuma.interfaces.MainMIDlet;
import com.fenverel.zuma.statemachine.StateMachine;
import com.fenverel.zuma.utils.Log;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * 
 *         Custom MIDlet application
 */

public class Main extends MainMIDlet {

	private StateMachine stateMachine;

	public Main() {
		
	}
	

	public void exit() {
		Log.log("Main.exit");
		try {
			// destroyApp does nothing here, so exit amounts to telling the platform the MIDlet is
			// destroyed.
			destroyApp(true);
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
		notifyDestroyed();
	}

	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
		

	}

	protected void pauseApp() {
		
	}

	protected void startApp() throws MIDletStateChangeException {
		Log.log("MainMIDlet.startApp()");
		
		// The platform calls startApp again on each resume, so the machine is built only once and
		// then kept.
		if (stateMachine == null) {
			stateMachine = new StateMachine(this);
		}

		Display.getDisplay(this).setCurrent(stateMachine);
		stateMachine.startApp();
		
		
	}
}
