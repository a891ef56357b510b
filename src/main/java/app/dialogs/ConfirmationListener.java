package app.dialogs;

/**
 * Told when a dialog button is pressed: the dialog and which button. A listener set as an
 * AlertDialogBuilder's listener hears the positive button only.
 */
public interface ConfirmationListener {
    void onConfirm(AuthResult dialog, DialogAction action);
}
