// Stand-in for an R8 string-concatenation outline.
package text;

public final class StringSupport {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
