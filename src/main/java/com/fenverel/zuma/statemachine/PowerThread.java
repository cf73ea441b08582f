/*
 * Thread that, while flag is set, advances its sprite one frame about every 125 ms (75 ms plus the
 * 50 ms poll); otherwise it only polls every 50 ms.
 */
package com.fenverel.zuma.statemachine;

import javax.microedition.lcdui.game.Sprite;

public class PowerThread extends Thread 
{
	Sprite sprite;
	public boolean flag = false;
	
	public PowerThread(Sprite sprite)
	{
		this.sprite = sprite;
	}
	
	public void power()
	{
		sprite.nextFrame();
	}
	
	public void setSprite(Sprite sprite)
	{
		this.sprite = sprite;
	}

	public void run()
	{	
		while(true)
		{
			if(flag)
			{
				power();
				try{
					Thread.sleep(75);
					}catch (InterruptedException e) {e.printStackTrace();}
			}
			try{
				Thread.sleep(50);
				}catch (InterruptedException e) {e.printStackTrace();}
		}
	}
}
