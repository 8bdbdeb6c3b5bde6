/*
 * Handles results for a translator fragment, and kind chooses the behaviour. As a failure
 * listener, kind 0 clears the shown translation, while any other kind shows a recognition error
 * toast if the fragment is attached. As an activity result callback, kind 1 checks the image at
 * imageUri. Kind 2 takes an image URI from the returned intent, kind 4 reads permission grants,
 * and kind 5 reloads languages and refreshes the buttons. Any other kind puts the first speech
 * recognition result into the input.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.speech.RecognizerIntent;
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

public final class ResultCallback implements OnFailureListener, ActivityResultCallback {
    public final int kind;
    public final TranslatorFragment fragment;

    public ResultCallback(TranslatorFragment translatorFragment, int kind) {
        this.kind = kind;
        this.fragment = translatorFragment;
    }

    @Override
    public void onFailure(Exception exception) {
        TranslatorFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.showTranslation(null, false);
                return;
            default:
                // isAdded guards requireContext, which throws when the fragment is not attached.
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.recognition_error), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public void onActivityResult(Object output) {
        switch (this.kind) {
            case 1:
                // Only RESULT_OK is acted on; any other result code returns silently, with no
                // toast.
                if (((ActivityResult) output).getResultCode() == Activity.RESULT_OK) {
                    TranslatorFragment translatorFragment = this.fragment;
                    if (translatorFragment.imageUri != null) {
                        ContentResolver contentResolver = translatorFragment.requireContext().getContentResolver();
                        boolean isOpened;
                        // Opening and closing a stream shows the URI is readable before
                        // translating. A null stream or any exception counts as unreadable and
                        // leads to the failure toast below.
                        try {
                            Uri uri = translatorFragment.imageUri;
                            Intrinsics.checkNotNull(uri);
                            InputStream stream = contentResolver.openInputStream(uri);
                            isOpened = stream != null;
                            CloseableKt.closeFinally(stream, null);
                        } catch (Exception e) {
                            isOpened = false;
                        }
                        if (isOpened) {
                            translatorFragment.translateSelectedImage();
                            return;
                        }
                    }
                    Toast.makeText(translatorFragment.requireContext(), translatorFragment.getString(R.string.failed_to_capture_the_image), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 2: {
                ActivityResult result = (ActivityResult) output;
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        TranslatorFragment fragment = this.fragment;
                        // A null intent keeps the earlier imageUri, while a non-null intent
                        // replaces it even when its data is null. Errors are only printed.
                        try {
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
                Map map = (Map) output;
                try {
                    Boolean cameraResult = (Boolean) map.get(Manifest.permission.CAMERA);
                    // A permission missing from the map counts as denied.
                    boolean cameraGranted = cameraResult != null ? cameraResult.booleanValue() : false;
                    Boolean storageResult = (Boolean) map.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean storageGranted = storageResult != null ? storageResult.booleanValue() : false;
                    // From SDK R on, storage counts as granted whatever the map says, so only the
                    // camera grant matters there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        storageGranted = true;
                    }
                    // Camera needs both grants, gallery needs storage, and any other source value,
                    // null included, shows the dialog. Example: below SDK R, with the camera
                    // granted and storage denied, CAMERA leads to the dialog.
                    ImageSource source = fragment.dataCache;
                    if (source == ImageSource.CAMERA) {
                        if (!cameraGranted || !storageGranted) {
                            fragment.showPermissionsDialog();
                            return;
                        }
                        fragment.launchCamera();
                    } else if (source == ImageSource.GALLERY) {
                        if (storageGranted) {
                            fragment.pickImageFromGallery();
                        } else {
                            fragment.showPermissionsDialog();
                        }
                    } else {
                        fragment.showPermissionsDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5:
                if (((ActivityResult) output).getResultCode() == Activity.RESULT_OK) {
                    TranslatorFragment fragment = this.fragment;
                    fragment.loadLanguages();
                    fragment.updateVoiceButton();
                    fragment.updateImageButton();
                    return;
                }
                return;
            default: {
                ActivityResult result = (ActivityResult) output;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Only the first recognition result is used; missing data or a missing
                        // results extra leaves the input unchanged.
                        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (results != null) {
                            String text = results.get(0);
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
