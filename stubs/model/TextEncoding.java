// Stand-in for Crashlytics' report charset constant.
package model;

import java.nio.charset.Charset;

public class TextEncoding {
    public static Charset CHARSET;
}
