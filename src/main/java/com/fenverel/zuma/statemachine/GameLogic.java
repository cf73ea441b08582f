/*
 * Runs a chain of ball sprites along a track and a shot fired into it. Balls live in a Hashtable
 * where the key at keys position k holds chain position k, with 0 at the front. makeBalls must run
 * before startBalls, which starts MoveThread to advance the chain. shootBall sends MoveBall toward
 * a point; on a hit, replaceBalls inserts the shot and sets mt.index. MoveThread then calls
 * analysExt there, which removes a run of three or more same-frame balls and closes the gap.
 */
package com.fenverel.zuma.statemachine;

import com.fenverel.zuma.components.SpriteExt;
import com.fenverel.zuma.views.GameView;
import com.am.activity.tools.AudioManager;
import com.am.activity.tools.ImageHelper;

import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public class GameLogic{

	/**
	 * Game logic
	 */
	private Image im;
	/**
	 * Picks a random frame for each new chain ball and each shot.
	 */
	private Random idxRandom;
	private SpriteExt ball;
	/**
	 * Shared with MoveThread; entries stay contiguous from key 0, so balls.size() doubles as the
	 * chain length.
	 */
	public Hashtable balls;
	public MoveThread mt;
	public MoveBall mb;
	private Vector marked;
	private Vector markedSorted;
	/**
	 * Holds Integer(0) to Integer(999) at the matching positions, so one key object per chain
	 * position is reused everywhere and positions past 999 have no key.
	 */
	public Vector keys;
	/**
	 * analysExt fills it with the positions of the balls it removes, highest first.
	 */
	private int[] indexes;
	/**
	 * Loop counter shared by the constructor, makeBalls and startBalls; indexOf is the ball
	 * position found in analysExt.
	 */
	private int i , indexOf;
	private GameView gw;
	/**
	 * True while a shot ball exists; MoveThread makes a new one whenever it is false, and MoveBall
	 * clears it when the shot leaves the screen.
	 */
	public boolean shootBall = false;
	
	private AudioManager amanager = new AudioManager();

	/**
	 * Chain length built by makeBalls; MAXNUMBER is how many keys exist.
	 */
	public static int NUMBER = 500;
	public static int MAXNUMBER = 1000;
	/**
	 * Number of distinct frames a ball is given at random.
	 */
	public static int maxSeq = 4;
	
	public int countCreate;
	public int delta;
	public double alfa;

	
	/**
	 * Starts MoveBall at once; since its pause starts false, its first pass flies the ball toward
	 * (0, 0) and then pauses itself.
	 */
	public GameLogic(GameView gv){
		this.gw = gv;
		im = ImageHelper.loadCached("/img/seq.png");//get ball sprite
		idxRandom = new Random();
		marked = new Vector();//marked baalls
		markedSorted = new Vector();//sorted marked balls
		keys = new Vector();// ball keys
		for(i = 0; i < MAXNUMBER; i++){
			keys.insertElementAt(new Integer(i),i);//create vector of keys
		}
		indexes = new int[NUMBER];

		mb = new MoveBall(this);//create a moving ball
		if(!mb.isAlive())
			mb.start();
	}
	
	public void makeBalls(Hashtable balls){
		this.balls = balls;
		for(i = 0; i < NUMBER; i++){
			this.balls.put(keys.elementAt(i), //create a hashtable of balls
					new SpriteExt(im,30,30,i));
			ball = (SpriteExt) this.balls.get(keys.elementAt(i));
			// nextInt(3999) gives 0 to 3998, so dividing by 1000 yields frames 0 to 3.
			ball.setFrame(idxRandom.nextInt(maxSeq * 1000 - 1) / 1000);
			// Ball 0 starts at x 200 and each next one 30 px further right, so ball 0 leads along
			// the track.
			ball.setPosition(200 + i * 30, 10);
		}
		System.out.println(((SpriteExt) balls.get(keys.elementAt(0))).getFrame());
		// The thread is only built here; startBalls starts it.
		mt = new MoveThread(this, balls, keys); //create the moving thread
	}	
	
	public void startBalls(){//reset balls position
		for(i = 0; i < NUMBER; i++){
			if(balls.get(keys.elementAt(i)) != null){
				((SpriteExt) balls.get(keys.elementAt(i))).setPosition(200 + i * 30, 10);
				((SpriteExt) balls.get(keys.elementAt(i))).setStep(0);
			}
		}
		// A new game is not over: paint would show the last game's score and replay button again.
		mt.result = true;
		// A Thread can be started only once, so a later game reuses the running one by clearing
		// stop.
		if(!mt.isAlive()){
			mt.start();
		}else{
			mt.stop = false;
		}
	}
	
	public void createShootBall(int x, int y){
		this.shootBall = true;
		System.out.println("Create ball");
		mb.getBall().setFrame(idxRandom.nextInt(maxSeq * 1000 - 1) / 1000);
		mb.getBall().setPosition(170, 120);
		mb.getBall().setVisible(true);
		
		System.out.println(mb.getBall().getFrame() + " position is " + mb.getX() + "x" + mb.getY());
	}

	/**
	 * Blocks the caller, checking every 100 ms until MoveBall pauses, which happens when its
	 * flight ends or when a hit is found here. The first ball in chain order that touches the shot
	 * counts as hit; the shot is hidden and inserted right behind it.
	 */
	public void shootBall(int x, int y){
		mb.setX(x);
		mb.setY(y);
		mb.setPause(false);
		while(!mb.getPause()){
			for(int i = 0; i < balls.size(); i++){
				if(((SpriteExt) balls.get(keys.elementAt(i))).collidesWith(mb.getBall(), false)){
					mb.setPause(true);
					mb.getBall().setVisible(false);
					System.out.println(((SpriteExt) balls.get(keys.elementAt(i))).getFrame());
					replaceBalls(i, mb.getBall().getFrame());
					break;
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Frees key index + 1 by moving every later ball up one key, walking from the last down so
	 * nothing is overwritten: with 5 balls and index 2, ball 4 goes to key 5, then ball 3 to key
	 * 4. mt.index makes MoveThread hold the balls behind the new one and then check it for a
	 * match.
	 */
	public void replaceBalls(int index, int frameNum){//insert the shot ball after index
		mt.index = index + 1;
		for(int i = balls.size() - 1; i > index; i--){
			balls.put(keys.elementAt(i + 1), balls.get(keys.elementAt(i)));
			balls.remove(keys.elementAt(i));
			((SpriteExt) balls.get(keys.elementAt(i + 1))).setSpriteNum(i + 1);
		}
		// The new ball copies the step and position of the ball now at index + 2, the one that
		// followed the hit ball, or of the hit ball itself when it was the last.
		int follower = balls.get(keys.elementAt(index + 2)) != null ? index + 2 : index;
		// A fresh sprite for the shot, numbered with its chain position.
		balls.put(keys.elementAt(index + 1), new SpriteExt(ImageHelper.loadCached("/img/seq.png"),30,30,index + 1));
		((SpriteExt) balls.get(keys.elementAt(index + 1))).setFrame(frameNum);
		((SpriteExt) balls.get(keys.elementAt(index + 1))).setStep(((SpriteExt) balls.get(keys.elementAt(follower))).getStep());
		((SpriteExt) balls.get(keys.elementAt(index + 1))).setPosition(((SpriteExt) balls.get(keys.elementAt(follower))).getX(),
				((SpriteExt) balls.get(keys.elementAt(follower))).getY());
		((SpriteExt) balls.get(keys.elementAt(index + 1))).setSpriteNum(index + 1);
	}
	
	/**
	 * Called by MoveThread with the new ball's position. analys collects the same-frame run around
	 * it in marked; a run of three or more is shown in its last frame for 100 ms, scored and
	 * removed, otherwise its marks are cleared. The parameter i hides the field i.
	 */
	public void analysExt(int i) throws InterruptedException{

		marked.removeAllElements();
		markedSorted.removeAllElements();

		analys(i);
		if(marked.size() >= 3){
			// Removal below must go from the highest position down.
			sortVector();
			if(gw.sound)
				amanager.playSample("/snd/snd1.mp3");
			for(i = 0; i < markedSorted.size(); i++){
				// keys holds Integer(k) at position k, so this is the ball's chain position.
				indexOf = keys.indexOf(markedSorted.elementAt(i));
				((SpriteExt) gw.balls.get(markedSorted.elementAt(i))).setFrame(
						((SpriteExt) gw.balls.get(markedSorted.elementAt(i))).getFrameSequenceLength() - 1);
				indexes[i] = indexOf;
			}
			Thread.sleep(100);
			// After the loop i equals the run length, so three balls score 30.
			gw.printScore(i * 10);
			mt.stop = true;
			System.out.println("markedSorted.size " + markedSorted.size());
			// Going from the highest key down keeps the keys still to remove valid, since
			// removeBall only shifts balls above the one it removes.
			for(i = 0; i < markedSorted.size(); i++){
				System.out.println("Element to remove: " + ((Integer) markedSorted.elementAt(i)).intValue());
				((SpriteExt) balls.get(markedSorted.elementAt(i))).setVisible(false);
				removeBall((Integer) markedSorted.elementAt(i));
			}
		mt.stop = false;
		}
		else{	
			// Clearing the flags lets later analys calls visit these balls again.
			for(i = 0; i < marked.size(); i++){
				((SpriteExt) gw.balls.get(marked.elementAt(i))).setMarked(false);
			}
		}
		gw.printScore(0);
	}
	
	/**
	 * Removes the ball at indexNum and closes the gap by pulling the balls ahead of it back one
	 * slot. For indexNum 3, balls 4 and up move down one key, then balls 0 and 1 take the old
	 * spots and steps of balls 1 and 2, and ball 2 takes the removed ball's spot.
	 */
	public void removeBall(int indexNum){
		// Saved first, since the shift below overwrites key indexNum.
		int xPos = ((SpriteExt) balls.get(keys.elementAt(indexNum))).getX();
		int yPos = ((SpriteExt) balls.get(keys.elementAt(indexNum))).getY();
		for(int i = indexNum; i < balls.size() - 1; i++){
			balls.remove(keys.elementAt(i));
			balls.put(keys.elementAt(i), balls.get(keys.elementAt(i + 1)));
			((SpriteExt) balls.get(keys.elementAt(i))).setSpriteNum(i);
		}
		// After the shift the last key repeats the ball below it, so it is dropped.
		balls.remove(keys.elementAt(balls.size() - 1));
		// Ascending order lets ball i copy ball i + 1 before that one is moved.
		for(int i = 0; i < indexNum - 1; i++){
			System.out.println("moving " + i);
			((SpriteExt) balls.get(keys.elementAt(i))).setPosition(((SpriteExt) balls.get(keys.elementAt(i + 1))).getX(),
					((SpriteExt) balls.get(keys.elementAt(i + 1))).getY());
			((SpriteExt) balls.get(keys.elementAt(i))).setStep(((SpriteExt) balls.get(keys.elementAt(i + 1))).getStep());
		}	
		// With indexNum 0 no ball is ahead of the gap.
		if(indexNum != 0)
			((SpriteExt) balls.get(keys.elementAt(indexNum - 1))).setPosition(xPos, yPos);
	}
		
	/**
	 * Recursive flood fill: marks the ball, then visits each neighbour with the same frame that is
	 * not yet marked, so each ball is added once and the recursion depth can reach the run length.
	 */
	public void analys(int i){
		((SpriteExt) balls.get(keys.elementAt(i))).setMarked(true);
		marked.addElement(keys.elementAt(i));
		if(leftAnalys(i))
			if(((SpriteExt) balls.get(keys.elementAt(i))).getFrame() == 
								((SpriteExt) balls.get(keys.elementAt(i - 1))).getFrame() && 
									!((SpriteExt) balls.get(keys.elementAt(i - 1))).getMarked())
				analys(i - 1);
		if(rightAnalys(i))
			if(((SpriteExt) balls.get(keys.elementAt(i))).getFrame() == 
								((SpriteExt) balls.get(keys.elementAt(i + 1))).getFrame() && 
									!((SpriteExt) balls.get(keys.elementAt(i + 1))).getMarked())
				analys(i + 1);
	}
	
	private boolean leftAnalys(int bl){
		if(bl > 0)
			return true;
		return false;
	}
	
	private boolean rightAnalys(int bl){
		if(bl < balls.size() - 1)
			return true;
		return false;
	}
	
	/**
	 * Insertion sort of marked into markedSorted, largest first, skipping duplicates: marked 5, 4,
	 * 6 becomes 5, then 5, 4, then 6, 5, 4.
	 */
	public void sortVector(){// sort vaector
		int i = 0;
		for(int count = 0; count < marked.size(); count++){
			Integer indexNum = (Integer) marked.elementAt(count);
			for(i = 0; i < markedSorted.size(); i++){
				if(indexNum.intValue() > 
					((Integer) markedSorted.elementAt(i)).intValue()){
					markedSorted.insertElementAt(indexNum, i);
					break;
				}
				else
				if(indexNum.intValue() == 
					((Integer) markedSorted.elementAt(i)).intValue())
					break;
			}
			// No smaller entry was found, so the value goes last.
			if(i >= markedSorted.size()){
				markedSorted.addElement(indexNum);
			}
		}	
	}
	
	/**
	 * Prints each position's key, sprite number and coordinates.
	 */
	public void debug(){
		for(int i = 0; i < balls.size(); i++){
			System.out.println("i = " + i + " key = " + ((Integer) keys.elementAt(i)).intValue() + " SpriteNum = " + 
				((SpriteExt) balls.get(keys.elementAt(i))).getSpriteNum() + " position " + 
				((SpriteExt) balls.get(keys.elementAt(i))).getX() + "x" + ((SpriteExt) balls.get(keys.elementAt(i))).getY());
		}
	}
	
}
