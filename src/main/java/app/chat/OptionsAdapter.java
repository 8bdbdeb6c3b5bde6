/*
 * Drives one RecyclerView in five shapes picked by the constructor. The speed, text size and theme
 * pickers list enum entries and mark the current choice, while the favorites and history lists put
 * a search field in row 0 above their entities. The fields items, selected and data mean different
 * things per mode, so the casts in the bind and create paths depend on mode. getItemViewType
 * splits the search row from entity rows, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it and attaches a click or text listener that reports through the given
 * callbacks.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.entity.FavoriteEntity;
import app.entity.HistoryEntity;
import app.dialog.FavoritesCallback;
import app.dialog.HistoryCallback;
import app.dialog.ItemActionClickListener;
import app.dialog.SettingsSelectionCallback;
import app.model.AppTheme;
import app.model.HistoryEntry;
import app.model.SpeedOption;
import kotlin.jvm.internal.Intrinsics;
import free_translator.frzh.R;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: speeds, 1: favorites, 2: history, 3: text sizes, 4: themes
    public final int mode;

    /**
     * Holds the enum entries to list in modes 0, 3 and 4, and the item-action callback in modes 1
     * and 2.
     */
    public final Object items;

    /**
     * Holds the option shown as chosen in modes 0 and 4, the selection callback in mode 3, and the
     * search-text callback in modes 1 and 2.
     */
    public final Object selected;

    /**
     * Mutable. It holds the selection callback in modes 0 and 4, the chosen size in mode 3, and in
     * modes 1 and 2 the list of entities shown below the search row, which starts empty.
     */
    public Object data;


    /**
     * Speed picker: binding compares each entry by identity against selectedSpeed to mark the
     * chosen row.
     */
    public OptionsAdapter(EnumEntries speeds, SpeedOption selectedSpeed, SettingsSelectionCallback speedSelectedCallback) {
        super();
        this.mode = 0;
        this.items = speeds;
        this.selected = selectedSpeed;
        this.data = speedSelectedCallback;
    }

    public OptionsAdapter(EnumEntries themeOptions, AppTheme currentTheme, SettingsSelectionCallback onThemeSelected) {
        super();
        this.mode = 4;
        this.items = themeOptions;
        this.selected = currentTheme;
        this.data = onThemeSelected;
    }


    /**
     * Text-size picker: unlike the other pickers, it stores the chosen size in data and the
     * callback in selected, and binding reads them that way.
     */
    public OptionsAdapter(EnumEntries sizes, HistoryEntry selectedSize, SettingsSelectionCallback sizeSelectedCallback) {
        super();
        this.mode = 3;
        this.items = sizes;
        this.selected = sizeSelectedCallback;
        this.data = selectedSize;
    }


    /**
     * Favorites list: only the search row shows until data is filled.
     */
    public OptionsAdapter(FavoritesCallback onItemAction, FavoritesCallback onSearchTextChanged) {
        super();
        this.mode = 1;
        this.items = onItemAction;
        this.selected = onSearchTextChanged;
        this.data = new ArrayList();
    }

    public OptionsAdapter(HistoryCallback onItemAction, HistoryCallback onSearchTextChanged) {
        super();
        this.mode = 2;
        this.items = onItemAction;
        this.selected = onSearchTextChanged;
        this.data = new ArrayList();
    }


    @Override
    public final int getItemCount() {
        // Three stored entries give four rows.
        return switch (mode) {
            // the search field takes the first row
            case 1, 2 -> ((ArrayList) this.data).size() + 1;
            // Pickers have one row per enum entry and no search row.
            default -> ((List) items).size();
        };
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        switch (mode) {
            case 0 -> {
                OptionViewHolder holder = (OptionViewHolder) viewHolder;
                SpeedOption speed = (SpeedOption) ((List) items).get(position);

                String label = speed.label;
                // Enum constants are singletons, so == finds the chosen speed.
                boolean isSelected = speed == (SpeedOption) selected;
                holder.text.setText(label);
                holder.selectedIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                // The listener receives this adapter, an action code and the clicked speed.
                holder.itemView.setOnClickListener(new ItemActionClickListener(this, 7, speed));
            }
            case 1 -> {
                if (position == 0) {
                    SearchViewHolder holder = (SearchViewHolder) viewHolder;
                    // A search row bound again keeps its one watcher, so a keystroke searches once.
                    if (holder.watcher == null) {
                        holder.watcher = new TextChangeWatcher((FavoritesCallback) this.selected, 0);
                        holder.searchInput.addTextChangedListener(holder.watcher);
                    }
                    return;
                }

                // Row positions run one ahead of data indexes, so position 1 shows the first
                // entity.
                FavoriteEntity textEntity = (FavoriteEntity) ((ArrayList) this.data).get(position - 1);
                FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(textEntity, "item");
                // Leading and trailing whitespace is trimmed only for display; the entity keeps
                // its text unchanged.
                holder.originalText.setText(StringsKt.trim(textEntity.text1).toString());
                holder.translatedText.setText(StringsKt.trim(textEntity.text2).toString());
                // holder.adapter is this adapter, passed in when the holder was created.
                holder.itemView.setOnClickListener(new ItemActionClickListener(holder.adapter, 2, textEntity));
            }

            case 2 -> {
                if (position == 0) {
                    // History uses SearchInputViewHolder, whose field lookup is unchecked, so the
                    // check runs here at bind.
                    SearchInputViewHolder holder = (SearchInputViewHolder) viewHolder;
                    EditText editTextSearch = holder.searchInput;
                    Intrinsics.checkNotNullExpressionValue(editTextSearch, "etSearch");
                    if (holder.watcher == null) {
                        // Mode 1 tags the history watcher; it takes the same path as mode 0.
                        holder.watcher = new TextChangeWatcher((HistoryCallback) this.selected, 1);
                        editTextSearch.addTextChangedListener(holder.watcher);
                    }
                    return;
                }

                HistoryEntity entity = (HistoryEntity) ((ArrayList) this.data).get(position - 1);
                HistoryEntryViewHolder holder = (HistoryEntryViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(entity, "entity");
                holder.originalText.setText(StringsKt.trim(entity.text1).toString());
                holder.translatedText.setText(StringsKt.trim(entity.text2).toString());
                holder.itemView.setOnClickListener(new ItemActionClickListener(holder.adapter, 3, entity));
            }

            case 3 -> {
                TextSizeViewHolder holder = (TextSizeViewHolder) viewHolder;
                HistoryEntry size = (HistoryEntry) ((List) items).get(position);
                // In this mode data holds the chosen size, as the size constructor stores it.
                boolean isSelected = size == (HistoryEntry) data;
                Intrinsics.checkNotNullParameter(size, "size");


                TextView textView = holder.text;
                textView.setText(size.labelRes);
                // Each row previews its size by drawing its own label at that size.
                textView.setTextSize(size.textSize);
                holder.indicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);

                // Text size uses its own listener, which also receives the row position.
                holder.itemView.setOnClickListener(new TextSizeSelectListener(OptionsAdapter.this, size, position));
            }

            // Any mode outside 0 to 3 is treated as the theme picker.
            default -> {
                ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
                View view = holder.itemView;
                AppTheme theme = (AppTheme) ((List) items).get(position);
                boolean isSelected = theme == (AppTheme) this.selected;
                Intrinsics.checkNotNullParameter(theme, "theme");
                Context context = view.getContext();
                TextView themeText = holder.text;
                // labelRes is a string resource, resolved through the row's context.
                themeText.setText(context.getString(theme.labelRes));
                holder.indicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                view.setOnClickListener(new ItemActionClickListener(OptionsAdapter.this, 1, theme));
            }
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      // Modes 0, 3 and 4 share one preference-row layout and differ only in holder class.
      return switch (mode) {
            case 0 -> {
                // Inflated with attachToRoot false: the RecyclerView adds the row itself, but the
                // parent still supplies layout params.
                View optionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_perference, viewGroup, false);
                Intrinsics.checkNotNull(optionView);
                OptionViewHolder optionViewHolder = new OptionViewHolder(optionView);
                yield optionViewHolder;
            }
            case 1 -> {
                RecyclerView.ViewHolder holder;
                // viewType 0 is the search row, as set by getItemViewType.
                if (viewType == 0) {
                    View searchView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item, viewGroup, false);
                    Intrinsics.checkNotNull(searchView);
                    holder = new SearchViewHolder(searchView);
                } else {
                    View favoriteView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favorite, viewGroup, false);
                    Intrinsics.checkNotNull(favoriteView);
                    holder = new FavoriteViewHolder(this, favoriteView);
                }
                yield holder;
            }

            case 2 -> {
                RecyclerView.ViewHolder holder;
                if (viewType == 0) {
                    // The same search layout as favorites, wrapped in the history holder.
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item, viewGroup, false);
                    Intrinsics.checkNotNull(view);
                    holder = new SearchInputViewHolder(view);
                } else {
                    View historyView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_translation_history, viewGroup, false);
                    Intrinsics.checkNotNull(historyView);
                    holder = new HistoryEntryViewHolder(this, historyView);
                }
                yield holder;
            }
            case 3 -> {
                View sizeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_perference, viewGroup, false);
                Intrinsics.checkNotNull(sizeView);
                yield new TextSizeViewHolder(sizeView);
            }
            default -> {
                 View themeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_perference, viewGroup, false);
                 Intrinsics.checkNotNull(themeView);
                 yield new ThemeViewHolder(themeView);
             }
            };

    }

    @Override
    public int getItemViewType(int position) {

        // Pickers fall back to the default type, 0 for every row, so onCreateViewHolder ignores
        // viewType there.
        return switch (mode) {
            // Row 0 is the search field, and every later row is an entity.
            case 1, 2 -> (position == 0) ? 0 : 1;
            default -> super.getItemViewType(position);
        };

    }
}
