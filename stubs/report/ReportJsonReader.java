// Stand-in for Crashlytics' CrashlyticsReportJsonTransform parsers.
package report;

import android.util.JsonReader;

import androidx.recyclerview.widget.p0_2;

import java.util.List;

/**
 * Parsers return null here; Crashlytics' versions parse the JSON.
 */
public class ReportJsonReader {
    public static p0_2 DEFAULTS;

    public static Object parseRecord(JsonReader reader) {
        return null;
    }

    public static Object parseEntry(JsonReader reader) {
        return null;
    }

    public static Object parseItem(JsonReader reader) {
        return null;
    }

    public static Object parseFrame(JsonReader reader) {
        return null;
    }

    public static List parseArray(JsonReader reader, Object itemParser) {
        return null;
    }
}
