/*
 * Places a sprite on a circle of radius 40 around (170, 120) in the direction of a screen point,
 * and provides the atan2 approximation MoveBall also uses.
 */
package com.fenverel.zuma.statemachine;

import javax.microedition.lcdui.game.Sprite;

public class Position 
{
	// target sprite
	Sprite target;
	
	
	public Position(Sprite target)
	{
		this.target = target;
	}

	public void setPosition(int screenX, int screenY)
	{
		// Compute X,Y Coordinates by using ATAN2 Approximation
		double vradius  = 40;
		int centerX	    = 170;
		int centerY     = 120;
		double currentX = screenX - centerX;
		double currentY = screenY - centerY;		
		double alpha    = atan2(currentY, currentX);
		int x = (int) (vradius*Math.cos(alpha));
		int y = (int) (vradius*Math.sin(alpha));		
		
		// Update cannon position
		target.setPosition(x + centerX, y + centerY);		
		
		System.out.println(target.getX() + "x" + target.getY());
		
	}
	
	// ATAN2 approximation
	public static double atan2( double y, double x ) 
	{
	    // Linear in r and exact at multiples of pi/4: x 1, y 0 gives r 1 and angle 0; x 1, y 1
	    // gives r 0 and pi/4; x 0, y 1 gives pi/2. At (0, 0) r is 0/0, which is NaN.
	    double coeff_1 = Math.PI / 4.0d;
	    double coeff_2 = 3.0d * coeff_1;
	    double abs_y = Math.abs(y);
	    double angle;
	    if ( x >= 0.0d ) 
		{
	        double r = (x - abs_y) / (x + abs_y);
	        angle = coeff_1 - coeff_1 * r;
	    } else
		{
	        double r = (x+abs_y) / (abs_y - x);
	        angle = coeff_2 - coeff_1 * r;
	    }
	    return y < 0.0d ? -angle : angle;
	}
}
