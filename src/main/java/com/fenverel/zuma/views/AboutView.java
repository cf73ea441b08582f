/*
 * Shows an about screen. initResources picks a background by display width and builds one text
 * string from the MIDlet-Name, MIDlet-Version and MIDlet-Vendor application properties, localized
 * labels and a feedback contact. It lays that string out in a non-draggable MultiLineText. Paint
 * draws the inherited layers, then the back button when present, then the text. Only displays at
 * least 400 pixels wide get a back button, whose release sends MENU to the listener. initResources
 * must run before paint or pointer events, since those call the text object it creates.
 */
package com.fenverel.zuma.views;

import com.fenverel.zuma.components.Activity;
import com.fenverel.zuma.components.NewButton;
import com.fenverel.zuma.content.L10n;
import com.fenverel.zuma.interfaces.ActivityInterface;
import com.fenverel.zuma.interfaces.ActivityListener;
import com.fenverel.zuma.statemachine.StateMachine;
import com.fenverel.zuma.utils.Log;
import com.fenverel.zuma.utils.MultiLineText;
import com.am.activity.tools.ImageHelper;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class AboutView extends Activity implements ActivityInterface {

	// a reference to the interface that called this view
	private ActivityListener listener;
	
	// objects that are placed on the form
	private Image bg;
	private Sprite background;
	private NewButton btnBack;
	private String aboutString;
	private MultiLineText multText;

	/**
	 * Leaves listener unset; only the constructor that takes a listener sets it.
	 */
	private AboutView(int w, int h) {
		super(w, h);
		
		Log.log("AboutView()");
	}

	public AboutView(ActivityListener listener, int w, int h) {
		super(w, h);
		
		this.listener = listener;
		Log.log("AboutView()");
	}

	// Initialization
	@Override
	public void initResources() {

		Log.log("AboutView.initResources()");
		// Width threshold: a 320-wide display takes this branch and gets no btnBack, so the field
		// stays null and paint and buttonIsReleased test for that.
		if(StateMachine.displayWidth < 400) {
			
			// narrow screens: 320 background, no back button
			bg = ImageHelper.loadCached("/img/back_320.png");
		} else {
			// 400 screen resolution
			bg = ImageHelper.loadCached("/img/back_400.png");
			
			// init buttons
			btnBack = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnBack.png"), 300);
			// Right-aligns the button at the top edge: on a 400-wide display with a 60-wide image
			// it sits at x = 340, y = 0.
			btnBack.setPosition(StateMachine.displayWidth - btnBack.getWidth(), 0);
		}

		// Joins name and version, a run of spaces, the localized developer label with the vendor,
		// and the localized feedback label with the contact into one string, so MultiLineText
		// wraps it as a single paragraph.
		aboutString = 	new StringBuffer().append(StateMachine.getMainMIDlet().getAppProperty("MIDlet-Name")).append(" v ").append(StateMachine.getMainMIDlet().getAppProperty("MIDlet-Version"))
		.append("             ").append(L10n.get("Developer")).append(": ").append(StateMachine.getMainMIDlet().getAppProperty("MIDlet-Vendor")).append(". ")
		.append(L10n.get("Feedback and bugreports")).append(": ").append("feedback@studio.example").toString();
		
		// Text area is 270 pixels wide and 30 less than the display height, e.g. 210 on a 240-high
		// screen.
		multText = new MultiLineText(aboutString, 270, StateMachine.displayHeight-30, 0, 20);
		multText.setScrollbarVisible(false);
		multText.setDraggeable(false);
		multText.setTextColor(0);

		// create layers
		background = new Sprite(bg);
		// Background is the only appended layer; the button and text are drawn by hand in paint,
		// after super.paint.
		this.append(background);
	}

	@Override
	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);
		
		// paint bitmaps on the form
		if(btnBack!=null)
			btnBack.paint(g);

		multText.paint(g);
	}

	@Override
	public void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		
		multText.pointerPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		
		multText.pointerDragged(x, y);
	}

	@Override
	public void refreshResources() {
		Log.log("AboutView.refreshResources()");
	}

	@Override
	public void buttonIsPressed(int btnNumber) {
	}

	@Override
	public void buttonIsReleased(int btnNumber) {
		Log.log("AboutView.buttonIsReleased()");
		
		// Only the wide layout has a back button, so on narrow screens no release leaves this view
		// from here.
		if(btnBack!=null)
			if(btnNumber == btnBack.getBtnNum())
			{
				System.out.println(btnBack.getID());
				// The back buttons of AboutView, HelpView and GameView all send MENU, so the
				// listener must treat them alike.
				listener.handleEvent(StateMachine.MENU);
			}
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
