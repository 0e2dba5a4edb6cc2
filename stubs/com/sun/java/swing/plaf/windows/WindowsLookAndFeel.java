/*
 * Stand-in for the Windows look and feel, which exists only in Windows JDKs. It reports itself
 * unsupported, so UIManager refuses it and the default look and feel stays, as the real class
 * does on any other host.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

public class WindowsLookAndFeel extends BasicLookAndFeel {
	private static final long serialVersionUID = 1L;

	public String getName() {
		return "Windows";
	}

	public String getID() {
		return "Windows";
	}

	public String getDescription() {
		return "The Windows look and feel, available on Windows only";
	}

	/**
	 * Always false here; the real class gives true on Windows hosts.
	 */
	public boolean isNativeLookAndFeel() {
		return false;
	}

	public boolean isSupportedLookAndFeel() {
		return false;
	}
}
