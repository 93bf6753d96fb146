// Compile-only stand-in for androidx.cardview's RoundRectDrawable (package-private there; R8-renamed).
package p;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class a_2 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;

    public abstract void b(Rect bounds);
}
