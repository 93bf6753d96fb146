package ads;

/**
 * Marks the screen that owns the consent dialog (ConsentDialogManager.owner). It has no members:
 * the owner is reached through the dialog manager, not through this interface.
 */
public interface AdsEventListener {
}
