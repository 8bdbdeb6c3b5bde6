/*
 * Drives a language picker list with up to two sections, a special one and the full language list,
 * each preceded by a header row. Positions, view types and bind offsets all come from the sizes of
 * visibleSpecial and visibleLanguages, so getItemCount, getItemViewType and onBindViewHolder must
 * agree on that layout. Row clicks and the trash or download buttons pass the language to a
 * LanguageClickListener with a code that tells the actions apart. selectedCodes and
 * downloadedCodes only change what full-list rows show in download mode.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.language.Language;

import free_translator.frzh.R;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

public final class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List allLanguages;
    public List specialLanguages;
    /**
     * These are the lists actually laid out. The constructor points them at the full lists, so
     * they start as the same references as allLanguages and specialLanguages.
     */
    public List visibleLanguages;
    public List visibleSpecial;
    public final boolean downloadMode;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final LanguageSelectionActivity activity;
    
    /**
     * Holds codes marked through setLanguageSelected. In download mode, a not-downloaded row whose
     * code is here shows the progress view in place of the download button. Because it is a set,
     * adding a code twice has no effect.
     */
    public final LinkedHashSet selectedCodes = new LinkedHashSet();
    /**
     * In download mode, full-list rows whose code is here show the offline indicator and no action
     * button.
     */
    public final LinkedHashSet downloadedCodes = new LinkedHashSet();

    /**
     * These are the row view types; 0 is used for both section headers.
     */
    public final int TYPE_SPECIAL = 2;
    public final int TYPE_LANGUAGE = 1;

    public LanguageListAdapter(List allLanguages, List specialLanguages, boolean downloadMode, Function1 onSelect, Function1 onAction, LanguageSelectionActivity activity) {
        this.allLanguages = allLanguages;
        this.specialLanguages = specialLanguages;
        this.downloadMode = downloadMode;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.activity = activity;
        this.visibleLanguages = allLanguages;
        this.visibleSpecial = specialLanguages;
    }

    // Size of the special section including its header, or 0 when it is empty
    public final int getSpecialItemCount() {
        // With 2 special languages this is 3 (one header plus 2 rows), which is also the position
        // of the second header.
        return visibleSpecial.isEmpty() ? 0 : visibleSpecial.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both headers share one layout; their title is chosen at bind time from the position.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
            return new HeaderViewHolder(view);
        }
        else if (viewType == TYPE_SPECIAL || viewType == TYPE_LANGUAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
            return new LanguageViewHolder(view);
        }
        else throw new IllegalArgumentException("Unknown view type");
    }

    // Levenshtein distance normalized by the longer string's length
    public static double similarity(String a, String b) {
        int maxLength = Math.max(a.length(), b.length());
        // dp[i][j] holds the edit distance between the first i chars of a and the first j chars of
        // b; row and column 0 are the cost of deleting or inserting everything.
        int[][] dp = new int[a.length() + 1][b.length() + 1];

        for (int i = 0; i <= a.length(); i++) dp[i][0] = i;
        for (int j = 0; j <= b.length(); j++) dp[0][j] = j;

        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                int cost = (a.charAt(i - 1) == b.charAt(j - 1)) ? 0 : 1;
                // Takes the cheapest of deletion, insertion or substitution, where substitution is
                // free when the characters match.
                dp[i][j] = Math.min(Math.min(dp[i - 1][j] + 1, dp[i][j - 1] + 1), dp[i - 1][j - 1] + cost);
            }
        }
        // For example, kitten vs sitting gives distance 3 and maxLength 7, so the result is 1 -
        // 3/7 ≈ 0.571; identical non-empty strings give 1.0.
        return 1.0 - ((double) dp[a.length()][b.length()] / (double) maxLength);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemType = viewHolder.getItemViewType();

        if (itemType == 0) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            TextView headerTitle = holder.titleText;
            int specialCount = getSpecialItemCount();

            // Position 0 with a non-empty special section is the first header. The header at
            // position specialCount heads the full list, and so does position 0 when the special
            // section is empty.
            if (!visibleSpecial.isEmpty() && (position <= 0 || position != specialCount)) {
                headerTitle.setText(downloadMode ? activity.getString(R.string.downloaded_languages) : activity.getString(R.string.recent_languages));
            }
            else {
                headerTitle.setText(downloadMode ? activity.getString(R.string.available_for_download) : activity.getString(R.string.all_languages));
            }
        }
        else if (itemType == TYPE_SPECIAL) {
            LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
            View itemView = holder.itemView;
            ImageView offlineIndicator = holder.offlineIndicator;
            ImageView actionButton = holder.actionButton;
            View downloadProgress = holder.downloadProgress;

            // Special rows start after the header at 0, so position 1 maps to index 0.
            int adjustedPosition = position - 1;
            Language language = (Language) visibleSpecial.get(adjustedPosition);
            holder.languageName.setText(language.name);

            // In download mode a special row shows only the offline indicator; otherwise it gets
            // the trash button, wired with code 0. Every branch sets all three views because
            // holders are reused between rows.
            if (downloadMode) {
                offlineIndicator.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                downloadProgress.setVisibility(View.GONE);
            }
            else {
                offlineIndicator.setVisibility(View.GONE);
                downloadProgress.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setImageResource(R.drawable.solar_trash_bin_2_linear);
                actionButton.setColorFilter(itemView.getContext().getColor(R.color.hint_color));

                actionButton.setOnClickListener(new LanguageClickListener(this, language, 0));
            }

            // The whole row reports the language with code 1, distinct from code 3 used by
            // full-list rows.
            itemView.setOnClickListener(new LanguageClickListener(this, language, 1));
        }
        else if (itemType == TYPE_LANGUAGE) {
            LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
            View itemView = holder.itemView;
            ImageView offlineIndicator = holder.offlineIndicator;
            View downloadProgress = holder.downloadProgress;
            ImageView actionButton = holder.actionButton;
            int specialCount = getSpecialItemCount();
            // Positions after the special section are shifted by its size
            if (!visibleSpecial.isEmpty()) position -= specialCount;
            // For example, with 2 special languages, position 4 becomes 4 - 3 = 1 and then index
            // 0, the first language after the second header. With no special section, position 1
            // maps straight to index 0.
            int adjustedPosition = position - 1;

            Language language = (Language) visibleLanguages.get(adjustedPosition);
            holder.languageName.setText(language.name);
            String languageCode = language.code;

            // Download-mode rows have three states: downloaded (offline indicator), selected
            // (progress view), and otherwise a download button wired with code 2.
            if(downloadMode) {
                if (downloadedCodes.contains(languageCode)) {
                    offlineIndicator.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.GONE);
                    downloadProgress.setVisibility(View.GONE);
                }
                else {
                    offlineIndicator.setVisibility(View.GONE);
                    if (selectedCodes.contains(languageCode)) {
                        actionButton.setVisibility(View.GONE);
                        downloadProgress.setVisibility(View.VISIBLE);
                    } else {
                        downloadProgress.setVisibility(View.GONE);
                        actionButton.setVisibility(View.VISIBLE);
                        actionButton.setImageResource(R.drawable.solar_download_linear);
                        actionButton.setColorFilter(itemView.getContext().getColor(R.color.hint_color));

                        actionButton.setOnClickListener(new LanguageClickListener(this, language, 2));
                    }
                }
            }
            else {
                // Outside download mode, full-list rows show no extra controls; only the row click
                // applies.
                offlineIndicator.setVisibility(View.GONE);
                downloadProgress.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new LanguageClickListener(this, language, 3));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int specialItemCount = getSpecialItemCount();

        // Position 0 is a header whenever either list is non-empty. When both are empty the count
        // is 0, so this is never asked.
        if ((position == 0 && specialItemCount == 0 && !visibleLanguages.isEmpty())
            || (position == 0 && !visibleSpecial.isEmpty()))
            return 0;

        // Special rows fill positions 1 to specialCount - 1.
        if (!visibleSpecial.isEmpty()
            && position > 0
            && position < specialItemCount)
            return TYPE_SPECIAL;

        // The full list's header sits right after the special section; the case where that section
        // is empty (position 0) is already handled above.
        if (position == specialItemCount && visibleLanguages.size() != 0)
            return 0;

        // Everything else is a full-list row. With 2 special and 3 languages, positions 0 to 6
        // are: header, 2 special, header, 3 languages.
        return TYPE_LANGUAGE;
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its rows plus one header; with 2 special and 3 languages this
        // is 3 + 4 = 7.
        return getSpecialItemCount() + (visibleLanguages.isEmpty() ? 0 : visibleLanguages.size() + 1);
    }

    public void setLanguageSelected(String languageCode, boolean isSelected) {
        if (isSelected) {
            selectedCodes.add(languageCode);
        }
        else {
            selectedCodes.remove(languageCode);
        }
        // The whole list is rebound because the row position for a code is not looked up here.
        notifyDataSetChanged();
    }

}
