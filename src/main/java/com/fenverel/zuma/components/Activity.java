package com.fenverel.zuma.components;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.LayerManager;

/**
 * 
 *         Base of the views: a layer manager of the screen's size that holds the buttons made for
 *         it and hands them the pointer events.
 *
 */

public abstract class Activity extends LayerManager {

	private int activityWidth;
	private int activityHeight;
	private Vector buttons = new Vector();

	public Activity(int width, int height) {
		this.activityWidth = width;
		this.activityHeight = height;
	}

	public int getActivityWidth() {
		return activityWidth;
	}

	public int getActivityHeight() {
		return activityHeight;
	}

	void addButton(NewButton button) {
		buttons.addElement(button);
		append(button);
	}

	/**
	 * Draws the layers from the screen's top-left corner; width and height are the screen's size.
	 */
	public void paint(Graphics g, int width, int height) {
		setViewWindow(0, 0, width, height);
		super.paint(g, 0, 0);
	}

	public void pointerPressed(int x, int y) {
		NewButton button = buttonAt(x, y);
		if (button != null)
			buttonIsPressed(button.getBtnNum());
	}

	public void pointerReleased(int x, int y) {
		NewButton button = buttonAt(x, y);
		if (button != null)
			buttonIsReleased(button.getBtnNum());
	}

	public void pointerDragged(int x, int y) {
		NewButton button = buttonAt(x, y);
		if (button != null)
			buttonIsDragged(button.getBtnNum());
	}

	// the visible, enabled button under the point, or null
	private NewButton buttonAt(int x, int y) {
		for (int i = 0; i < buttons.size(); i++) {
			NewButton button = (NewButton) buttons.elementAt(i);
			if (button.isVisible() && button.isEnabled() && x >= button.getX() && y >= button.getY()
					&& x < button.getX() + button.getWidth() && y < button.getY() + button.getHeight())
				return button;
		}
		return null;
	}

	public abstract void buttonIsPressed(int btnNumber);

	public abstract void buttonIsReleased(int btnNumber);

	public abstract void buttonIsDragged(int btnNumber);
}
