// Stand-in for FBReader's library event kinds (org.geometerplus.fbreader.book.BookEvent); the stand-in library sends
// no events.
package org.geometerplus.fbreader.book;

/**
 * No event constants here, unlike FBReader's BookEvent, which has Added, Updated and Removed among
 * others.
 */
public enum BookEvent {
}
