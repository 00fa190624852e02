// Test double for the browser hook that ComponentBounds.openUrl loads by name on a Mac: it records
// the pages the program asks for instead of starting a browser. HelpAndAboutTest uses it.
package com.apple.eio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records every URL the program opens while the tests present the Mac branch. */
public final class FileManager {
	/** The URLs asked for, in order. */
	public static final List<String> opened = new CopyOnWriteArrayList<String>();

	private FileManager() {
	}

	/** Called by reflection from ComponentBounds.openUrl. */
	public static void openURL(String url) {
		opened.add(url);
	}
}
