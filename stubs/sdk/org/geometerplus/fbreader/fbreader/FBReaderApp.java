// Stand-in for FBReader's reader engine (org.geometerplus.fbreader.fbreader.FBReaderApp): reader actions are made
// with it; the stand-in reader draws no text, so it holds nothing.
package org.geometerplus.fbreader.fbreader;

public class FBReaderApp {
}
