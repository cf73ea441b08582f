package com.fenverel.zuma.utils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * 
 *         A text word-wrapped to a box and drawn in it, clipped at its edges. A drag scrolls it
 *         when it is draggeable.
 *
 */

public class MultiLineText {

	private static final int SCROLLBAR_WIDTH = 3;

	private Font font = Font.getDefaultFont();
	Vector lines = new Vector();
	private int width, height, x, y;
	private int textColor = 0x000000;
	private boolean scrollbarVisible = true;
	private boolean draggeable = true;
	private int offset, lastY;

	public MultiLineText(String text, int width, int height, int x, int y) {
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
		wrap(text);
	}

	// breaks the text into lines no wider than the box, at spaces where it can
	private void wrap(String text) {
		int start = 0;
		while (start < text.length()) {
			int end = start, lastSpace = -1;
			while (end < text.length() && text.charAt(end) != '\n'
					&& font.substringWidth(text, start, end - start + 1) <= width) {
				if (text.charAt(end) == ' ')
					lastSpace = end;
				end++;
			}
			if (end < text.length() && text.charAt(end) != '\n' && lastSpace > start)
				end = lastSpace;
			if (end == start && text.charAt(end) != '\n')
				end++;
			lines.addElement(text.substring(start, end));
			start = end;
			if (start < text.length() && (text.charAt(start) == ' ' || text.charAt(start) == '\n'))
				start++;
		}
	}

	private int textHeight() {
		return lines.size() * font.getHeight();
	}

	public void setTextColor(int color) {
		this.textColor = color;
	}

	public void setScrollbarVisible(boolean visible) {
		this.scrollbarVisible = visible;
	}

	public void setDraggeable(boolean draggeable) {
		this.draggeable = draggeable;
	}

	public void paint(Graphics g) {
		int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
		g.clipRect(x, y, width, height);
		g.setFont(font);
		g.setColor(textColor);
		for (int i = 0; i < lines.size(); i++)
			g.drawString((String) lines.elementAt(i), x, y - offset + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		// a bar beside a text taller than the box: its length and place show the visible part
		if (scrollbarVisible && textHeight() > height)
			g.fillRect(x + width, y + offset * height / textHeight(), SCROLLBAR_WIDTH, height * height / textHeight());
	}

	public void pointerPressed(int x, int y) {
		lastY = y;
	}

	public void pointerDragged(int x, int y) {
		if (!draggeable)
			return;
		offset = Math.max(0, Math.min(offset + lastY - y, textHeight() - height));
		lastY = y;
	}
}
