/*
 * Handles the two buttons of an image-source dialog for a TranslatorFragment: kind 0 takes the
 * gallery path and any other kind the camera path. Each click closes the dialog, records the
 * chosen ImageSource in the fragment's dataCache, and then either calls the fragment's gallery or
 * camera method directly or asks for the missing permissions through its permissionLauncher.
 * dataCache is written before any request, so it is already set when the launcher's result comes
 * back.
 */
package app.dialog;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import russian.english.translator.ui.fragment.TranslatorFragment;

public final class PermissionClickListener implements View.OnClickListener {
    /**
     * 0 selects the gallery path; every other value selects the camera path.
     */
    public final int kind;
    public final Dialog dialog;
    public final TranslatorFragment fragment;

    public PermissionClickListener(Dialog dialog, TranslatorFragment translatorFragment, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.fragment = translatorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                TranslatorFragment fragment = this.fragment;
                // Closed first, so the dialog is gone even if a later step throws.
                dialog.dismiss();
                try {
                    fragment.dataCache = ImageSource.GALLERY;
                    // Storage permission is only needed below API 30
                    boolean hasImageMediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                            ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                    if (hasImageMediaPermission) {
                        fragment.pickImageFromGallery();
                    } else if (Build.VERSION.SDK_INT < 30) {
                        // Asks only for write access, the one permission this path checks.
                        fragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                    } else {
                        fragment.pickImageFromGallery();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Dialog dialog2 = this.dialog;
                TranslatorFragment fragment2 = this.fragment;
                dialog2.dismiss();
                try {
                    fragment2.dataCache = ImageSource.CAMERA;
                    // Starts false, so an exception while checking counts as not granted and leads
                    // to a permission request.
                    boolean hasCameraPermission = false;
                    try {
                        boolean isCameraGranted = ContextCompat.checkSelfPermission(fragment2.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                        // From API 30 (R), write access counts as granted without a check.
                        boolean isWriteGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                                ContextCompat.checkSelfPermission(fragment2.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

                        // Both must hold; for example, camera granted but write denied on API 28
                        // still requests both.
                        if (isCameraGranted && isWriteGranted) {
                            hasCameraPermission = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (hasCameraPermission) {
                        fragment2.launchCamera();
                    } else {
                        ActivityResultLauncher<String[]> activityResultLauncher = fragment2.permissionLauncher;
                        // Below API 30, camera and write access are requested together; from 30
                        // on, only the camera is requested.
                        if (Build.VERSION.SDK_INT < 30) {
                            activityResultLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
                        } else {
                            activityResultLauncher.launch(new String[]{"android.permission.CAMERA"});
                        }
                    }
                    return;
                } catch (Exception e) {
                    // The outer catch covers the launcher and launchCamera; failures are printed,
                    // not rethrown.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
