/*
 * Lets the user pick the source or target translation language, or, in download mode, pick
 * languages whose offline translation model to fetch. onCreate reads the download_mode,
 * language_number and from_home_page extras, sorts all languages, restores recent languages from a
 * JSON list of codes and loads the stored downloaded languages. It then builds a
 * LanguageListAdapter with LanguageSelectionCallback tags 0 and 1 in download mode, or 2 and 3
 * otherwise. In selection mode selectLanguage reorders the recent list, writes LangCode1 or
 * LangCode2 and finishes with RESULT_OK; in download mode it hands new languages to
 * downloadLanguage, which fetches an ML Kit model toward English.
 */
package russian.english.translator.ui.activity;

import app.language.LanguageNameComparator;

import app.prompt.DownloadPrompt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import app.ui.actions.ClickHandler;
import app.ui.actions.LanguageLoadCallback;
import app.ui.actions.LanguageMatchPredicate;
import app.ui.actions.LanguageResultCallback;
import app.ui.actions.LanguageSelectionCallback;
import app.ui.actions.SearchTextWatcher;

import free_translator.frzh.R;

import androidx.appcompat.app.AppCompatActivity;

import app.solrono.SolroNo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.TaskExecutors;

import app.chat.LanguageListAdapter;

import app.language.Language;
import app.language.LanguageRepository;

import com.google.mlkit.common.model.DownloadConditions;

import app.tts.AppPrefs;
import app.tts.StringListTypeToken;

import com.google.mlkit.nl.translate.Translation;

public final class LanguageSelectionActivity extends AppCompatActivity {
    public TextView titleTextView;
    public EditText searchEditText;
    public RecyclerView languageRecyclerView;
    public View emptyStateLayout;
    /**
     * Wraps the stored settings: its second slot is used as AppPrefs and its first as Context, and
     * it reads and saves the source, target, recent and downloaded languages.
     */
    public SolroNo languageManager;
    public LanguageListAdapter languageAdapter;
    public boolean downloadMode;
    /**
     * 1 edits the source language and 2 the target; onCreate turns any other value into 1.
     */
    public int languageNumber = 1;
    public boolean fromHomePage;
    public List availableLanguages = CollectionsKt.emptyList();
    /**
     * Longest recent list kept after selectLanguage trims it.
     */
    public final int maxRecentLanguages = 5;
    /**
     * Most recent first; loaded in onCreate and saved on every selection.
     */
    public List recentLanguages = new ArrayList();
    /**
     * Languages the settings list as downloaded; selectLanguage checks codes against it before
     * starting a download.
     */
    public ArrayList installedLanguages = new ArrayList();
    /**
     * Codes passed to markLanguageDownloaded; selectLanguage will not start another download for
     * them.
     */
    public final LinkedHashSet pendingDownloads = new LinkedHashSet();
    public int selectedCount;

    /**
     * Starts an offline model download for a translator from this language into English. The code
     * is marked selected in the adapter before the request, so a repeat call for the same code
     * while the download runs returns at the first check. Success goes to LanguageResultCallback
     * (tag 0), and both cancel and failure go to LanguageLoadCallback, all run on the main thread.
     */
    public final void downloadLanguage(Language language) {
        LanguageListAdapter languageListAdapter = this.languageAdapter;
        if (languageListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }
        if (languageListAdapter.selectedCodes.contains(language.code)) {
            return;
        }
        LanguageListAdapter languageListAdapter2 = this.languageAdapter;
        if (languageListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }
        languageListAdapter2.setLanguageSelected(language.code, true);
        Language englishLanguage = LanguageRepository.getLanguage(this, "en");
        // The model pair is keyed by offlineLangCode, not by code.
        com.google.mlkit.nl.translate.TranslatorOptions options = new com.google.mlkit.nl.translate.TranslatorOptions.Builder().setSourceLanguage(language.offlineLangCode).setTargetLanguage(englishLanguage.offlineLangCode).build();
        com.google.mlkit.nl.translate.Translator translator = Translation.getClient(options);
        // Default conditions add no Wi-Fi or charging requirement.
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        // downloadModelIfNeeded completes without fetching when the model is already on the
        // device.
        Task download = translator.downloadModelIfNeeded(conditions);
        LanguageResultCallback resultCallback = new LanguageResultCallback(this, language, englishLanguage, translator, 0);
        com.google.android.gms.tasks.OnSuccessListener successListener = resultCallback::invoke;
        java.util.concurrent.Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        download.addOnSuccessListener(mainExecutor, successListener);
        download.addOnCanceledListener(mainExecutor, new LanguageLoadCallback(this, language, translator));
        download.addOnFailureListener(mainExecutor, new LanguageLoadCallback(this, language, translator));
    }

