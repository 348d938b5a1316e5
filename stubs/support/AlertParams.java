// appcompat's AlertController.AlertParams under another name: the fields a caller sets before create().
package support;

public class AlertParams {
    public CharSequence message;
}
