/*
 * Sets up, once per JVM, a headless MicroEmulator device with a 400 by 240 display, and makes the
 * game's MIDlet the current MIDlet so that tests can build views, fonts and images.
 */
package com.fenverel.zuma;

import java.io.InputStream;

import com.fenverel.zuma.main.Main;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper: MicroEmulator's device with a 400x240 full screen and the game's MIDlet, set up
 * once per JVM, with no window.
 */
public final class Emulator {

	/**
	 * Kept after the first call so that later tests reuse the same device and MIDlet.
	 */
	private static Main midlet;

	// the MIDlet, not yet started; images load through its class
	public static synchronized Main start() throws Exception {
		// This check runs under the class lock, so concurrent callers set the device up only once.
		if (midlet != null)
			return midlet;
		final DisplayComponent displayComponent = new NoUiDisplayComponent();
		final InputMethod inputMethod = new J2SEInputMethod();
		final FontManager fontManager = new J2SEFontManager();
		// A one-slot array lets the anonymous context return the display, which can only be made
		// after the context exists.
		final DeviceDisplay[] deviceDisplay = new DeviceDisplay[1];
		EmulatorContext context = new EmulatorContext() {
			public DisplayComponent getDisplayComponent() {
				return displayComponent;
			}

			public InputMethod getDeviceInputMethod() {
				return inputMethod;
			}

			public DeviceDisplay getDeviceDisplay() {
				return deviceDisplay[0];
			}

			public FontManager getDeviceFontManager() {
				return fontManager;
			}

			// Resources resolve against the current MIDlet's class, so they load only after
			// setCurrentMIDlet below has run.
			public InputStream getResourceAsStream(String name) {
				return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
			}

			public boolean platformRequest(String url) {
				return false;
			}
		};
		deviceDisplay[0] = new J2SEDeviceDisplay(context);
		new Common(context);
		// The display rectangle set on the next line fixes the screen size that the canvas
		// reports.
		DeviceImpl device = DeviceImpl.create(context, Emulator.class.getClassLoader(), DeviceImpl.RESIZABLE_LOCATION, J2SEDevice.class);
		((DeviceDisplayImpl) device.getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, 400, 240));
		DeviceFactory.setDevice(device);
		midlet = new Main();
		MIDletBridge.setCurrentMIDlet(midlet);
		return midlet;
	}
}
