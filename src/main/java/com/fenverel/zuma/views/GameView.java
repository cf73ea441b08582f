/*
 * Runs the playing screen. initResources creates a GameLogic bound to this view, fills the balls
 * table through it, sets up the sound and replay buttons (plus a back button on wide screens),
 * loads sprites, and starts the timer thread if it is not already running. Paint draws the hole,
 * the logic's current ball, the running total and each ball found through gl.keys. When
 * gl.mt.result turns false, paint also shows the final score and reveals the replay button.
 * refreshResources resets the balls, total and timer for a new round, and the pause methods write
 * gl.mt.stop directly.
 */
package com.fenverel.zuma.views;

import com.fenverel.zuma.components.Activity;
import com.fenverel.zuma.components.NewButton;
import com.fenverel.zuma.components.SpriteExt;
import com.fenverel.zuma.interfaces.ActivityInterface;
import com.fenverel.zuma.interfaces.ActivityListener;
import com.fenverel.zuma.statemachine.GameLogic;
import com.fenverel.zuma.statemachine.StateMachine;
import com.fenverel.zuma.statemachine.TimerThread;
import com.am.activity.tools.ImageHelper;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameView extends Activity implements ActivityInterface {
	
	private ActivityListener listener;
	private Image bg;
	private GameLogic gl;
	/**
	 * Filled by gl.makeBalls; paint finds entries through gl.keys, so both must hold the same
	 * keys.
	 */
	public Hashtable balls;
	private NewButton btnBack, btnSound, btnReplay;
	public Sprite bany;
	private Sprite place, hole;
	/**
	 * score holds the last award, totalScore the sum for the round, and yText a y position reset
	 * to mid-height on each award.
	 */
	int score, yText, totalScore, seconds;
	String text;
	
	public TimerThread tt;
	
	public boolean sound = true;
	
	public GameView(StateMachine listener, int width, int heigth) {
		super(width, heigth);
		this.listener = listener;
		
		
		// Created once per view; initResources starts it only when isAlive() is false, so
		// re-entering the view does not start it again.
		tt = new TimerThread();
	}

	@Override
	public void initResources() {
		
		balls = new Hashtable();
		
		score = 0;
		totalScore = 0;
		text = "";
		gl = new GameLogic(this);
		
		// Sound button is cut into 40 by 40 frames and starts on frame 0; each toggle advances it
		// with nextFrame.
		btnSound = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnSoundSeq.png"), 40, 40, 555);
		btnSound.setPosition(0, 0);
		btnSound.setFrame(0);
		
		btnReplay = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnReplay.png"), 98);
		// Centred horizontally and 30 below mid-height, e.g. (120, 190) on a 240x320 activity; it
		// stays hidden and disabled until paint sees the round end.
		btnReplay.setPosition(this.getActivityWidth()/2, this.getActivityHeight()/2 + 30);
		btnReplay.setVisible(false);
		btnReplay.disable();	

		
		if(StateMachine.displayWidth < 400) {
			// narrow screens, the similar situation as on AboutView
			bg = ImageHelper.loadCached("/img/back_320.png");
			// gl.delta is 30 on narrow screens and 60 on wide ones, and is set before makeBalls
			// builds the balls.
			gl.delta = 30;
		} else {
			// wide screens, the similar situation as on AboutView
			btnBack = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnBack.png"), 510);
			System.out.println("Display width = " + StateMachine.displayWidth + " btnBack.getWidth() = " + btnBack.getWidth());
			// Places the back button 40 in from the right edge at y = 200, e.g. x = 360 on a
			// 400-wide display.
			btnBack.setPosition(StateMachine.displayWidth-40, 200);
			bg = ImageHelper.loadCached("/img/back_400.png");
			
			gl.delta = 60;
		}

		gl.makeBalls(balls);

		bany = new Sprite(ImageHelper.loadCached("/img/bany.png"));
		bany.setPosition(150, 65);
		
		place = new Sprite(ImageHelper.loadCached("/img/place.png"));
		place.setPosition(145, 65);

		hole = new Sprite(ImageHelper.loadCached("/img/hole.png"));
		hole.setPosition(90, 70);
		
		// Append order is bany, place, then the background; the hole, ball and score are drawn by
		// hand after super.paint.
		this.append(bany);
		this.append(place);
		this.append(new Sprite(bg));
		
		if(!tt.isAlive())
			tt.start();
	}
	
	/**
	 * GameLogic calls this with each award: it keeps the award in score, resets yText and adds to
	 * totalScore, e.g. awards of 10 then 20 give 30.
	 */
	public void printScore(int points)
	{
		score = points;
		yText = getActivityHeight()/2;
		totalScore += points;
	}

	@Override
	public void paint(Graphics g, int x, int y) {	
		super.paint(g, x, y);
		
		hole.paint(g);
		gl.mb.getBall().paint(g);
		
		g.setColor(0x000000);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE));
		
		g.drawString(""+totalScore, 40, this.getActivityHeight()-60, Graphics.TOP | Graphics.HCENTER);
		
		// Walks indices 0 to balls.size()-1 of gl.keys and paints the ball stored under each key.
		for(int i=0; i < balls.size(); i++) {
			((SpriteExt) balls.get(gl.keys.elementAt(i))).paint(g);
		}
		
		// A false gl.mt.result ends the round: the total is drawn centred and replay is enabled
		// and shown on every frame until refreshResources hides it.
		if(!gl.mt.result)
		{
			g.drawString("Your score: " + totalScore, this.getActivityWidth()/2, this.getActivityHeight()/2, Graphics.TOP | Graphics.HCENTER);
			btnReplay.enable();
			btnReplay.setVisible(true);
		}
	}
	
	@Override
	public void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		
		// shoot a ball at the coordinates of a release place
		if(gl.mt.result || gl.shootBall == false)
			gl.shootBall(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
	}

	@Override
	public void refreshResources() {
		// Starts a new round: it restarts the balls, zeroes the total, sets the timer to 100
		// seconds and hides the replay button.
		gl.startBalls();
		totalScore = 0;
		tt.setSeconds(100);
		text = "";
		btnReplay.setVisible(false);
		btnReplay.disable();
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void buttonIsPressed(int btnNumber) {
		System.out.println("Pressed btn " + btnNumber);
	}

	@Override
	public void buttonIsReleased(int btnNumber) {
		System.out.println("Released btn " + btnNumber);
		
		if(btnBack!=null)
			if(btnNumber == btnBack.getBtnNum())
			{
				System.out.println(btnBack.getID());
				listener.handleEvent(StateMachine.MENU);
			}
		
		// Each release flips sound and advances the button frame, so the picture and the flag
		// change together.
		if(btnSound.getBtnNum() == btnNumber) {
			sound = !sound;
			btnSound.nextFrame();
		}
		
		// Replay restarts the round; any other release, once the timer reads 0, stores the final
		// score line in text.
		if(btnReplay.getBtnNum() == btnNumber) {
			refreshResources();
		} else {
		
			if(tt.getSeconds() == 0)
				printScore("Your score: " + totalScore);
		}
		
	}	
	
	public void buttonIsDragged(int btnNum) {
	}
	
	public int getTotalScore() {
		return this.totalScore;
	}
	
	public void printScore(String str) {
		text = str;
	}
	
	public void setPause() {
		// The null checks cover calls made before initResources has created gl.
		if(gl != null && gl.mt != null)
			gl.mt.stop = true;
	}
	
	public void unsetPause() {
		if(gl != null && gl.mt != null)
			gl.mt.stop = false;
	}
}
