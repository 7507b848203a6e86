// Stand-in for the SwipeToLoadLayout library's load-more callback (the library is not served).
// Nothing in the stand-in layout calls it.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
