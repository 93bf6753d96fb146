// Stand-in for androidx.core's AccessibilityViewCommand as material's side sheet implements it.
package viewaction;

import android.view.View;

public interface ViewAction {
    boolean f(View view);
}
