package app.dialog;

/**
 * The host of the learn settings sheet: told when the sheet has stored changed settings, so it can
 * load a new lesson with them.
 */
public interface SettingsListener {
    void onSettingsChanged();
}
