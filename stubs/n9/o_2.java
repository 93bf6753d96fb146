// Stand-in for an R8 string-concatenation outline (obfuscated n9.o_2).
package n9;

public final class o_2 {
    public static String d(String first, String second) {
        return first + second;
    }
}
