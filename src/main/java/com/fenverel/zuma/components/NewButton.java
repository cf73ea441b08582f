package com.fenverel.zuma.components;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 
 *         A button: a sprite of its activity's layers, with a number that the activity's
 *         button events carry and an optional label.
 *
 */

public class NewButton extends Sprite {

	private int btnNum;
	private boolean enabled = true;
	private String text;
	private Font font = Font.getDefaultFont();
	private int textColor = 0x000000;

	private NewButton(Image image, int frameWidth, int frameHeight, int btnNum) {
		super(image, frameWidth, frameHeight);
		this.btnNum = btnNum;
	}

	// the whole image is one frame
	public static NewButton createButtonWithImage(Activity activity, Image image, int btnNum) {
		return createButtonWithImage(activity, image, image.getWidth(), image.getHeight(), btnNum);
	}

	// the image is a strip of frames
	public static NewButton createButtonWithImage(Activity activity, Image image, int frameWidth, int frameHeight, int btnNum) {
		NewButton button = new NewButton(image, frameWidth, frameHeight, btnNum);
		activity.addButton(button);
		return button;
	}

	public int getBtnNum() {
		return btnNum;
	}

	public String getID() {
		return "NewButton " + btnNum;
	}

	public void enable() {
		enabled = true;
	}

	public void disable() {
		enabled = false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setText(String text, Font font, int color) {
		this.text = text;
		this.font = font;
		this.textColor = color;
	}

	// draws the label centred on the button
	public void printText(Graphics g) {
		if (text == null)
			return;
		g.setFont(font);
		g.setColor(textColor);
		g.drawString(text, getX() + getWidth() / 2, getY() + (getHeight() - font.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
	}
}
