/*
 * Moves a chain ball one tick along a fixed track of nine segments, using the ball's step as the
 * segment number.
 */
package com.fenverel.zuma.statemachine;

import com.fenverel.zuma.components.SpriteExt;

/**
 * 
 * Math library
 *
 */

public class MyMath {
	
	static int gravX;
	static int gravY;
	static double alfa;
	
	public static boolean nextStep(SpriteExt ball) {
		int x = ball.getX();
		int y = ball.getY();
		boolean result = true;

		//next step along the track

		if(ball.getStep() == 0){
			x -= 2;
			if(x <= 50)
				ball.setStep(ball.getStep() + 1);
		}	

		// The segment tests are not else-ifs, so a ball that finishes one segment also makes the
		// next one's move in the same call: at step 0 with x 52, x becomes 50, step turns 1, and
		// x, y go on to 49 and y + 2.
		if(ball.getStep() == 1){
			x -= 1;
			y += 2;
			if(x <= 20)
				ball.setStep(ball.getStep() + 1);
		}	

		if(ball.getStep() == 2){
			x += 1;
			y += 2;
			if(y >= 180)
				ball.setStep(ball.getStep() + 1);
		}	

		if(ball.getStep() == 3){
			x += 2;
			if(x >= 250)
				ball.setStep(ball.getStep() + 1);
		}	

		if(ball.getStep() == 4){
			x += 1;
			y -= 2;
			if(x >= 280)
				ball.setStep(ball.getStep() + 1);
		}	

		if(ball.getStep() == 5){
			x -= 1;
			y -= 1;
			if(x <= 250)
				ball.setStep(ball.getStep() + 1);
		}	

		if(ball.getStep() == 6){
			x -= 2;
			y -= 1;
			if(y <= 50)
				ball.setStep(ball.getStep() + 1);
		}	

		if(ball.getStep() == 7){
			x -= 1;
			y += 1;
			if(x <= 130)
				ball.setStep(ball.getStep() + 1);
		}	

		// Past x 100 it returns false without moving the ball, which makes MoveThread stop the
		// chain.
		if(ball.getStep() == 8){
			x -= 2;
			y -= 1;
			if(x <= 100)
				return false;
		}	

		ball.setPosition(x, y);

		return result;
	}
}
