package com.fenverel.zuma.statemachine;

import static org.junit.Assert.*;

import com.fenverel.zuma.Emulator;
import com.fenverel.zuma.main.Main;
import com.fenverel.zuma.views.AboutView;
import com.fenverel.zuma.views.GameView;
import com.fenverel.zuma.views.HelpView;
import com.fenverel.zuma.views.MenuView;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StateMachineTest {

	@Test
	public void startAppShowsTheMenuWhoseButtonsLeadToTheViewsAndBack() throws Exception {
		Main main = Emulator.start();
		MIDletBridge.getMIDletAccess(main).startApp();

		// the display shows its new screen on the emulator's event thread
		for (int i = 0; i < 100 && Display.getDisplay(main).getCurrent() == null; i++)
			Thread.sleep(20);
		StateMachine sm = (StateMachine) Display.getDisplay(main).getCurrent();
		assertTrue(sm.current instanceof MenuView);

		tap(sm, 40, 15); // Help
		assertShows(HelpView.class, sm);
		tap(sm, 380, 20); // back
		assertShows(MenuView.class, sm);
		tap(sm, 360, 15); // About
		assertShows(AboutView.class, sm);
		tap(sm, 380, 20);
		assertShows(MenuView.class, sm);
		tap(sm, 200, 175); // Play
		assertShows(GameView.class, sm);
		tap(sm, 380, 220);
		assertShows(MenuView.class, sm);

		// after a pause the MIDlet starts again on the same canvas and view
		MIDletBridge.getMIDletAccess(main).startApp();
		assertSame(sm, Display.getDisplay(main).getCurrent());
		assertTrue(sm.current instanceof MenuView);
	}

	private static void tap(StateMachine sm, int x, int y) {
		sm.pointerPressed(x, y);
		sm.pointerReleased(x, y);
	}

	// the release reaches the view on a thread of its own
	private static void assertShows(Class view, StateMachine sm) throws InterruptedException {
		for (int i = 0; i < 100 && !view.isInstance(sm.current); i++)
			Thread.sleep(20);
		assertTrue(view.getName(), view.isInstance(sm.current));
	}
}
