/*
 * Robolectric tests of ConsentManager's consent gathering and of the callback used with the
 * privacy options form. setUp clears the static instance and builds a fresh manager with
 * Companion.create. Callbacks record what they receive in results, so a test checks both the
 * values and how many calls came. The lambdas return Unit.INSTANCE because they implement Kotlin
 * function types from Java.
 */
package ads.admob;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    private AppCompatActivity activity;
    private ConsentManager manager;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        ConsentManager.instance = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        manager = ConsentManager.Companion.create(activity);
    }

    @Test
    public void gatheringShowsTheRequiredFormThenStoresAndReportsConsent() {
        manager.gatherConsent(activity, status -> {
            results.add(status);
            return Unit.INSTANCE;
        });
        // Idling lets the queued consent work and the required form run to completion before
        // anything is checked.
        ShadowLooper.idleMainLooper();

        // Exactly one call, with OBTAINED; the same status is held in memory and written by name
        // to the admob_consent_prefs file.
        assertEquals(List.of(ConsentStatus.OBTAINED), results);
        assertEquals(ConsentStatus.OBTAINED, manager.getConsentStatus());
        assertEquals("OBTAINED", activity.getSharedPreferences("admob_consent_prefs", 0).getString("consent_status", null));
    }

    @Test
    public void privacyOptionsFormRefreshesTheStatusAndReportsTrue() {
        // Gathering first gives the manager a status before the privacy options form is shown.
        manager.gatherConsent(activity, status -> Unit.INSTANCE);
        ShadowLooper.idleMainLooper();

        UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentFormCallback(manager, updated -> {
            results.add(updated);
            return Unit.INSTANCE;
        }, 0));
        ShadowLooper.idleMainLooper();
        // The wrapped callback receives true exactly once, and the status is still OBTAINED after
        // the refresh.
        assertEquals(List.of(Boolean.TRUE), results);
        assertEquals(ConsentStatus.OBTAINED, manager.getConsentStatus());
    }
}
