// Stand-in for material's EndCompoundLayout (its end-icon delegate's text-change hooks).
package app.common.ui;

public abstract class TextChangeOwner {
    public abstract Delegate getDelegate();

    public interface Delegate {
        void afterEditTextChanged();

        void beforeEditTextChanged();
    }
}
