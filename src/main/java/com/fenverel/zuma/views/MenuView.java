/*
 * Builds the main menu. initResources creates four image buttons with localized labels, places
 * them using the display size, and appends a width-dependent background as the only layer. Paint
 * draws the inherited layers and then each button's label text. Each release is compared with
 * every button number and forwarded as a StateMachine event, and refreshResources asks the
 * listener to remove its text. initResources must run before paint or any release, since both call
 * the buttons directly.
 */
package com.fenverel.zuma.views;

import com.fenverel.zuma.components.Activity;
import com.fenverel.zuma.components.NewButton;
import com.fenverel.zuma.content.L10n;
import com.fenverel.zuma.interfaces.ActivityInterface;
import com.fenverel.zuma.interfaces.ActivityListener;
import com.fenverel.zuma.statemachine.StateMachine;
import com.fenverel.zuma.utils.Log;
import com.am.activity.tools.ImageHelper;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Main menu. Each of its four buttons sends one event code to the listener: HELP, ABOUT,
 * GAME and EXIT of StateMachine.
 */
public class MenuView extends Activity implements ActivityInterface {

	private NewButton btnPlay, btnHelp, btnAbout, btnExit;
	private ActivityListener listener;

	private Image bg;
	private Sprite background;
	
	/**
	 * Leaves listener unset, so buttonIsReleased and refreshResources depend on the constructor
	 * that takes a listener.
	 */
	public MenuView(int w, int h) {
		super(w, h);
		Log.log("MenuView()");
	}

	public MenuView(ActivityListener listener, int w, int h) {
		super(w, h);
		this.listener = listener;
		Log.log("MenuView()");
	}

	public void initResources() {

		Log.log("MenuView.initResources()");
		// init buttons
		btnPlay = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnPlay.png"), 500);
		// Centres the play button and moves it 55 down: on 240x320 with an 80x40 image it sits at
		// (80, 195).
		btnPlay.setPosition((StateMachine.displayWidth - btnPlay.getWidth())/2, (StateMachine.displayHeight - btnPlay.getHeight())/2 + 55);
		// Only the play label gets an explicit large monospace font and the colour 0xf00000; the
		// other buttons use the shorter setText form.
		btnPlay.setText(L10n.get("Play"), Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE), 0xf00000);

		btnHelp = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnHelp.png"), 502);
		btnHelp.setText(L10n.get("btnHelp"));
		// Help sits top-left, About top-right, and Exit is right-aligned 40 above the bottom.
		btnHelp.setPosition(0, 0);

		btnAbout = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnAbout.png"), 503);
		btnAbout.setText(L10n.get("btnAbout"));
		btnAbout.setPosition(StateMachine.displayWidth - btnAbout.getWidth(), 0);

		btnExit = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnExit.png"), 504);
		btnExit.setText(L10n.get("btnExit"));
		// Example: on 240x320 with a 60x30 image, x = 180 and y = 320 - 30 - 40 = 250.
		btnExit.setPosition(StateMachine.displayWidth - btnExit.getWidth(), StateMachine.displayHeight - btnExit.getHeight() - 40);
		
		System.out.println("height = " + StateMachine.displayHeight + " width = " + StateMachine.displayWidth);
		// The background is chosen after the buttons, using the same 400-pixel width threshold as
		// the other views.
		if(StateMachine.displayWidth < 400) {
			// narrow screens use the 320 menu background
			bg = ImageHelper.loadCached("/img/menu_320.png");
		} else {
			// 400
			bg = ImageHelper.loadCached("/img/menu_400.png");
		}
		
		background = new Sprite(bg);
		// Only the background is a layer; the button labels are drawn in paint after super.paint.
		this.append(background);
	}

	@Override
	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);
		
		btnPlay.printText(g);
		btnHelp.printText(g);
		btnAbout.printText(g);
		btnExit.printText(g);
	}

	@Override
	public void refreshResources() {
		Log.log("MenuView.refreshResources()");
		
		// Asks the listener to clear its text whenever this view is refreshed.
		listener.removeText();
	}

	@Override
	public void buttonIsPressed(int btnNumber) {
	}

	@Override
	public void buttonIsReleased(int btnNumber) {

		// The numbers 500, 502, 503 and 504 are all different, so each release sends at most one
		// event.
		if (btnNumber == btnHelp.getBtnNum())
			listener.handleEvent(StateMachine.HELP);
		if (btnNumber == btnAbout.getBtnNum())
			listener.handleEvent(StateMachine.ABOUT);
		if (btnNumber == btnPlay.getBtnNum())
			listener.handleEvent(StateMachine.GAME);
		if (btnNumber == btnExit.getBtnNum())
			listener.handleEvent(StateMachine.EXIT);
	}

	@Override
	public boolean isReady() {
		return true;
	}
	
	@Override
	public void buttonIsDragged(int btnNum) {
	}

	@Override
	public void setPause() {
		// not needed here
		
	}

	@Override
	public void unsetPause() {
		// not needed here
		
	}

}
