// Stand-in for the SwipeToLoadLayout library's load-more callback, under the name the app's code
// uses (the library is not served). Nothing in the stand-in layout calls it.
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void f_();
}
