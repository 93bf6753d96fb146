// Stand-in for the type of Crashlytics' report JSON encoder constant (obfuscated under recyclerview as p0_2).
package androidx.recyclerview.widget;

public class p0_2 {
}
