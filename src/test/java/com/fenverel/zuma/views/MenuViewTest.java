/*
 * Checks that releases on the menu's buttons reach the listener as events, and that hidden or
 * disabled buttons send none.
 */
package com.fenverel.zuma.views;

import static org.junit.Assert.*;

import com.fenverel.zuma.Emulator;
import com.fenverel.zuma.components.NewButton;
import com.fenverel.zuma.interfaces.ActivityListener;
import com.fenverel.zuma.statemachine.StateMachine;

import java.util.Vector;

import org.junit.Test;

public class MenuViewTest {

	/**
	 * The events the listener has received, in order.
	 */
	private final Vector events = new Vector();

	private final ActivityListener listener = new ActivityListener() {
		public void changeState(int state) {
		}

		public void handleEvent(int event) {
			events.addElement(new Integer(event));
		}

		public void addText(String text) {
		}

		public void removeText() {
		}
	};

	@Test
	public void aReleaseOnAButtonSendsItsEventUnlessTheButtonIsHiddenOrDisabled() throws Exception {
		Emulator.start();
		StateMachine.displayWidth = 400;
		StateMachine.displayHeight = 240;
		MenuView menu = new MenuView(listener, 400, 240);
		menu.initResources();
		// Layer 1 is taken to be the button at 40,15 that the first release hits.
		NewButton help = (NewButton) menu.getLayerAt(1);

		menu.pointerReleased(40, 15);
		menu.pointerReleased(200, 175);
		menu.pointerReleased(200, 100); // no button there
		// 103 and 104 are StateMachine's HELP and GAME, and the release that misses adds nothing.
		assertEquals("[103, 104]", events.toString());

		events.removeAllElements();
		help.setVisible(false);
		menu.pointerReleased(40, 15);
		help.setVisible(true);
		help.disable();
		// The button is visible again but disabled, so buttonAt still skips it.
		menu.pointerReleased(40, 15);
		assertEquals("[]", events.toString());
	}
}
