/*
 * Thread that flies the shot ball from its current spot, which createShootBall sets to (170, 120),
 * along the direction from (170, 120) to a target given through setX and setY. Its loop checks
 * every 100 ms and, when not paused, runs one whole flight in moveShoot, which ends by pausing
 * again; GameLogic.shootBall unpauses it and watches pause to learn the flight is over.
 */
package com.fenverel.zuma.statemachine;

import com.fenverel.zuma.components.SpriteExt;
import com.am.activity.tools.ImageHelper;

/**
 * 
 * Moving ball - gun output
 */

public class MoveBall extends Thread{

	/**
	 * Sprite shared with GameLogic, which sets its frame, position and visibility.
	 */
	private SpriteExt ball;
	private GameLogic gl;
	private int gravX;
	private int gravY;
	private int x;
	private int y;
	private double alfa;
	private boolean pause;
	
	public MoveBall(GameLogic gl){
		this.ball = new SpriteExt(ImageHelper.loadCached("/img/seq.png"),30,30,666);
		this.gl = gl;
	}
	
	public void run(){
		while(true){
			if(!pause && ball != null)
				moveShoot(getX(), getY());
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Picks one of four branches by the target's quadrant around (170, 120), so atan2 gets
	 * non-negative arguments and yields an angle from 0 to pi/2, and the signs of the moves give
	 * the direction. The ball then moves by (int) 7 cos and 7 sin every 10 ms for up to 100 moves,
	 * stopping early off screen. A target at (270, 120) gives angle 0, so 7 px right per move; at
	 * 45 degrees both parts are 4. A target of exactly (170, 120) gives atan2(0, 0), which is NaN,
	 * so both moves are 0.
	 */
	public void moveShoot(int x, int y){
		int xl = ball.getX();
		int yl = ball.getY();
		if(x <= 170 && y >= 120){
			alfa = Position.atan2(y - 120, 170 - x);
			gravX = (int) (7 * Math.cos(alfa));
			gravY = (int) (7 * Math.sin(alfa));
			System.out.println("gravX = " + gravX + " gravY = " + gravY);
			for(int i = 0; i < 100; i++){
				xl -= gravX;
				yl += gravY;
				ball.setPosition(xl, yl);
				// Leaving the left or bottom edge ends the flight and lets MoveThread make a new
				// shot.
				if(xl < 0 || yl > 240){
					ball.setVisible(false);
					gl.shootBall = false;
					break;
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}	
		if(x <= 170 && y < 120){
			alfa = Position.atan2(120 - y, 170 - x);
			gravX = (int) (7 * Math.cos(alfa));
			gravY = (int) (7 * Math.sin(alfa));
			System.out.println("gravX = " + gravX + " gravY = " + gravY);

			for(int i = 0; i < 100; i++){
				xl -= gravX;
				yl -= gravY;
				ball.setPosition(xl, yl);
				if(xl < 0 || yl < 0){
					ball.setVisible(false);
					gl.shootBall = false;	
					break;
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {e.printStackTrace();}
			}
		}	
		if(x > 170 && y < 120){
			alfa = Position.atan2(120 - y, x - 170);
			gravX = (int) (7 * Math.cos(alfa));
			gravY = (int) (7 * Math.sin(alfa));
			System.out.println("gravX = " + gravX + " gravY = " + gravY);
			for(int i = 0; i < 100; i++){
				xl += gravX;
				yl -= gravY;
				ball.setPosition(xl, yl);
				if(xl > StateMachine.displayWidth || yl < 0){
					ball.setVisible(false);
					gl.shootBall = false;
					break;
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}	
		if(x > 170 && y >= 120){
			alfa = Position.atan2(y - 120, x - 170);
			gravX = (int) (7 * Math.cos(alfa));
			gravY = (int) (7 * Math.sin(alfa));
			System.out.println("gravX = " + gravX + " gravY = " + gravY);
			for(int i = 0; i < 100; i++){
				xl += gravX;
				yl += gravY;
				ball.setPosition(xl, yl);
				if(xl > StateMachine.displayWidth || yl > 240){
					ball.setVisible(false);
					gl.shootBall = false;
					break;
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}	
		// Pausing here is what ends the wait in GameLogic.shootBall.
		pause = true;
	}

	public SpriteExt getBall() {
		return ball;
	}

	public void setBall(SpriteExt ball) {
		this.ball = ball;
	}

	public int getGravX() {
		return gravX;
	}

	public void setGravX(int gravX) {
		this.gravX = gravX;
	}

	public int getGravY() {
		return gravY;
	}

	public void setGravY(int gravY) {
		this.gravY = gravY;
	}

	public double getAlfa() {
		return alfa;
	}

	public void setAlfa(double alfa) {
		this.alfa = alfa;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
	
	public void setPause(boolean bl){
		this.pause = bl;
	}
	
	public boolean getPause(){
		return this.pause;
	}

}
