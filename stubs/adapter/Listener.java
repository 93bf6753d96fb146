// Stand-in for the FastAdapter view holder an event hook attaches to.
package adapter;

public interface Listener {
}
