/*
 * Tests the ball-chain logic against a GameView: inserting a shot ball, removing runs of three or
 * more, closing gaps, moving along the track and rearming the cannon. Each test starts from a
 * fresh chain made by makeBalls, and the helpers reach balls by their order in GameLogic's key
 * vector.
 */
package com.fenverel.zuma.statemachine;

import static org.junit.Assert.*;

import com.fenverel.zuma.Emulator;
import com.fenverel.zuma.components.SpriteExt;
import com.fenverel.zuma.views.GameView;

import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;

public class GameLogicTest {

	private GameView gv;
	private GameLogic gl;

	// the game's classes joined as GameView.initResources joins them
	@Before
	public void setUp() throws Exception {
		Emulator.start();
		StateMachine.displayWidth = 400;
		StateMachine.displayHeight = 240;
		gv = new GameView(null, 400, 240);
		gv.balls = new Hashtable();
		gl = new GameLogic(gv);
		gl.makeBalls(gv.balls);
	}

	/**
	 * Ball i in chain order, looked up through the i-th key.
	 */
	private SpriteExt ball(int i) {
		return (SpriteExt) gv.balls.get(gl.keys.elementAt(i));
	}

	private void setFrames(int[] frames) {
		for (int i = 0; i < frames.length; i++)
			ball(i).setFrame(frames[i]);
	}

	/**
	 * Checks the chain's size and its first frames, and checks that the sprite numbers run from 0
	 * to size-1 with no gaps.
	 */
	private void assertChain(int[] frames, int size) {
		assertEquals(size, gv.balls.size());
		for (int i = 0; i < frames.length; i++)
			assertEquals("frame of ball " + i, frames[i], ball(i).getFrame());
		for (int i = 0; i < size; i++)
			assertEquals("sprite number of ball " + i, i, ball(i).getSpriteNum());
	}

	@Test
	public void aShotBesideTwoOfItsColourRemovesTheThreeAndScores30() throws Exception {
		setFrames(new int[] { 0, 1, 1, 2, 3, 0 });
		// a ball of colour 1 hits ball 2 and is put in behind it, then the gap opens
		gl.replaceBalls(2, 1);
		// After the insert the frames are 0,1,1,1,2,3,0; the run of three 1s at indexes 1 to 3
		// goes, scoring 3 times 10.
		gl.analysExt(3);

		assertEquals(30, gv.getTotalScore());
		assertChain(new int[] { 0, 2, 3, 0 }, GameLogic.NUMBER + 1 - 3);
	}

	@Test
	public void aShotThatMakesOnlyTwoStaysUnmarked() throws Exception {
		setFrames(new int[] { 0, 1, 2, 3, 0 });
		gl.replaceBalls(1, 1);
		gl.analysExt(2);

		assertEquals(0, gv.getTotalScore());
		assertChain(new int[] { 0, 1, 1, 2, 3, 0 }, GameLogic.NUMBER + 1);
		// A run of two is not removed, and the search must clear its marks afterwards.
		assertFalse(ball(1).getMarked());
		assertFalse(ball(2).getMarked());
	}

	@Test
	public void aShotThatHitsTheLastBallIsPutInBehindIt() {
		gl.replaceBalls(GameLogic.NUMBER - 1, 2);

		assertEquals(GameLogic.NUMBER + 1, gv.balls.size());
		assertEquals(2, ball(GameLogic.NUMBER).getFrame());
		// The inserted ball takes its position from the ball it hit.
		assertEquals(ball(GameLogic.NUMBER - 1).getX(), ball(GameLogic.NUMBER).getX());
	}

	@Test
	public void theCannonPointsTowardATouchLeftOfItsCentre() {
		new Position(gl.mb.getBall()).setPosition(130, 120);

		assertEquals(130, gl.mb.getBall().getX());
		assertEquals(120, gl.mb.getBall().getY());
	}

	@Test
	public void removingABallKeepsTheOrderAndPullsTheBallsAheadBack() {
		SpriteExt[] before = new SpriteExt[8];
		for (int i = 0; i < before.length; i++)
			before[i] = ball(i);
		int x = ball(5).getX();

		gl.removeBall(5);

		assertEquals(GameLogic.NUMBER - 1, gv.balls.size());
		assertSame(before[6], ball(5));
		assertSame(before[7], ball(6));
		for (int i = 0; i < gv.balls.size(); i++)
			assertEquals(i, ball(i).getSpriteNum());
		// each ball ahead of the gap takes its follower's place
		assertEquals(x, ball(4).getX());
		assertEquals(x - 30, ball(3).getX());
		assertEquals(x - 4 * 30, ball(0).getX());
	}

	@Test
	public void nextStepStopsTheGameAtTheHole() {
		SpriteExt ball = ball(0);
		int steps = 0;
		// The step cap keeps the test from hanging if nextStep never reports the end of the track.
		while (MyMath.nextStep(ball) && steps < 10000)
			steps++;

		assertTrue(steps < 10000);
		assertEquals(8, ball.getStep());
		assertTrue(ball.getX() > 100 && ball.getX() <= 102);
	}

	@Test
	public void aShotThatLeavesTheScreenLetsTheCannonBeRearmed() throws Exception {
		gl.startBalls();
		waitUntilArmed();
		// A shot toward the screen's bottom-right corner leaves the screen, and the cannon must
		// then be armed again.
		gl.shootBall(400, 240);
		waitUntilArmed();
	}

	private void waitUntilArmed() throws InterruptedException {
		// Polls for up to about two seconds, because the shot moves on a thread of its own.
		for (int i = 0; i < 100 && !armed(); i++)
			Thread.sleep(20);
		assertTrue(armed());
	}

	private boolean armed() {
		// The cannon counts as armed when shooting is allowed and its ball is visible at 170,120,
		// where the test expects it to rest.
		return gl.shootBall && gl.mb.getBall().isVisible() && gl.mb.getBall().getX() == 170 && gl.mb.getBall().getY() == 120;
	}
}
