/*
 * Bundles six one-argument callbacks behind one Function1, with kind picking the branch and data
 * and extra holding the objects it works on. Kinds 0 and 1 push a new item list into an
 * OptionsAdapter through DiffUtil, then set the favorites or history screen's empty-state layout
 * and buttons from the list and the saved query. Kinds 2 and 3 work on objects from the n1
 * package, and the last two insert a favorite or a history row over the SQLite connection they are
 * given. Every branch returns Unit except kind 3 and the favorite insert.
 */
package app.dialog;

import a2.t0_2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;

import databinding.FragmentHistoryBinding;
import app.chat.ListDiffCallback;
import app.chat.OptionsAdapter;
import app.coroutines.RoomQueryCallback;
import russian.english.translator.database.FavoritesDao;
import russian.english.translator.database.HistoryDao;
import app.dao.HistoryInsertAdapter;
import app.entity.FavoriteEntity;
import app.entity.HistoryEntity;
import handlers.TranslationHandler;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jdk7.AutoCloseableKt;

import russian.english.translator.ui.fragment.FavoritesFragment;
import russian.english.translator.ui.fragment.HistoryFragment;

public final class FragmentDataUpdater implements Function1<Object, Object> {
    /**
     * Values 0 to 4 each have a branch; any other value, negatives included, takes the history
     * insert.
     */
    public final int kind;
    /**
     * data and extra carry what a branch needs, such as an adapter and its fragment or a DAO and
     * the entity to insert; a kind that does not match them fails with ClassCastException.
     */
    public final Object data;
    public final Object extra;

