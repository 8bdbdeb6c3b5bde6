package app.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import free_translator.frzh.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.ImageSource;

import russian.english.translator.ui.fragment.TranslatorFragment;

/**
 * onFailure uses kind 0 or any other; onActivityResult uses 1, 2, 4, 5, and any other kind for
 * speech results.
 */
public final class ResultCallback implements OnFailureListener, ActivityResultCallback {
    public final int kind;
    public final TranslatorFragment fragment;

    public ResultCallback(TranslatorFragment translatorFragment, int kind) {
        this.kind = kind;
        this.fragment = translatorFragment;
    }

    @Override
    public void onFailure(Exception exception) {
        TranslatorFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                this$0.showTranslation(null, false);
                return;
            default:
                // requireContext throws when the fragment is detached, so the toast is skipped
                // then.
                if (this$0.isAdded()) {
                    Toast.makeText(this$0.requireContext(), this$0.getString(R.string.recognition_error), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1:
                // -1 is Activity.RESULT_OK.
                if (((ActivityResult) obj).getResultCode() == -1) {
                    TranslatorFragment translatorFragment = this.fragment;
                    if (translatorFragment.imageUri != null) {
                        ContentResolver contentResolver = translatorFragment.requireContext().getContentResolver();
                        boolean isOpened;
                        // Opening and at once closing the stream checks that the captured image
                        // exists; any exception counts as missing.
                        try {
                            Uri uri = translatorFragment.imageUri;
                            Intrinsics.checkNotNull(uri);
                            InputStream openInputStream = contentResolver.openInputStream(uri);
                            isOpened = openInputStream != null;
                            CloseableKt.closeFinally(openInputStream, null);
                        } catch (Exception e) {
                            isOpened = false;
                        }
                        if (isOpened) {
                            translatorFragment.translateSelectedImage();
                            return;
                        }
                    }
                    // Reached when imageUri is null or cannot be opened.
                    Toast.makeText(translatorFragment.requireContext(), translatorFragment.getString(R.string.failed_to_capture_the_image), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                try {
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        TranslatorFragment fragment = this.fragment;
                        try {
                            // Without intent data the previous imageUri is translated.
                            if (intent != null) {
                                fragment.imageUri = intent.getData();
                            }
                            fragment.translateSelectedImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                TranslatorFragment fragment = this.fragment;
                Map map = (Map) obj;
                try {
                    // A permission absent from the map counts as denied.
                    Boolean bool = (Boolean) map.get("android.permission.CAMERA");
                    boolean booleanValue = bool != null ? bool.booleanValue() : false;
                    Boolean bool2 = (Boolean) map.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : false;
                    // From API 30 storage permission is treated as granted.
                    if (Build.VERSION.SDK_INT >= 30) {
                        booleanValue2 = true;
                    }
                    ImageSource source = fragment.dataCache;
                    // Camera needs both permissions, gallery only storage; any other source shows
                    // the dialog.
                    if (source == ImageSource.CAMERA) {
                        if (!booleanValue || !booleanValue2) {
                            fragment.showPermissionsDialog();
                            return;
                        }
                        fragment.launchCamera();
                    } else if (source == ImageSource.GALLERY) {
                        if (booleanValue2) {
                            fragment.pickImageFromGallery();
                        } else {
                            fragment.showPermissionsDialog();
                        }
                    } else {
                        fragment.showPermissionsDialog();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            case 5:
                if (((ActivityResult) obj).getResultCode() == -1) {
                    TranslatorFragment fragment = this.fragment;
                    // After a successful return, reloads languages and refreshes both buttons.
                    fragment.loadLanguages();
                    fragment.updateVoiceButton();
                    fragment.updateImageButton();
                    return;
                }
                return;
            default: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> stringExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (stringExtra != null) {
                            // Only the first result is used; an empty list throws
                            // IndexOutOfBoundsException.
                            String text = stringExtra.get(0);
                            Intrinsics.checkNotNullExpressionValue(text, "get(...)");
                            this.fragment.setInputText(text);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
