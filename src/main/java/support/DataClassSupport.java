/*
 * For example, addHash("ab", 1, 31) returns (1 + 3105) * 31 = 96286. A null value throws, and
 * large hashes wrap around in int arithmetic.
 */
package support;

/** The two steps Kotlin data classes repeat in hashCode and toString. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Adds the hash of value to hash, then multiplies by multiplier. */
    public static int addHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Appends the last value and the closing text, and returns the whole text. */
    public static String finish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
