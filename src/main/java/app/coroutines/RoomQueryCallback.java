/*
 * A single Function1 that performs one of many small callbacks chosen by kind: Room statement
 * steps and queries over the favorites, messages and history tables, one-level Context and View
 * parent unwrapping, lookups over n1.t_2 objects, and view-model initializers. Each invoke casts
 * its argument to the type its kind expects and returns the result, or Unit for write statements.
 * Database kinds receive an open connection, prepare their SQL and close the statement in a
 * finally block, so it is released even when reading a row throws. Every throwable leaves invoke
 * unchanged through the rethrow helper.
 */
package app.coroutines;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.converters.Converters;
import app.converters.WordListToken;
import app.entity.FavoriteEntity;
import app.entity.HistoryEntity;
import app.entities.MessageEntity;
import free_translator.frzh.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.SQLiteStatementUtil;
import p5.fb;

public final class RoomQueryCallback implements Function1 {

    /**
     * Selects the branch in invoke; 0 to 23 have their own case, and any other value falls to the
     * default, which deletes all history rows.
     */
    public final int kind;

    public RoomQueryCallback(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object it) {
       try {
           // Stays null and serves as the shared no-match result of the casting branches.
           Object found = null;

           switch (kind) {
               case 0: {
                   SQLiteStatement statement = (SQLiteStatement) it;
                   Intrinsics.checkNotNullParameter(statement, "it");
                   // Returns whether step() produced a row, boxed as a Boolean.
                   return statement.step();
               }
               case 1: {
                   SQLiteStatement statement = (SQLiteStatement) it;
                   Intrinsics.checkNotNullParameter(statement, "statement");
                   o8.i ids = new o8.i();

                   while (statement.step()) {
                       // Collects column 0 of every row; the cast keeps only the low 32 bits, so
                       // 2147483648 would become -2147483648.
                       ids.add((int) statement.getLong(0));
                   }

                   return fb.a(ids);
               }
               case 2:
                   ((Boolean) it).getClass();
                   return Unit.INSTANCE;
               case 3:
                   // Returns true exactly when the argument is null.
                   if (it == null) {
                       return true;
                   }
                   return false;
               case 4: {
                   CoroutineContext.Element element = (CoroutineContext.Element) it;
                   // Returns the element only when it is a CoroutineDispatcher, otherwise null.
                   return element instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) element : found;
               }
               case 5: {
                   Context context = (Context) it;
                   Intrinsics.checkNotNullParameter(context, "it");
                   // Unwraps only one level: a ContextWrapper yields its base context, and any
                   // other Context yields null.
                   return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : found;
               }
               case 6: {
                   Context context = (Context) it;
                   Intrinsics.checkNotNullParameter(context, "it");
                   // Same one-level unwrap as kind 5.
                   return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : found;
               }
               case 7:
                   Intrinsics.checkNotNullParameter((androidx.lifecycle.viewmodel.CreationExtras) it, "$this$initializer");
                   // View-model initializer; the extras are only null-checked and not used.
                   return new n1.m_2();
               case 8: {
                   n1.t_2 destination = (n1.t_2) it;
                   Intrinsics.checkNotNullParameter(destination, "it");
                   // Returns destination.p, the same n1.u_2 field that kinds 14 and 15 compare
                   // against.
                   return destination.p;
               }
               case 9: {
                   n1.t_2 destination = (n1.t_2) it;
                   Intrinsics.checkNotNullParameter(destination, "it");
                   // Only an n1.u_2 is searched, using its own t.b value as the key; any other
                   // n1.t_2 yields null.
                   if (destination instanceof n1.u_2) {
                       n1.u_2 graph = (n1.u_2) destination;
                       found = graph.g(graph.t.b);
                   }
                   return found;
               }
               case 10: {
                   View view = (View) it;
                   Intrinsics.checkNotNullParameter(view, "it");
                   ViewParent parent = view.getParent();
                   // Returns null when the parent is missing or is a ViewParent that is not itself
                   // a View.
                   return parent instanceof View ? (View) parent : found;
               }
               case 11: {
                   View view = (View) it;

                   Intrinsics.checkNotNullParameter(view, "it");
                   Object tag = view.getTag(R.id.nav_controller_view_tag);

                   // The tag may hold the n1.w_2 directly or inside a WeakReference; a cleared
                   // reference or a tag of any other type yields null.
                   return tag instanceof WeakReference ? (n1.w_2) ((WeakReference)tag).get() : tag instanceof n1.w_2 ? (n1.w_2) tag : null;
               }
               case 12:
                   Intrinsics.checkNotNullParameter((androidx.lifecycle.viewmodel.CreationExtras) it, "$this$initializer");
                   return new p1.g_2.a_2();
               case 13: {
                   androidx.lifecycle.viewmodel.CreationExtras extras = (androidx.lifecycle.viewmodel.CreationExtras) it;
                   Intrinsics.checkNotNullParameter(extras, "$this$initializer");
                   // Builds a SavedStateHandle from the creation extras and wraps it in a new
                   // q1.b_2.
                   return new q1.b_2(androidx.lifecycle.SavedStateHandleSupport.createSavedStateHandle(extras));
               }
               case 14: {
                   n1.t_2 destination = (n1.t_2) it;
                   Intrinsics.checkNotNullParameter(destination, "destination");
                   n1.u_2 parent = destination.p;
                   // Returns the parent only when parent.t.b equals the destination's o.n_3, e.g.
                   // 7 and 7 return the parent while 7 and 8 return null; a null parent also
                   // yields null.
                   return parent != null && parent.t.b == destination.o.n_3 ? parent : found;
               }
               case 15: {
                   n1.t_2 destination = (n1.t_2) it;
                   Intrinsics.checkNotNullParameter(destination, "destination");
                   n1.u_2 parent = destination.p;
                   // Same parent test as kind 14.
                   return parent != null && parent.t.b == destination.o.n_3 ? parent : found;
               }
               case 16: {
                   n1.t_2 destination = (n1.t_2) it;
                   Intrinsics.checkNotNullParameter(destination, "it");
                   // Returns o.n_3, the value kinds 14 and 15 match against the parent's t.b.
                   return destination.o.n_3;
               }
               case 17: {
                   SQLiteConnection connection = (SQLiteConnection) it;

                   Intrinsics.checkNotNullParameter(connection, "_connection");
                   // Removes every favorite row; step() runs the statement once and close()
                   // follows even if it throws.
                   SQLiteStatement statement = connection.prepare("DELETE FROM favorites");

                   try {
                       statement.step();
                   } finally {
                       statement.close();
                   }
                   return Unit.INSTANCE;
               }
               case 18: {
                   SQLiteConnection connection = (SQLiteConnection) it;

                   Intrinsics.checkNotNullParameter(connection, "_connection");
                   // Sets progress to 0 on every favorite row at once.
                   SQLiteStatement statement = connection.prepare("UPDATE favorites SET progress = 0");

                   try {
                       statement.step();
                   } finally {
                       statement.close();
                   }
                   return Unit.INSTANCE;
               }
               case 19: {
                   SQLiteConnection connection = (SQLiteConnection) it;

                   Intrinsics.checkNotNullParameter(connection, "_connection");
                   SQLiteStatement statement = connection.prepare("SELECT * FROM favorites ORDER BY id DESC");

                   try {
                       // Column indexes are found by name once before the loop, and a missing
                       // column throws instead of reading the wrong field.
                       int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                       int index2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode1");
                       int index3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode2");
                       int index4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text1");
                       int index5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text2");
                       int index6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
                       ArrayList<FavoriteEntity> items = new ArrayList<>();

                       // Rows come newest id first; an empty table returns an empty list.
                       while (statement.step()) {
                           long id2 = statement.getLong(index);
                           String langCode1 = statement.getText(index2);
                           String langCode2 = statement.getText(index3);
                           String text1 = statement.getText(index4);
                           String text2 = statement.getText(index5);
                           // progress is read as a long and narrowed to int.
                           int progress = (int) statement.getLong(index6);

                           items.add(new FavoriteEntity(id2, langCode1, langCode2, text1, text2, progress));
                       }
                       return items;
                   } finally {
                       statement.close();
                   }
               }
               case 20: {
                   SQLiteConnection connection = (SQLiteConnection) it;

                   Intrinsics.checkNotNullParameter(connection, "_connection");
                   // UNION removes duplicates across both columns, so rows (en, fr) and (fr, de)
                   // give en, fr and de once each, in no guaranteed order.
                   String sql = "\n    SELECT DISTINCT langCode1 FROM favorites\n    UNION\n    SELECT DISTINCT langCode2 FROM favorites\n";

                   SQLiteStatement statement = connection.prepare(sql);
                   try {
                       ArrayList<String> result = new ArrayList<>();


                       while (statement.step()) {
                           String langCode = statement.getText(0);
                           result.add(langCode);
                       }

                       return result;
                   } finally {
                       statement.close();
                   }
               }
               case 21: {
                   SQLiteConnection connection = (SQLiteConnection) it;

                   Intrinsics.checkNotNullParameter(connection, "_connection");
                   SQLiteStatement statement = connection.prepare("DELETE FROM messages");

                   try {
                       statement.step();
                   } finally {
                       statement.close();
                   }
                   return Unit.INSTANCE;
               }
               case 22: {
                   SQLiteConnection connection = (SQLiteConnection) it;

                   Intrinsics.checkNotNullParameter(connection, "_connection");
                   // Messages are read oldest first, by ascending id, unlike favorites and
                   // history.
                   SQLiteStatement statement = connection.prepare("SELECT * FROM messages ORDER BY id ASC");
                   try {
                       int index7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                       int index8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode1");
                       int index9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode2");
                       int index10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text1");
                       int index11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text2");
                       int index12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isTextToSpeachSupported");
                       int index13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMyMessage");
                       int index14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLoadingTranslation");
                       int index15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isError");
                       ArrayList<MessageEntity> messages = new ArrayList<>();


                       while (statement.step()) {
                           long id = statement.getLong(index7);
                           String langCode12 = statement.getText(index8);
                           String langCode22 = statement.getText(index9);
                           String text12 = statement.getText(index10);
                           String text22 = statement.getText(index11);
                           // Flags are stored as integers and any nonzero value reads as true,
                           // e.g. 2 gives true and 0 false.
                           boolean z = ((int) statement.getLong(index12)) != 0;
                           boolean z2 = ((int) statement.getLong(index13)) != 0;
                           boolean z3 = ((int) statement.getLong(index14)) != 0;
                           boolean z4 = ((int) statement.getLong(index15)) != 0;
                           messages.add(new MessageEntity(id, langCode12, langCode22, text12, text22, z, z2, z3, z4));
                       }

                       return messages;
                   } finally {
                       statement.close();
                   }
               }
               case 23: {
                   SQLiteConnection connection = (SQLiteConnection) it;

                   Intrinsics.checkNotNullParameter(connection, "_connection");
                   SQLiteStatement statement = connection.prepare("SELECT * FROM history ORDER BY id DESC");
                   try {
                       int index16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                       int index17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode1");
                       int index18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode2");
                       int index19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text1");
                       int index20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text2");
                       int index21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "words");
                       ArrayList<HistoryEntity> arrayList = new ArrayList<>();

                       while (statement.step()) {
                           long id = statement.getLong(index16);
                           String langCode12 = statement.getText(index17);
                           String langCode22 = statement.getText(index18);
                           String text12 = statement.getText(index19);
                           String text22 = statement.getText(index20);
                           String str = statement.getText(index21);
                           com.google.gson.Gson codec = Converters.gson;

                           Intrinsics.checkNotNullParameter(str, "data");

                           Type type = new WordListToken().getType();
                           // Gson turns the JSON words column into a list using WordListToken's
                           // type; malformed JSON throws, and a null result, such as for the JSON
                           // text null, becomes an empty list.
                           List words = (List) codec.fromJson(str, type);
                           if (words == null) {
                               words = EmptyList.INSTANCE;
                           }
                           arrayList.add(new HistoryEntity(id, langCode12, langCode22, text12, text22, words));
                       }
                       return arrayList;
                   } finally {
                       statement.close();
                   }
               }
               default: {
                   SQLiteConnection connection = (SQLiteConnection) it;

                   Intrinsics.checkNotNullParameter(connection, "_connection");
                   // Any kind not matched above deletes every history row.
                   SQLiteStatement statement = connection.prepare("DELETE FROM history");

                   try {
                       statement.step();
                   } finally {
                       statement.close();
                   }
                   return Unit.INSTANCE;
               }
           }
       } catch (Throwable rethrow) {
           // Rethrows the original throwable unchanged; the throw keyword only satisfies the
           // compiler, since rethrow never returns.
           throw rethrow(rethrow);
       }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Erasure removes the cast to T at run time, so checked exceptions pass out without a
        // throws clause.
        throw (T) th;
    }
}
