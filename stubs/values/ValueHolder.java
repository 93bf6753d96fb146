// Stand-in for a memoizing supplier library's Supplier type.
package values;

public interface ValueHolder {
}
