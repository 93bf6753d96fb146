// Stand-in for firebase-installations's Utils (token expiry buffer).
package installation;

public final class TokenUtils {
    public static long EXPIRY_BUFFER;
}
