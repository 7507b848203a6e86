// Stand-in for an unnamed helper of an outside library, under the name the app's code uses;
// IndexCollectFragment creates it and calls nothing on it.
package d.h;

public class b_2 {
}
