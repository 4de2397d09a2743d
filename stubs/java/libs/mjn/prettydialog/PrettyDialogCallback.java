/*
 * Stand-in for the PrettyDialog library (libs.mjn.prettydialog), which no registry serves:
 * the callback run when the dialog's icon or one of its buttons is tapped.
 */
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
