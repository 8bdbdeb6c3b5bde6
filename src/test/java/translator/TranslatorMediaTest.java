/*
 * Robolectric tests that drive the translator's image and voice input and check what reaches the
 * input box, the output and the toasts. The three private helpers chain together:
 * chooseImageSource opens the image-source dialog and clicks one of its buttons, pickFromGallery
 * uses it to start the gallery picker and returns a chosen image, and answerPermissionRequest
 * checks and answers the camera permission request. Everything else (activity, view, output, png,
 * idle, waitFor, openTranslator) is inherited from TranslatorBase.
 */
package translator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

import free_translator.frzh.R;

@RunWith(RobolectricTestRunner.class)
public class TranslatorMediaTest extends TranslatorBase {

    @Test
    public void deniedCameraIsExplainedThenTheGrantedPhotosTextIsTranslated() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.denyPermissions(Manifest.permission.CAMERA);
        openTranslator();
        chooseImageSource(R.id.btnTakePhoto);
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permissions_required), shadowOf(explanation).getTitle().toString());
        // Granting here makes any permission check the activity runs after the positive button
        // pass as well, not only the request answered below.
        app.grantPermissions(Manifest.permission.CAMERA);
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Maps the camera intent's output Uri to the generated image, so reading that Uri through
        // the content resolver returns these bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new FileInputStream(png("bonjour")));
        // The result carries no data Intent, because the capture intent named EXTRA_OUTPUT and the
        // photo is read from that Uri instead.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Polls because recognition and translation finish after receiveResult returns.
        assertTrue(waitFor(() -> output().equals("你好")));
        assertEquals("bonjour", input());
    }

    @Test
    public void imageWithoutTextLeavesTheInputAndAnUnreadableImageShowsTheErrorToast() throws Exception {
        openTranslator();
        pickFromGallery(Uri.fromFile(png(null)));
        idle();
        // The pause and the second idle give background recognition time to finish and post to the
        // main looper. Without them, the empty-input and no-toast checks could pass before
        // processing had ended.
        Thread.sleep(300);
        idle();
        assertEquals("", input());
        assertNull(ShadowToast.getTextOfLatestToast());
        pickFromGallery(Uri.fromFile(new java.io.File("/nonexistent/photo.png")));
        assertEquals(activity.getString(R.string.image_processing_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", input());
    }

    @Test
    public void voiceInputWithoutARecogniserToastsAndOpensTheStorePage() throws Exception {
        openTranslator();
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // no activity resolves, so the recogniser intent fails as if no recogniser were installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.tts"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        info.activityInfo.name = "Store";
        // Only the store intent resolves, so the fallback launch succeeds and is recorded as the
        // next started activity.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, info);
        view(R.id.btnVoiceRecognizer).performClick();
        assertEquals(activity.getString(R.string.you_need_to_install_google_for_voice_search), ShadowToast.getTextOfLatestToast());
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    private String input() {
        return ((EditText) view(R.id.etInput)).getText().toString();
    }

    private void chooseImageSource(int button) {
        // Clicking the image button opens a dialog, and the chosen button is looked up inside the
        // latest dialog. Idling then runs the work that click posted.
        view(R.id.btnImageRecognizer).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    private void pickFromGallery(Uri image) {
        chooseImageSource(R.id.btnChooseGallery);
        // The picker intent is taken from the activity's started-activity queue and answered with
        // RESULT_OK and the image Uri as data.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        idle();
    }

    private void answerPermissionRequest(int grant) {
        // Idle first so the request has been made before it is read. After the result is forwarded
        // with the same request code, idle again to run the follow-up.
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
        idle();
    }
}
