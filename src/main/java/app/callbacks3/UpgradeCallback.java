/*
 * Receives progress counts, loading-indicator changes and messages from the code that drives it.
 */
package app.callbacks3;

public interface UpgradeCallback {
    void onProgress(int total, int current);

    void hideLoading();

    void showLoadingDialog(String msg);

    void dismissLoadingDialog();

    void showMessage(String msg);

}
