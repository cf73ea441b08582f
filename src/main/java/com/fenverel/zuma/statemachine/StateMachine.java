package com.fenverel.zuma.statemachine;

import com.fenverel.zuma.interfaces.ActivityInterface;
import com.fenverel.zuma.interfaces.ActivityListener;
import com.fenverel.zuma.interfaces.MainMIDlet;
import com.fenverel.zuma.utils.Log;
import com.fenverel.zuma.views.AboutView;
import com.fenverel.zuma.views.GameView;
import com.fenverel.zuma.views.HelpView;
import com.fenverel.zuma.views.MenuView;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * 
 *         The full-screen canvas of the game: it shows one view at a time, hands it the pointer
 *         events and changes the view on the views' events.
 *
 */

public class StateMachine extends Canvas implements ActivityListener, Runnable {

	// states, and the events of the views that lead to them
	public static final int MENU = 101;
	public static final int ABOUT = 102;
	public static final int HELP = 103;
	public static final int GAME = 104;
	public static final int EXIT = 333;

	public static int displayWidth;
	public static int displayHeight;

	private static MainMIDlet mainMIDlet;

	private Hashtable views = new Hashtable();
	private Vector initialized = new Vector();
	ActivityInterface current;
	private String text;

	public StateMachine(MainMIDlet midlet) {
		mainMIDlet = midlet;
		setFullScreenMode(true);
		displayWidth = getWidth();
		displayHeight = getHeight();
	}

	public static MainMIDlet getMainMIDlet() {
		return mainMIDlet;
	}

	/**
	 * Makes the views and shows the menu on the first call; after a pause the current view goes
	 * on.
	 */
	public void startApp() {
		Log.log("StateMachine.startApp()");
		if (current != null)
			return;
		views.put(new Integer(MENU), new MenuView(this, displayWidth, displayHeight));
		views.put(new Integer(HELP), new HelpView(this, displayWidth, displayHeight));
		views.put(new Integer(ABOUT), new AboutView(this, displayWidth, displayHeight));
		views.put(new Integer(GAME), new GameView(this, displayWidth, displayHeight));
		changeState(MENU);
		new Thread(this).start();
	}

	// the balls move on their own threads, so the canvas is repainted continuously
	public void run() {
		while (true) {
			if (isShown())
				repaint();
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void changeState(int state) {
		Log.log("StateMachine.changeState(" + state + ")");
		ActivityInterface view = (ActivityInterface) views.get(new Integer(state));
		if (view == null)
			return;
		if (current != null)
			current.setPause();
		if (!initialized.contains(view)) {
			view.initResources();
			initialized.addElement(view);
		}
		view.refreshResources();
		current = view;
	}

	public void handleEvent(int event) {
		if (event == EXIT)
			getMainMIDlet().exit();
		else
			changeState(event);
	}

	public void addText(String text) {
		this.text = text;
	}

	public void removeText() {
		text = null;
	}

	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (current != null)
			current.paint(g, getWidth(), getHeight());
		if (text != null) {
			g.setColor(0x000000);
			g.drawString(text, getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void pointerPressed(int x, int y) {
		if (current != null)
			current.pointerPressed(x, y);
	}

	/**
	 * The game's shot blocks its caller until the ball's flight ends, so the view gets the release
	 * on a thread of its own: the canvas goes on painting the flight meanwhile.
	 */
	protected void pointerReleased(final int x, final int y) {
		final ActivityInterface view = current;
		if (view != null)
			new Thread() {
				public void run() {
					view.pointerReleased(x, y);
				}
			}.start();
	}

	protected void pointerDragged(int x, int y) {
		if (current != null)
			current.pointerDragged(x, y);
	}

	protected void hideNotify() {
		if (current != null)
			current.setPause();
	}

	protected void showNotify() {
		if (current != null)
			current.unsetPause();
	}
}
