/*
 * A one-argument function whose invoke does one of eight jobs, picked by kind and applied to the
 * stored payload. The jobs store or build database connections, load lesson cards into
 * LearnActivity, format a collection element, wrap a map entry, complete a target and read the
 * AdMob consent status. Each branch casts payload and arg to the types it expects, so a mismatch
 * throws ClassCastException.
 */
package app.coroutines;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.room.DatabaseConfiguration;

import app.entity.FavoriteEntity;
import app.history.LearnViewModel;
import app.tts.AppPrefs;
import ads.admob.ConsentManager;
import ads.admob.ConsentStatus;
import callbacks.CompletionSource;
import callbacks.CompletionTarget;
import com.google.android.ump.ConsentInformation;
import entries.MapEntry;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sqlite.SqlDatabase;
import storage.EntryMap;
import storage.EntryNode;
import text.GroupValues;
import translation.TranslationHandler;

import databinding.ActivityLearnBinding;
import ads.admob.AdMobAds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import russian.english.translator.ui.activity.LearnActivity;

public final class MessageAdapter implements Function1 {
    /**
     * Values 0 to 6 select a matching case in invoke; any other value takes the consent branch.
     */
    public final int kind;
    public final Object payload;

    public MessageAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind to 6 and keeps only the target; source is not kept.
     */
    public MessageAdapter(CompletionTarget target, CompletionSource source) {
        this.kind = 6;
        this.payload = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.kind;
        Object target = this.payload;
        // The empty string serves as the fallback card language and as the initial text for the
        // collection case.
        String text = "";
        FavoriteEntity card;
        switch (selector) {
            case 0:
                ConnectionManager manager = (ConnectionManager) target;
                SqlDatabase db = (SqlDatabase) arg;
                Intrinsics.checkNotNullParameter(db, "db");
                // Replaces the manager's database reference with the non-null argument.
                manager.database = db;
                return Unit.INSTANCE;
            case 1:
                RoomDatabase roomDatabase = (RoomDatabase) target;
                DatabaseConfiguration config = (DatabaseConfiguration) arg;
                Intrinsics.checkNotNullParameter(config, "config");
                // The configuration must be non-null; the connection manager built from it becomes
                // the function's result.
                return roomDatabase.createConnectionManager(config);
            case 2:
                LearnActivity activity = (LearnActivity) target;
                List loaded = (List) arg;
                int defaultIndex = LearnActivity.DEFAULT_INDEX;
                // An empty load shows the no-lesson state. A non-empty load is taken only while
                // the activity holds no cards, so a later load never replaces cards already shown.
                if (loaded.isEmpty()) {
                    activity.showNoLessonState();
                } else if (activity.cards.isEmpty()) {
                    activity.cards = loaded;
                    AppPrefs prefs = activity.spHelper;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                        throw null;
                    }

                    // A missing preference yields the empty default, and a null result is also
                    // mapped to the empty string. In both cases the loaded list is kept as it is.
                    String cardLanguage = prefs.prefs.getString("CardLanguageCode", "");
                    if (cardLanguage == null) {
                        cardLanguage = text;
                    }

                    if (cardLanguage.length() > 0) {
                        Iterable current = activity.cards;
                        // The list is sized from the current list, or 10 when that size is
                        // unknown, because every card is added whether swapped or not.
                        ArrayList swapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(current, 10));
                        Iterator iterator = current.iterator();

                        // Cards whose second language is the preferred one get both sides swapped
                        while (iterator.hasNext()) {
                            card = (FavoriteEntity) iterator.next();
                            // Example: with CardLanguageCode "ru", a card with ("en", "cat", "ru",
                            // "кот") as langCode1, text1, langCode2, text2 becomes ("ru", "кот",
                            // "en", "cat"), keeping its id and score. Cards whose langCode2
                            // differs are added unchanged, and the order is preserved.
                            if (cardLanguage.equals(card.langCode2)) {
                                String text1 = card.text2;
                                String text2 = card.text1;
                                int score = card.score;
                                String langCode1 = card.langCode2;
                                String langCode2 = card.langCode1;
                                long id = card.id;
                                Intrinsics.checkNotNullParameter(langCode1, "langCode1");
                                Intrinsics.checkNotNullParameter(langCode2, "langCode2");
                                Intrinsics.checkNotNullParameter(text1, "text1");
                                Intrinsics.checkNotNullParameter(text2, "text2");
                                // A new entity replaces the loaded one rather than changing it.
                                // The four null checks throw if any swapped field is null.
                                card = new FavoriteEntity(id, langCode1, langCode2, text1, text2, score);
                            }

                            swapped.add(card);
                        }

                        activity.cards = swapped;
                    }

                    LearnViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // Answered cards are cleared and the index set to 0, so the new cards start
                    // from the first.
                    viewModel.answeredCards.clear();
                    viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    viewModel.currentIndex = 0;
                    // The views are switched before refreshCards runs.
                    ActivityLearnBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((LinearLayout) ((TranslationHandler) binding.includEndLesson).root).setVisibility(View.GONE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((LinearLayout) binding.mainContainer).setVisibility(View.VISIBLE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((CoordinatorLayout) binding.layoutNoLesson).setVisibility(View.GONE);
                    activity.refreshCards();
                }

                return Unit.INSTANCE;
            case 3:
                return ((GroupValues) target).valueAt((Integer) arg);
            case 4:
                AbstractCollection collection = (AbstractCollection) target;
                // The test uses identity, not equals, so a collection that holds itself prints as
                // "(this Collection)" instead of its own text. Any other element, null included,
                // goes through String.valueOf.
                if (arg == collection) {
                    text = "(this Collection)";
                } else {
                    text = String.valueOf(arg);
                }

                return text;
            case 5:
                EntryMap map = (EntryMap) target;
                MapEntry entry = (MapEntry) arg;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Wraps the non-null entry in a node tied to the map.
                return new EntryNode(map, entry);
            case 6:
                CompletionTarget completion = (CompletionTarget) target;
                Throwable cause = (Throwable) arg;
                // The Throwable is not read; the target is completed with null in every case.
                completion.complete(null);
                return Unit.INSTANCE;
            default:
                AdMobAds host = (AdMobAds) target;
                // The ConsentStatus argument is only checked for null.
                Intrinsics.checkNotNullParameter((ConsentStatus) arg, "<unused var>");
                ConsentManager consentManager = (ConsentManager) host.consentManager;
                if (consentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consentManager");
                    throw null;
                }

                ConsentInformation consentState = consentManager.consentInformation;
                if (consentState != null) {
                    // The status is read and not kept. A missing ConsentInformation is skipped,
                    // but an unset consentManager throws.
                    consentState.getConsentStatus();
                }

                return Unit.INSTANCE;
        }
    }
}
