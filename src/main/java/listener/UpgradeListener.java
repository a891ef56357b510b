package listener;

/**
 * A list's upgrade card or button was tapped: the screen that owns the list opens the upgrade offer.
 */
public interface UpgradeListener {
    void onUpgrade();
}