    public final void selectLanguage(Language language) {
        boolean downloadMode = this.downloadMode;
        int index = 0;
        // In download mode a language is fetched only when its code is not installed, is not in
        // pendingDownloads and has an offline code. Any other choice, such as tapping an installed
        // language, shows DownloadPrompt instead.
        if (downloadMode) {
            ArrayList installedList = this.installedLanguages;
            // collectionSizeOrDefault only sizes the new list; the copy holds just the codes.
            ArrayList installedCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(installedList, 10));
            int size = installedList.size();
            while (index < size) {
                Object installed = installedList.get(index);
                index++;
                installedCodes.add(((Language) installed).code);
            }
            if (!installedCodes.contains(language.code) && !this.pendingDownloads.contains(language.code) && language.offlineLangCode.length() > 0) {
                downloadLanguage(language);
                return;
            }
            new DownloadPrompt(this, null, null).show();
            return;
        }
        // Drops the entries LanguageMatchPredicate (tag 1) matches for this language, then inserts
        // the language at the front. Adding a new language to a full list of five gives six
        // entries, and the cut below keeps the first five, dropping the oldest.
        CollectionsKt.removeAll(this.recentLanguages, new LanguageMatchPredicate(language, 1));
        this.recentLanguages.add(0, language);
        int size = this.recentLanguages.size();
        int maxRecent = this.maxRecentLanguages;
        if (size > maxRecent) {
            // subList returns a view backed by the previous list, and the field now holds that
            // view.
            this.recentLanguages = this.recentLanguages.subList(0, maxRecent);
        }
        SolroNo solroNo = this.languageManager;
        if (solroNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageManager");
            throw null;
        }
        solroNo.saveRecentLanguages(this.recentLanguages);
        SolroNo solroNo2 = this.languageManager;
        if (solroNo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageManager");
            throw null;
        }
        // Both current codes are read before any write, so the swap below uses the old values.
        String sourceCode = solroNo2.getSourceLanguage().code;
        SolroNo solroNo3 = this.languageManager;
        if (solroNo3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageManager");
            throw null;
        }
        String targetCode = solroNo3.getTargetLanguage().code;
        // Choosing the language already on the other side swaps the two
        if (this.languageNumber == 1) {
            // Example: with source ru and target en, choosing en as the source writes LangCode2=ru
            // and then LangCode1=en.
            if (language.code.equals(targetCode)) {
                SolroNo solroNo4 = this.languageManager;
                if (solroNo4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                    throw null;
                }
                ((AppPrefs) solroNo4.second).putString("LangCode2", sourceCode);
            }
            SolroNo solroNo5 = this.languageManager;
            if (solroNo5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                throw null;
            }
            String code = language.code;
            ((AppPrefs) solroNo5.second).putString("LangCode1", code);
        } else {
            // The same swap for the target side: picking the current source moves the old target
            // into LangCode1.
            if (language.code.equals(sourceCode)) {
                SolroNo solroNo4 = this.languageManager;
                if (solroNo4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                    throw null;
                }
                ((AppPrefs) solroNo4.second).putString("LangCode1", targetCode);
            }
            SolroNo solroNo5 = this.languageManager;
            if (solroNo5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                throw null;
            }
            String code = language.code;
            ((AppPrefs) solroNo5.second).putString("LangCode2", code);
        }
        // No data intent is attached; the caller only learns that a choice was made.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Adds the code to pendingDownloads, then rebuilds the stored downloaded list from the stored
     * codes plus this one. toMutableSet keeps first-seen order and drops repeats, so a stored [de,
     * fr] stays [de, fr] when fr is passed, and ja gives [de, fr, ja]. Each code is resolved
     * through LanguageRepository, flagged as downloaded and saved. Throws if onCreate has not yet
     * set languageManager.
     */
    public final void markLanguageDownloaded(String code) {
        this.pendingDownloads.add(code);
        SolroNo solroNo = this.languageManager;
        if (solroNo != null) {
            ArrayList currentDownloaded = solroNo.getDownloadedLanguages();
            ArrayList downloadedCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentDownloaded, 10));
            for (Object downloadedLanguage : currentDownloaded) {
                downloadedCodes.add(((Language) downloadedLanguage).code);
            }
            Set set = CollectionsKt.toMutableSet(downloadedCodes);