    public FragmentDataUpdater(Object data, int kind, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Object extra = this.extra;
        Object data = this.data;
        switch (this.kind) {
            case 0:
                OptionsAdapter optionsAdapter = (OptionsAdapter) data;
                FavoritesFragment favoritesFragment = (FavoritesFragment) extra;
                List items = (List) obj;
                // A null list throws here, before the adapter is touched.
                Intrinsics.checkNotNull(items);
                // The adapter's backing ArrayList is changed in place, so the adapter keeps the
                // same list object.
                ArrayList oldList = (ArrayList) optionsAdapter.data;
                // calculateDiff runs at once against oldList, so it must come before clear and
                // addAll; after them it would compare the new items with themselves.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(oldList, items, 0));
                oldList.clear();
                oldList.addAll(items);
                // Updates are dispatched only after the list holds the new items, so the positions
                // the adapter is told about match what it will read.
                diffResult.dispatchUpdatesTo(optionsAdapter);
                // An empty list with no query means nothing is stored, so emptyStateLayout shows and
                // btnClearAll hides. An empty list with a query means the search found nothing, so
                // emptyStateLayout stays hidden.
                if (items.isEmpty()) {
                    // flag records whether the last refresh had items: false here, true in the
                    // non-empty branch.
                    favoritesFragment.flag = false;
                    // emptyText holds the last query saved by FavoritesCallback; for example, no
                    // items and the query cat leave the empty state hidden, while no items and no
                    // query show it.
                    if (favoritesFragment.emptyText.length() == 0) {
                        TranslationHandler translationHandler = favoritesFragment.binding;
                        Intrinsics.checkNotNull(translationHandler);
                        ((LinearLayout) translationHandler.emptyStateLayout).setVisibility(View.VISIBLE);
                        // btnLearn is made visible in all three branches, empty or not.
                        TranslationHandler translationHandler2 = favoritesFragment.binding;
                        Intrinsics.checkNotNull(translationHandler2);
                        ((ExtendedFloatingActionButton) translationHandler2.btnLearn).setVisibility(View.VISIBLE);
                        TranslationHandler translationHandler3 = favoritesFragment.binding;
                        Intrinsics.checkNotNull(translationHandler3);
                        ((ImageButton) translationHandler3.btnClearAll).setVisibility(View.GONE);
                    } else {
                        TranslationHandler translationHandler4 = favoritesFragment.binding;
                        Intrinsics.checkNotNull(translationHandler4);
                        ((LinearLayout) translationHandler4.emptyStateLayout).setVisibility(View.GONE);
                        TranslationHandler translationHandler5 = favoritesFragment.binding;
                        Intrinsics.checkNotNull(translationHandler5);
                        ((ExtendedFloatingActionButton) translationHandler5.btnLearn).setVisibility(View.VISIBLE);
                        TranslationHandler translationHandler6 = favoritesFragment.binding;
                        Intrinsics.checkNotNull(translationHandler6);
                        ((ImageButton) translationHandler6.btnClearAll).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any item at all hides the empty state and shows the clear-all button.
                    favoritesFragment.flag = true;
                    TranslationHandler translationHandler7 = favoritesFragment.binding;
                    Intrinsics.checkNotNull(translationHandler7);
                    ((LinearLayout) translationHandler7.emptyStateLayout).setVisibility(View.GONE);
                    TranslationHandler translationHandler8 = favoritesFragment.binding;
                    Intrinsics.checkNotNull(translationHandler8);
                    ((ExtendedFloatingActionButton) translationHandler8.btnLearn).setVisibility(View.VISIBLE);
                    TranslationHandler translationHandler9 = favoritesFragment.binding;
                    Intrinsics.checkNotNull(translationHandler9);
                    ((ImageButton) translationHandler9.btnClearAll).setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            case 1:
                OptionsAdapter optionsAdapter2 = (OptionsAdapter) data;
                HistoryFragment historyFragment = (HistoryFragment) extra;
                List items2 = (List) obj;
                Intrinsics.checkNotNull(items2);
                ArrayList oldList2 = (ArrayList) optionsAdapter2.data;
                // The history list goes through the same diff, clear, add and dispatch order as
                // kind 0.
                DiffUtil.DiffResult diffResult2 = DiffUtil.calculateDiff(new ListDiffCallback(oldList2, items2, 1));
                oldList2.clear();
                oldList2.addAll(items2);
                diffResult2.dispatchUpdatesTo(optionsAdapter2);
                // These are the same rules as kind 0, with no flag and two views. emptyStateLayout shows
                // only when the list is empty and emptyText is empty.
                if (!items2.isEmpty()) {
                    FragmentHistoryBinding historyBinding = historyFragment.binding;
                    Intrinsics.checkNotNull(historyBinding);
                    ((LinearLayout) historyBinding.emptyStateLayout).setVisibility(View.GONE);
                    FragmentHistoryBinding historyBinding2 = historyFragment.binding;
                    Intrinsics.checkNotNull(historyBinding2);
                    ((ImageButton) historyBinding2.btnClearAll).setVisibility(View.VISIBLE);
                } else if (historyFragment.emptyText.length() == 0) {
                    // emptyText here is the query saved by HistoryCallback's search branch.
                    FragmentHistoryBinding historyBinding3 = historyFragment.binding;
                    Intrinsics.checkNotNull(historyBinding3);
                    ((LinearLayout) historyBinding3.emptyStateLayout).setVisibility(View.VISIBLE);
                    FragmentHistoryBinding historyBinding4 = historyFragment.binding;
                    Intrinsics.checkNotNull(historyBinding4);
                    ((ImageButton) historyBinding4.btnClearAll).setVisibility(View.GONE);
                } else {
                    FragmentHistoryBinding historyBinding5 = historyFragment.binding;
                    Intrinsics.checkNotNull(historyBinding5);
                    ((LinearLayout) historyBinding5.emptyStateLayout).setVisibility(View.GONE);
                    FragmentHistoryBinding historyBinding6 = historyFragment.binding;
                    Intrinsics.checkNotNull(historyBinding6);
                    ((ImageButton) historyBinding6.btnClearAll).setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            case 2:
                n1.t_2 destination = (n1.t_2) data;
                q1.f_2 controller = ((n1.w_2) extra).b;
                n1.z_2 navOptions = (n1.z_2) obj;
                // After the receiver check, a and b of anim are both set to 0 before any other
                // work, on every path.
                Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
                t0_2 anim = navOptions.a;
                anim.a = 0;
                anim.b = 0;
                // Only when destination is an n1.u_2 are parents walked; otherwise the call ends
                // after zeroing a and b.
                if (destination instanceof n1.u_2) {
                    int i = n1.t_2.s;
                    // parents is the sequence h9.i.b yields from destination with
                    // RoomQueryCallback(8).
                    Iterator parents = h9.i.b(destination, new RoomQueryCallback(8)).iterator();
                    n1.t_2 parent;
                    n1.t_2 current;
                    do {
                        // When no element of parents matched, the branch below runs; a match ends
                        // the loop and returns without setting d or e.
                        if (!parents.hasNext()) {
                            int i2 = n1.u_2.u;
                            // graphs is built the same way from controller.g() with
                            // RoomQueryCallback(9).
                            Iterator graphs = h9.i.b(controller.g(), new RoomQueryCallback(9)).iterator();
                            if (!graphs.hasNext()) {
                                // An empty graphs sequence throws with this message.
                                throw new NoSuchElementException("Sequence is empty.");
                            }
                            Object next = graphs.next();
                            // The loop keeps the last element: for a sequence A, B, C, next ends
                            // as C.
                            while (graphs.hasNext()) {
                                next = graphs.next();
                            }
                            // d takes field n_3 of the last element's o, and e is then set true.
                            navOptions.d = ((n1.t_2) next).o.n_3;
                            navOptions.e = true;
                            return Unit.INSTANCE;
                        }
                        parent = (n1.t_2) parents.next();
                        // controller.f() is read again for each parent, and a null result compares
                        // the parent with null.
                        current = controller.f();
                    } while (!Intrinsics.areEqual(parent, current != null ? current.p : null));
                }
                return Unit.INSTANCE;
            case 3:
                n1.i0_2 navigator = (n1.i0_2) data;
                n1.y_2 options = (n1.y_2) extra;
                n1.h_2 backStackEntry = (n1.h_2) obj;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                q1.c_2 state = backStackEntry.u;
                n1.t_2 target = backStackEntry.o;
                if (target == null) {
                    target = null;
                }
                if (target != null) {
                    // navigator.c gets the target, state.a() and the options held in extra.
                    n1.t_2 navigated = navigator.c(target, state.a(), options);
                    if (navigated != null) {
                        // When navigated equals target the existing entry is returned; otherwise
                        // the value from navigator.b().b, built with navigated.b(state.a()), is
                        // returned.
                        return navigated.equals(target) ? backStackEntry : navigator.b().b(navigated, navigated.b(state.a()));
                    }
                }
                // A null target or a null result from navigator.c both lead here.
                return null;
            case 4:
                FavoritesDao favoritesDao = (FavoritesDao) data;
                FavoriteEntity favorite = (FavoriteEntity) extra;
                androidx.sqlite.SQLiteConnection favoriteConnection = (androidx.sqlite.SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(favoriteConnection, "_connection");
                // Returns whatever insertAndReturnId gives for this favorite on this connection,
                // not Unit.
                return favoritesDao.insertAdapter.insertAndReturnId(favoriteConnection, favorite);
            default:
                HistoryDao historyDao = (HistoryDao) data;
                HistoryEntity entity = (HistoryEntity) extra;
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                HistoryInsertAdapter insertAdapter = historyDao.insertAdapter;
                // nullif(?, 0) writes NULL in place of a zero id while any other id goes in as
                // bound, and OR REPLACE replaces a row that conflicts with the new one instead of
                // failing.
                androidx.sqlite.SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `history` (`id`,`langCode1`,`langCode2`,`text1`,`text2`,`words`) VALUES (nullif(?, 0),?,?,?,?,?)");
                try {
                    // bind fills the statement from entity, then step runs it once.
                    insertAdapter.bind(statement, entity);
                    statement.step();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        AutoCloseableKt.closeFinally(statement, e);
                    }
                }
                // On success the statement is closed with no cause, so a close failure surfaces as
                // its own exception.
                AutoCloseableKt.closeFinally(statement, null);
                return Unit.INSTANCE;
        }
    }
}
