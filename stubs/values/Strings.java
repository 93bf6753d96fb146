// Stand-in for a library's lenient string formatter (Guava-style Strings).
package values;

public final class Strings {
    public static String format(String template, Object... args) {
        // String.format throws on a bad template; a lenient formatter does not.
        return String.format(template, args);
    }
}
