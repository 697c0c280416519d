/*
 * Declares a page-change report with a position and an offset, plus three boolean state queries.
 */
package unnamed;

public interface CarouselCallback {
  void onPageChanged(int position, int offset);

  boolean isScrolling();

  boolean hasNext();

  boolean hasPrevious();
}