            set.add(code);
            ArrayList updatedLanguages = new ArrayList(CollectionsKt.collectionSizeOrDefault(set, 10));

            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Language language = LanguageRepository.getLanguage(this, (String) iterator.next());
                language.isOfflineDownloaded = true;
                updatedLanguages.add(language);
            }
            SolroNo solroNo2 = this.languageManager;
            if (solroNo2 != null) {
                solroNo2.saveDownloadedLanguages(updatedLanguages);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("languageManager");
            throw null;
        }
    }

    /**
     * Like the full-screen text screen, this swallows an IllegalStateException from key dispatch
     * and reports the key as handled.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            return super.dispatchKeyEvent(event);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        // Zero, used as a start index and as the SearchTextWatcher tag.
        int i10 = 0;
        ((ImageButton) findViewById(R.id.btnBack)).setOnClickListener(new ClickHandler(1, this));
        this.languageManager = new SolroNo(this, 18);
        AppPrefs.lazyInit.getInstance(this);
        new SolroNo(this, 18);
        // download_mode defaults to false, so an intent without extras opens source selection.
        this.downloadMode = getIntent().getBooleanExtra("download_mode", false);
        this.languageNumber = getIntent().getIntExtra("language_number", 1);
        this.fromHomePage = getIntent().getBooleanExtra("from_home_page", false);
        // Example: a language_number of 3 or 0 becomes 1, so the screen edits the source language.
        int number = this.languageNumber;
        if (number != 1 && number != 2) {
            number = 1;
        }
        this.languageNumber = number;
        View titleView = findViewById(R.id.tvLanguageTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleTextView = (TextView) titleView;
        View searchView = findViewById(R.id.search_edit_text);
        Intrinsics.checkNotNullExpressionValue(searchView, "findViewById(...)");
        this.searchEditText = (EditText) searchView;
        View listView = findViewById(R.id.language_recycler_view);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
        this.languageRecyclerView = (RecyclerView) listView;
        View emptyView = findViewById(R.id.emptyStateLayout);
        Intrinsics.checkNotNullExpressionValue(emptyView, "findViewById(...)");
        this.emptyStateLayout = emptyView;
        RecyclerView recyclerView = this.languageRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageRecyclerView");
            throw null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (this.downloadMode) {
            TextView textView = this.titleTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                throw null;
            }
            textView.setText(getString(R.string.offline_translations));
        } else {
            TextView textView2 = this.titleTextView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                throw null;
            }
            textView2.setText(this.languageNumber == 1 ? getString(R.string.source_language) : getString(R.string.target_language));
        }

        // Sorted once here; both adapter setups read this list.
        this.availableLanguages = CollectionsKt.sortedWith(LanguageRepository.getAllLanguages(this), new LanguageNameComparator(2));
        SolroNo solroNo = this.languageManager;
        if (solroNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageManager");
            throw null;
        }
        AppPrefs appPrefs = (AppPrefs) solroNo.second;
        SharedPreferences sharedPreferences = appPrefs.prefs;
        String json = "";
        // Recent languages are read back as a JSON list of codes; a missing key reads as empty
        // text.
        String string = sharedPreferences.getString("recent_languages", "");
        if (string != null) {
            json = string;
        }
        Iterable codes = CollectionsKt.emptyList();
        // Empty text skips parsing, so a first run starts with no recent languages.
        if (json.length() != 0) {
            // Unreadable saved data leaves the recent list empty
            try {
                Type type = new StringListTypeToken().getType();
                // The AppPrefs field named context holds the Gson used for parsing.
                Object parsed = ((Gson) appPrefs.context).fromJson(json, type);
                // A stored literal null parses to null and fails this check, which lands in the
                // catch below.
                Intrinsics.checkNotNull(parsed);
                codes = (List) parsed;
            } catch (Exception e) {
            }
        }
        ArrayList recentLanguages = new ArrayList(CollectionsKt.collectionSizeOrDefault(codes, 10));

        for (Object code : codes) {
            String code2 = (String) code;
            List languages = LanguageRepository.languages;
            // Each code is resolved against the settings' own Context.
            recentLanguages.add(LanguageRepository.getLanguage((Context) solroNo.first, code2));
        }
        // Kept mutable because selectLanguage removes and inserts entries.
        this.recentLanguages = CollectionsKt.toMutableList(recentLanguages);
        SolroNo solroNo2 = this.languageManager;

        if (solroNo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageManager");
            throw null;
        }
        // toMutableList makes a new list, so edits here do not touch the list the settings
        // returned.
        this.installedLanguages = (ArrayList) CollectionsKt.toMutableList(solroNo2.getDownloadedLanguages());
        // Download mode rereads the stored list, appends each language whose code
        // installedLanguages lacks, then writes the result back.
        if (this.downloadMode) {
            SolroNo solroNo3 = this.languageManager;
            if (solroNo3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                throw null;
            }
            ArrayList downloadedLanguages = solroNo3.getDownloadedLanguages();
            int size = downloadedLanguages.size();
            int downloadedIndex = 0;

            outer:
            while (downloadedIndex < size) {
                Object downloadedLanguage = downloadedLanguages.get(downloadedIndex);
                downloadedIndex++;
                Language downloadedLang = (Language) downloadedLanguage;
                ArrayList currentInstalled = this.installedLanguages;
                // With an empty installed list the code check is skipped and the language is
                // appended directly.
                if (currentInstalled == null || !currentInstalled.isEmpty()) {
                    int size2 = currentInstalled.size();
                    int installedIndex = i10;
                    while (installedIndex < size2) {
                        Object installed = currentInstalled.get(installedIndex);
                        installedIndex++;
                        if (((Language) installed).code.equals(downloadedLang.code)) {
                            // A code that is already present moves straight on to the next stored
                            // language.
                            continue outer; // skip
                        }
                    }
                }
                this.installedLanguages.add(downloadedLang);
            }
            SolroNo solroNo4 = this.languageManager;
            if (solroNo4 != null) {
                solroNo4.saveDownloadedLanguages(this.installedLanguages);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                throw null;
            }
        }
        if (this.downloadMode) {
            ArrayList installedList = this.installedLanguages;

            ArrayList installedCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(installedList, 10));
            for (Object installed : installedList) {
                installedCodes.add(((Language) installed).code);
            }

            Iterable availableLanguages = this.availableLanguages;

            ArrayList filteredLanguages = new ArrayList();
            for (Object language : availableLanguages) {
                Language lang = (Language) language;
                // Offers only languages that have an offline code and no installed model; for
                // example, a language with an empty offlineLangCode never appears here.
                if (lang.offlineLangCode.length() > 0 && !installedCodes.contains(lang.code)) {
                    filteredLanguages.add(language);
                }
            }
            List offlineLanguages = CollectionsKt.sortedWith(filteredLanguages, new LanguageNameComparator(3));

            // Installed languages form the adapter's second list; the true flag and callback tags
            // 0 and 1 mark download mode.
            List downloadedList = CollectionsKt.toMutableList(CollectionsKt.sortedWith(this.installedLanguages, new LanguageNameComparator(4)));
            this.languageAdapter = new LanguageListAdapter(offlineLanguages, downloadedList, true,
                    new LanguageSelectionCallback(this, 0),
                    new LanguageSelectionCallback(this, 1), this);
        } else {
            // Selection mode shows every language plus the recent list, with the false flag and
            // callback tags 2 and 3.
            this.languageAdapter = new LanguageListAdapter(this.availableLanguages, this.recentLanguages,
                    false, new LanguageSelectionCallback(this, 2), new LanguageSelectionCallback(this, 3), this);
        }
        RecyclerView recyclerView2 = this.languageRecyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageRecyclerView");
            throw null;
        }
        LanguageListAdapter languageListAdapter = this.languageAdapter;
        if (languageListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }
        recyclerView2.setAdapter(languageListAdapter);

        EditText editText = this.searchEditText;
        if (editText != null) {
            // Search input goes to a SearchTextWatcher with tag 0 and this activity.
            editText.addTextChangedListener(new SearchTextWatcher(i10, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
            throw null;
        }
        // When opened from the home page, this starts downloads for the current source and target
        // languages in either mode. Each call returns early for a code the adapter already marks
        // selected, so equal source and target languages start only one download.
        if (this.fromHomePage) {
            SolroNo solroNo5 = this.languageManager;
            if (solroNo5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                throw null;
            }
            Language fromLang = solroNo5.getSourceLanguage();
            downloadLanguage(fromLang);
            SolroNo solroNo6 = this.languageManager;
            if (solroNo6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                throw null;
            }
            Language targetLang = solroNo6.getTargetLanguage();
            downloadLanguage(targetLang);
        }
    }

}
