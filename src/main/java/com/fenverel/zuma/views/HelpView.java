/*
 * Shows a help screen. initResources picks a background by display width and adds a back button
 * only for widths of 400 or more. It then builds a non-draggable MultiLineText from the localized
 * Help text. Paint draws the inherited layers, then the button and text when they exist. Presses
 * and drags go to the base class and then to the text, and releasing the back button sends MENU to
 * the listener. Pointer events need initResources to have run first, since they call multText
 * directly.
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

public class HelpView extends Activity implements ActivityInterface {

	private ActivityListener listener;

	Image bg;

	private NewButton btnBack;
	private MultiLineText multText;

	private HelpView(int w, int h) {
		super(w, h);
		Log.log("HelpView()");
	}

	public HelpView(ActivityListener listener, int w, int h) {
		super(w, h);
		this.listener = listener;
		Log.log("HelpView()");
	}

	@Override
	public void initResources() {

		Log.log("HelpView.initResources()");
		if(StateMachine.displayWidth < 400) {
			// narrow screens: 320 background, no back button
			bg = ImageHelper.loadCached("/img/back_320.png");
		} else {
			// 400
			bg = ImageHelper.loadCached("/img/back_400.png");
			
			// Uses button number 510, the same number GameView gives its back button.
			btnBack = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnBack.png"), 510);
			// Right-aligned at the top edge, e.g. x = 340 on a 400-wide display with a 60-wide
			// image.
			btnBack.setPosition(StateMachine.displayWidth - btnBack.getWidth(), 0);
		}
		
		this.append(new Sprite(bg));
		
		// Text area is 270 wide and 40 less than the display height, e.g. 280 on a 320-high
		// screen; unlike AboutView, the scrollbar setting is left as MultiLineText has it.
		multText = new MultiLineText(L10n.get("Help"), 270, StateMachine.displayHeight-40, 0, 30);
		multText.setTextColor(0);
		multText.setDraggeable(false);
	
		this.append(new Sprite(bg));
	}

	@Override
	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);

		if(btnBack!=null)
			btnBack.paint(g);
		
		if(multText!=null)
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
		Log.log("HelpView.refreshResources()");
	}

	@Override
	public void buttonIsPressed(int btnNumber) {
	}

	@Override
	public void buttonIsReleased(int btnNumber) {
		Log.log("HelpView.buttonIsReleased()");
		
		// On narrow screens btnBack stays null, so no release leaves this view from here.
		if(btnBack!=null)
			if(btnNumber == btnBack.getBtnNum())
			{
				System.out.println(btnBack.getID());
				listener.handleEvent(StateMachine.MENU);
			}
	}
	
	@Override
	public boolean isReady() {
		return true;
	}
	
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
