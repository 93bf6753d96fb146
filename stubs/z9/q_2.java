// Compile-only stand-in for the ringtone-picker library's ringtone list item (library not served).
package z9;

public class q_2 {
    public app.ringtone.Ringtone d;
}
