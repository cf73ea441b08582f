package com.fenverel.zuma.components;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 
 *         A ball: a sprite of a frame strip with its number in the chain, its leg of the track
 *         and a mark for the search of a run.
 *
 */

public class SpriteExt extends Sprite {

	private int spriteNum;
	private int step;
	private boolean marked;

	public SpriteExt(Image image, int frameWidth, int frameHeight, int spriteNum) {
		super(image, frameWidth, frameHeight);
		this.spriteNum = spriteNum;
	}

	public int getSpriteNum() {
		return spriteNum;
	}

	public void setSpriteNum(int spriteNum) {
		this.spriteNum = spriteNum;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public boolean getMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}
}
