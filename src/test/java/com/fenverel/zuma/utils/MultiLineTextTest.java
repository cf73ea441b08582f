/*
 * Checks that the help text wraps into lines that fit a 270-pixel width and a 200-pixel height.
 */
package com.fenverel.zuma.utils;

import static org.junit.Assert.*;

import com.fenverel.zuma.Emulator;
import com.fenverel.zuma.content.L10n;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class MultiLineTextTest {

	@Test
	public void theHelpTextWrapsWithinItsBox() throws Exception {
		Emulator.start();
		String help = L10n.get("Help");
		// HelpView's box on a 240-high screen
		MultiLineText text = new MultiLineText(help, 270, 200, 0, 30);
		Font font = Font.getDefaultFont();

		assertTrue(text.lines.size() > 1);
		assertTrue(text.lines.size() * font.getHeight() <= 200);
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < text.lines.size(); i++) {
			String line = (String) text.lines.elementAt(i);
			assertTrue(line, font.stringWidth(line) <= 270);
			// Joining with one space must give back the help text, because the wrap drops exactly
			// one space at each break and this text has no newlines.
			joined.append(i == 0 ? "" : " ").append(line);
		}
		assertEquals(help, joined.toString());
	}
}
