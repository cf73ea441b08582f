/*
 * Thread that advances the chain every 40 ms through MyMath.nextStep until a ball reaches the
 * track end, which makes result false and sets stop. It also handles a ball inserted by
 * GameLogic.replaceBalls and makes a new shot whenever none exists.
 */
package com.fenverel.zuma.statemachine;

import com.fenverel.zuma.components.SpriteExt;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * Moving thread - action analys
 *
 */

public class MoveThread extends Thread{

	public Hashtable balls;
	public boolean stop;
	public Vector keys;
	public int index;
	private GameLogic gl;
	public boolean result;
	
	public MoveThread(GameLogic gl, Hashtable balls, Vector keys){
		this.balls = balls;
		this.stop = false;
		this.keys = keys; 
		this.index = -1;
		this.gl = gl;
	}
	
	public void run(){
		while(true){
			if(!stop){
				for(int i = 0; i < balls.size(); i++){
					// index marks a newly inserted ball; once it no longer overlaps the ball
					// behind it, analysExt checks it for a match and index is cleared.
					if(index != -1){
						if(i > index){
							// balls behind the inserted one wait while it still overlaps its neighbour
							if(((SpriteExt) balls.get(keys.elementAt(index))).collidesWith
									((SpriteExt) balls.get(keys.elementAt(index + 1)),false)){
								continue;
							}
							try {
								gl.analysExt(index);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							index = -1;
						}
					}
					if(!stop && balls.get(keys.elementAt(i)) != null)
						if(((SpriteExt) balls.get(keys.elementAt(i))).isVisible()){
							result = MyMath.nextStep(((SpriteExt) balls.get(keys.elementAt(i))));
							if(!result)
								stop = true;
						}
				}
			}
			try {
				if(!gl.shootBall)
					gl.createShootBall(170, 120);				
				
				Thread.sleep(40);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
}
