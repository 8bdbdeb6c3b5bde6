/*
 * Bundles many small, unrelated behaviours into one class whose instances carry two untyped slots,
 * first and second, plus a kind number fixed at construction. Each constructor fills the slots for
 * one use, and each method casts them back to the types it expects. A method therefore only works
 * on an instance built for the matching use, and a mismatched pairing fails with a
 * ClassCastException. Uses shown include loading stored transport events with their metadata,
 * finding a backend class from manifest metadata, sizing a floating action button, applying window
 * insets to a bottom sheet, building a consent request, refreshing an installation auth token,
 * saving language choices and running one background translation. Only toString, c and the int
 * constructors switch on kind; the other methods rely on the caller picking a suitable instance.
 */
package app.solrono;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.m9_2;
import com.google.android.gms.internal.ads.ma_2;
import com.google.android.gms.internal.ads.n9_2;
import com.google.android.gms.internal.ads.o9_2;
import o5.ConsentRequest;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.v5_2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.language.Language;
import app.language.LanguageRepository;
import app.tts.AppPrefs;

import n.e3_2;

import p5.cc;
import p5.ce;
import p5.sf;

import q0.n1_2;
import q0.q1_2;

import q5.ac;
import q5.ah;
import q5.lf;
import q5.ug;
import q5.vg;
import q5.wh;
import q5.xg;
import q5.yh;
import q5.zg;

import r5.qa_2;

public final class SolroNo implements n9_2, i4.d_2, u4.a_2, p3.b_2, o5.i0_2, o6.h_2, q0.p_2, wh, u3.b_2,
        t3.e_2, w2.r_2, ja.s_2 {

    /** Selects which of the combined behaviours this instance provides. */
    public final int kind;
    /**
     * First slot; its type depends on the constructor used, and methods cast it without checking,
     * so a wrong pairing surfaces as a ClassCastException or a NullPointerException.
     */
    public Object first;
    /**
     * Second slot; kind 5 leaves it null until findBackend fills it with the name-to-class map,
     * kind 18 holds the AppPrefs, and kind 30 holds the text to translate.
     */
    public Object second;

    /**
     * Leaves first null; it is public and can be assigned after construction.
     */
    public SolroNo(int kind, Object second) {
        this.kind = kind;
        this.second = second;
    }

    /**
     * Kinds 11, 16 and 17 share one shape: second gets a fresh m9_2 and first the source, followed
     * by a static call on a class that differs per kind.
     */
    public SolroNo(d3.g_2 source) {
        kind = 11;
        second = new m9_2();
        first = source;
        sf.b();
    }

    public SolroNo(e4.o_2 source) {
        kind = 16;
        second = new m9_2();
        first = source;
        yh.c();
    }

    @Override
    public Object a_3() {
        // Builds an o5.m_2 from the value produced by the h0_2 in first, the main-thread handler,
        // and the background executor taken from the e4.o_2 in second.
        o5.n_2 value = (o5.n_2) ((o5.h0_2) first).a_3();
        Handler mainHandler = o5.u_2.a;
        o5.v_2.c(mainHandler);
        o5.b_2 backgroundExecutor = ((e4.o_2) second).l();
        return new o5.m_2(value, mainHandler, backgroundExecutor);
    }

    @Override
    public Object get() {
        // Provider-style get: each call builds a new o3.d_2 from the Context held by the p3.c_2 in
        // first and the l5.e_2 produced by the provider in second.
        return new o3.d_2((Context) ((p3.c_2) first).n, (l5.e_2) ((g3.f_2) second).get());
    }

    /**
     * Loads the events of the given transport context, then loads their metadata and attaches it
     * to the matching events.
     */
    @Override
    public Object apply(Object argsObj) {
        // Used as a database callback: first is the event store, second the transport context, and
        // the argument is the open SQLiteDatabase.
        t3.g_2 eventStore = (t3.g_2) first;
        n3.b_2 transportContext = (n3.b_2) second;
        SQLiteDatabase database = (SQLiteDatabase) argsObj;
        k3.b_2 encoding = t3.g_2.r;

        ArrayList arrayList = new ArrayList();
        // Looks up the row id of the transport context; when there is none, no events are read and
        // arrayList stays empty.
        Long contextId = t3.g_2.g(database, transportContext);
        if (contextId != null) {
            // Reads the events of that context with the store's q.b value as the LIMIT clause; the
            // cursor goes to t3.g_2.x with an s3.d_2 that was given arrayList.
            Cursor cursor =
                    database.query(
                            "events",
                            new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                            "code", "inline"},
                            "context_id = ?",
                            new String[] {contextId.toString()},
                            null,
                            null,
                            null,
                            String.valueOf(eventStore.q.b));
            t3.g_2.x(cursor, new s3.d_2(eventStore, arrayList, transportContext, 2));
        }
        // Maps event id to a set of metadata entries, filled through y7.e_2 from the metadata
        // query below.
        HashMap map = new HashMap();
        String str = "event_metadata";
        // Builds the IN clause from the event ids, comma separated; ids 4, 7 and 9 give event_id
        // IN (4,7,9).
        StringBuilder s = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            s.append(((t3.b_2) arrayList.get(i)).a);
            if (i < arrayList.size() - 1) {
                s.append(',');
            }
        }
        s.append(')');
        Cursor cursor =
                database.query(str, new String[] {"event_id", "name", "value"}, s.toString(), null, null, null, null);
        t3.g_2.x(cursor, new y7.e_2(map));

        // Replaces each event that has metadata with a copy whose payload builder gets every
        // name/value pair; events without metadata stay as they are, and list order is kept.
        ListIterator iterator = arrayList.listIterator();
        while (iterator.hasNext()) {
            t3.b_2 event = (t3.b_2) iterator.next();
            long j = event.a;
            // The long id is boxed to Long for the lookup, so it matches only keys stored as Long.
            if (map.containsKey(j)) {
                e4.o_2 builder = event.c.c();
                Iterator it = ((Set) map.get(j)).iterator();
                while (it.hasNext()) {
                    t3.f_2 metadata = (t3.f_2) it.next();
                    builder.b(metadata.a, metadata.b);
                }
                // ListIterator.set swaps the element in place while iterating, which an enhanced
                // for loop could not do.
                iterator.set(new t3.b_2(j, event.b, builder.d()));
            }
        }
        return arrayList;
    }

    @Override
    public w5.n_2 b() {
        // Chains onto the task returned by the l5.g_2 in first, running a g3.f_2 continuation that
        // holds this instance on w5.h_2.a.
        return ((l5.g_2) first).b().f(w5.h_2.a, new g3.f_2(16, this));
    }

    @Override
    public i4.l_2 c(String url) {
        // Kind 1 builds a z_2 from the Context in second and the string in first and calls its k;
        // any other kind starts an rz with the i4.e_2 in first. Both branches return SUCCESS
        // unconditionally.
        switch (kind) {
            case 1:
                {
                    h0_2 sharedState = l0.l;
                    l0 utils = d4.k_2.C.c;
                    new z_2((Context) second, (String) first, url, null).k();
                    return i4.l_2.SUCCESS;
                }
            default:
                new rz((i4.e_2) first, (Context) second, url).start();
                return i4.l_2.SUCCESS;
        }
    }

    @Override
    public ja.t_2 d() {
        // Returns the x9.f_2 built by the kind-28 constructor; g returns its x9.e_2 partner from
        // first.
        return (x9.f_2) second;
    }

    @Override
    public Object e() {
        // Reads the events of the transport context through the store's n, handing it a kind-22
        // instance whose first and second match what apply casts them to.
        e3_2 holder = (e3_2) first;
        n3.b_2 transportContext = (n3.b_2) second;
        t3.g_2 eventStore = (t3.g_2) (t3.c_2) holder.p;
        return (Iterable) eventStore.n(new SolroNo(eventStore, transportContext, 22, false));
    }

    @Override
    public int f() {
        // Returns the height the button should take: n0 of -1 means the parent's inner height, 0
        // or -2 mean the measured height of the view in first, and any other value is used as is.
        View measuredView = (ExtendedFloatingActionButton) ((a2.h0_2) first).n;
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) second;
        int height = button.n0;
        if (height == -1) {
            if (!(button.getParent() instanceof View)) {
                return measuredView.getMeasuredHeight();
            }
            // A parent that wraps its own height gives no size to match, so the measured height is
            // used instead.
            View view = (View) button.getParent();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return measuredView.getMeasuredHeight();
            }
            // Example: parent 400 high with padding 8 top and 8 bottom and button margins 16 and
            // 16 gives 400 - 32 - 16 = 352.
            int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();

            int verticalMargin = 0;
            if ((button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                verticalMargin =
                        marginLayoutParams != null
                                ? marginLayoutParams.topMargin + marginLayoutParams.bottomMargin
                                : 0;
            }
            return (view.getHeight() - verticalMargin) - verticalPadding;
        } else if (height == 0 || height == -2) {
            return measuredView.getMeasuredHeight();
        } else {
            return height;
        }
    }

    @Override
    public ja.r_2 g() {
        return (x9.e_2) first;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Width always matches the parent (-1); height is wrap content (-2) when n0 is 0,
        // otherwise n0 itself, so -1 gives match parent and a positive value a fixed size.
        int i =
                ((ExtendedFloatingActionButton) second).n0 == 0
                        ? -2
                        : ((ExtendedFloatingActionButton) second).n0;
        return new ViewGroup.LayoutParams(-1, i);
    }

    /**
     * Returns the width the button should use: the wrapped width, unless the button should match
     * the width of its parent.
     */
    @Override
    public int getWidth() {
        a2.h0_2 fallback = (a2.h0_2) first;
        // Without a View parent there is no width to match, so the fallback's width is returned.
        if (!(((ExtendedFloatingActionButton) second).getParent()
                instanceof View)) {
            return fallback.getWidth();
        } else {
            View view = (View) ((ExtendedFloatingActionButton) second).getParent();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // When the parent wraps its width there is nothing to match, and the fallback width is
            // used.
            if (layoutParams != null && layoutParams.width == -2) {
                return fallback.getWidth();
            } else {
                // Example: parent 1080 wide with padding 24 + 24 and margins 16 + 16 gives 1080 -
                // 32 - 48 = 1000.
                int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();

                int horizontalMargin = 0;
                if ((((ExtendedFloatingActionButton) second).getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            (ViewGroup.MarginLayoutParams)
                                    ((ExtendedFloatingActionButton) second).getLayoutParams();
                    horizontalMargin =
                            marginLayoutParams != null
                                    ? marginLayoutParams.leftMargin + marginLayoutParams.rightMargin
                                    : 0;
                }
                return (view.getWidth() - horizontalMargin) - horizontalPadding;
            }
        }
    }

    @Override
    public int h() {
        // Returns the button's g0 field as stored; i returns f0 the same way.
        return ((ExtendedFloatingActionButton) second).g0;
    }

    @Override
    public int i() {
        return ((ExtendedFloatingActionButton) second).f0;
    }

    public boolean hasLanguages() {
        // Kind 18: true only when both the source and the target language have a non-empty offline
        // code.
        return getSourceLanguage().offlineLangCode.length() > 0 && getTargetLanguage().offlineLangCode.length() > 0;
    }

    public Language getSourceLanguage() {
        String srcCode = ((AppPrefs) second).getSourceLanguage();
        // first holds the Context and second the AppPrefs, as set by the kind-18 constructor; the
        // stored code is resolved through LanguageRepository.
        return LanguageRepository.getLanguage((Context) first, srcCode);
    }

    @Override
    public void k(o9_2 error) {
        // Logs the URL held in first together with the error text, then completes the u_2 in
        // second with null.
        String url = (String) this.first;
        String message = error.toString();
        // Capacity is the URL length plus 21 for the fixed text and newline plus the message
        // length; a 30-character URL and a 10-character message give 61, and a null URL counts as
        // the 4 characters of "null".
        StringBuilder sb =
                new StringBuilder(
                        String.valueOf(url).length() + 21 + String.valueOf(message).length());
        sb.append("Failed to load URL: ");
        sb.append(url);
        sb.append("\n");
        sb.append(message);
        i4.j.h(sb.toString());
        u_2 result = (u_2) second;

        result.b(null);
    }

    public CctBackendFactory findBackend(String backendName) {
        // Kind 5: second starts as null and is filled once with a map from backend name to class
        // name; later calls reuse that map without reading the manifest again.
        if (((Map) second == null)) {
            Context context = (Context) first;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo =
                            packageManager.getServiceInfo(
                                    new ComponentName(context, TransportBackendDiscovery.class),
                                    PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }

            // Any failure above leaves bundle null; the empty map is then cached, so every later
            // lookup returns null without retrying.
            if (bundle == null) {
                Log.w(
                        "BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
                second = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String str : bundle.keySet()) {
                    Object obj = bundle.get(str);
                    // Only String values under keys that start with backend: count; the part of
                    // the key after that 8-character prefix is the class name, and the value lists
                    // backend names separated by commas. Example: key backend:x.Y with value "a,
                    // b" maps both a and b to x.Y.
                    if ((obj instanceof String) && str.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty pieces, which the trim and isEmpty
                        // check below then drop.
                        String[] split = ((String) obj).split(",", -1);
                        for (String s : split) {
                            String trim = s.trim();
                            if (!trim.isEmpty()) {
                                // A name listed under two keys keeps whichever key the bundle
                                // iteration reaches last.
                                hashMap.put(trim, str.substring(8));
                            }
                        }
                    }
                }
                second = hashMap;
            }
        }

        String str2 = (String) ((Map) second).get(backendName);
        // Unknown backend names return null.
        if (str2 == null) {
            return null;
        }
        try {
            // Creates the class through its no-argument constructor; asSubclass throws
            // ClassCastException for a class that does not extend CctBackendFactory, and that is
            // not among the catches below.
            return (CctBackendFactory)
                    Class.forName(str2)
                            .asSubclass(CctBackendFactory.class)
                            .getDeclaredConstructor()
                            .newInstance();
        } catch (ClassNotFoundException e) {
            // Each listed reflection failure is logged and ends in the null return below.
            Log.w("BackendRegistry", "Class " + str2 + " is not found.", e);
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + str2 + ".", e2);
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + str2 + ".", e3);
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str2), e4);
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str2), e5);
        }

        return null;
    }

    public Language getTargetLanguage() {
        String tgtCode = ((AppPrefs) second).getTargetLanguage();
        return LanguageRepository.getLanguage((Context) first, tgtCode);
    }

    @Override
    public q1_2 x(View view, q1_2 windowInsetsCompat) {
        // Applies window insets to a bottom sheet view: first holds the config with the behaviour
        // and the gesture flag n, second the view's initial padding with a as start, b as end and
        // c as bottom.
        ma_2 insetsConfig = (ma_2) first;
        com.google.android.gms.internal.ads.i initialPadding = (com.google.android.gms.internal.ads.i) second;
        int start = initialPadding.a;
        int end = initialPadding.b;
        int bottom = initialPadding.c;
        n1_2 insetsImpl = windowInsetsCompat.a;
        i0.c_2 systemBarInsets = insetsImpl.f(519);
        i0.c_2 gestureInsets = insetsImpl.f(32);

        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetsConfig.o;

        // The b inset is stored on the behaviour on every call, before any flag is checked.
        bottomSheetBehavior.w = systemBarInsets.b;

        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomEnabled = bottomSheetBehavior.o;
        boolean marginsChanged = false;
        // With bottom padding on, the inset value from windowInsetsCompat.a() plus the initial
        // bottom becomes the bottom padding; an inset of 48 with an initial 16 gives 64.
        if (paddingBottomEnabled) {
            bottomSheetBehavior.v = windowInsetsCompat.a();
            paddingBottom = bottomSheetBehavior.v + bottom;
        }
        // In right-to-left layout the initial end padding sits on the left, so start and end swap
        // sides before the insets are added. Example: RTL, start 10, end 20, left inset 5 gives
        // left padding 25.
        if (bottomSheetBehavior.p) {
            paddingLeft = (isRtl ? end : start) + systemBarInsets.a;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? start : end) + systemBarInsets.c;
        }
        // Assumes the view's layout params are MarginLayoutParams; any other type throws
        // ClassCastException here.
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams)
                        view.getLayoutParams();
        // Each margin is written only when its flag is on and the value differs, and
        // setLayoutParams is called once after all three checks, so unchanged insets cause no
        // layout request.
        if (bottomSheetBehavior.s) {

            if (marginLayoutParams.leftMargin != systemBarInsets.a) {

                marginLayoutParams.leftMargin = systemBarInsets.a;
                marginsChanged = true;
            }
        }
        if (bottomSheetBehavior.t) {

            if (marginLayoutParams.rightMargin != systemBarInsets.c) {

                marginLayoutParams.rightMargin = systemBarInsets.c;
                marginsChanged = true;
            }
        }
        if (bottomSheetBehavior.u) {

            if (marginLayoutParams.topMargin != systemBarInsets.b) {

                marginLayoutParams.topMargin = systemBarInsets.b;
                marginsChanged = true;
            }
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }

        // Top padding is kept; only left, right and bottom change.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        if (insetsConfig.n) {
            bottomSheetBehavior.m = gestureInsets.d;
        }

        // The behaviour's Q runs only when the bottom or gesture values may have been updated.
        if (paddingBottomEnabled || insetsConfig.n) {
            bottomSheetBehavior.Q();
        }
        // The insets object is returned unchanged.
        return windowInsetsCompat;
    }

    public ArrayList getDownloadedLanguages() {
        Iterable codes = ((AppPrefs) second).getDownloadedLanguages();
        Context ctx = (Context) first;
        // Kind 18: presizes the list to the code count when codes is a Collection, otherwise to
        // 10.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(codes, 10));
        Iterator it = codes.iterator();
        while (it.hasNext()) {
            String code = (String) it.next();
            Language language = LanguageRepository.getLanguage(ctx, code);
            // Every returned language is marked downloaded, and the stored order is kept.
            language.isOfflineDownloaded = true;
            arrayList.add(language);
        }
        return arrayList;
    }

    public void onTypefaceResult(n0.g_2 result) {
        // Dispatches a typeface result on the executor in second: a b of 0 passes the typeface to
        // the callback in first, and any other b value is forwarded as a number.
        n0.l_2 executor = (n0.l_2) second;
        a2.h0_2 callback = (a2.h0_2) first;
        int i = result.b;
        if (i == 0) {
            Typeface typeface = result.a;

            executor.execute(new b6.f_2(callback, typeface, 14, false));
            return;
        }
        executor.execute(new b1.i(i, 10, callback));
    }

    /**
     * Kind 18: stores only the language codes, as a JSON array written by the Gson held in
     * prefs.context under downloaded_languages; an empty list stores [].
     */
    public void saveDownloadedLanguages(ArrayList languages) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languages, "languages");
        ArrayList codes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(languages, 10));
        int size = languages.size();
        int i = 0;
        while (i < size) {
            Object language = languages.get(i);
            i++;
            codes.add(((Language) language).code);
        }
        AppPrefs prefs = (AppPrefs) second;
        String json = ((com.google.gson.Gson) prefs.context).toJson(codes);
        kotlin.jvm.internal.Intrinsics.checkNotNull(json);
        prefs.putString("downloaded_languages", json);
    }

    /**
     * Kind 27: postValue may be called from any thread; the future in second then gets i for a
     * w2.q_2 state or the state's a through j for a w2.o_2 state, and other states only update the
     * LiveData.
     */
    public void markState(ce state) {
        ((androidx.lifecycle.MutableLiveData) first)
                .postValue(state);
        h3.k_2 future = (h3.k_2) second;

        if (state instanceof w2.q_2) {
            future.i((w2.q_2) state);
        } else if ((state instanceof w2.o_2)) {
            future.j(((w2.o_2) state).a);
        }
    }

    /**
     * Kind 18: same encoding as saveDownloadedLanguages, written under recent_languages; the list
     * may be any List, so an Iterator is used.
     */
    public void saveRecentLanguages(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "languages");
        ArrayList codes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            codes.add(((Language) it.next()).code);
        }
        AppPrefs prefs = (AppPrefs) second;
        String json = ((com.google.gson.Gson) prefs.context).toJson(codes);
        kotlin.jvm.internal.Intrinsics.checkNotNull(json);
        prefs.putString("recent_languages", json);
    }

    /**
     * Records the new insets in the card's q, then sets its bounds to the stored rect p grown by
     * them; rect (0,0,100,50) with insets 4,4,4,4 gives (4,4,104,54).
     */
    public void setInsets(int l, int t, int r, int b) {
        s.a_2 card = (s.a_2) second;

        card.q.set(l, t, r, b);

        Rect rect = card.p;

        s.a_2.a(card, rect.left + l, rect.top + t, rect.right + r, rect.bottom + b);
    }

    @Override
    public String toString() {
        // Kind 10 prints the linked entries after the head in first as RemoteModel{name=value,
        // ...}; kind 14 prints the two bounds; kind 26 prints the nine u values of the w.f_2 in
        // first; other kinds use Object's default.
        switch (kind) {
            case 10:
                {
                    StringBuilder builder = new StringBuilder(32);
                    builder.append("RemoteModel{");
                    // Starts at the head's successor, so the head itself is never printed.
                    p5.u_2 entry = (p5.u_2) ((p5.u_2) first).p;
                    String separator = "";
                    while (entry != null) {
                        Object value = entry.o;
                        builder.append(separator);
                        String name = (String) entry.n;
                        // Entries without a name print only their value.
                        if (name != null) {
                            builder.append(name);
                            builder.append('=');
                        }
                        if (value != null && value.getClass().isArray()) {
                            // Strip the brackets of the wrapping array.
                            String text = Arrays.deepToString(new Object[] {value});
                            // Example: an int array {1, 2} wrapped becomes [[1, 2]], and the slice
                            // from 1 to length - 1 leaves [1, 2]; nested and primitive arrays are
                            // printed in full.
                            builder.append(text, 1, text.length() - 1);
                        } else {
                            builder.append(value);
                        }
                        entry = (p5.u_2) entry.p;
                        separator = ", ";
                    }
                    return builder.append('}').toString();
                }
            case 14:
                return "Bounds{lower=" + (i0.c_2) first + " upper=" + (i0.c_2) second + "}";
            case 26:
                {
                    w.f_2 variable = (w.f_2) first;
                    String result = "[ ";
                    if (variable != null) {
                        for (int i = 0; i < 9; i++) {
                            result = result + variable.u[i] + " ";
                        }
                    }
                    return result + "] " + variable;
                }
            default:
                return super.toString();
        }
    }

    /** Builds the consent request for the given activity. */
    public ConsentRequest buildConsentRequest(Activity activity, a2.h0_2 params) {
        try {
            // first holds the Application; params.n may carry debug settings, and default ones are
            // built when it is null.
            Context application = (Application) first;
            d7.a_2 debugSettings = (d7.a_2) params.n;

            if (debugSettings == null) {
                a1.d_2 debugSource = new a1.d_2(application);
                // Default settings mark a test device when o5.r_2.c() holds or the value o5.r_2.a
                // computes for the context is in debugSource's list o.
                boolean isTestDevice = o5.r_2.c()
                        || ((ArrayList) debugSource.o).contains(o5.r_2.a((Context) debugSource.p));
                debugSettings = new d7.a_2(isTestDevice, debugSource);
            }
            ConsentRequest request = new ConsentRequest(0);
            request.d = Collections.EMPTY_MAP;
            request.i = Collections.EMPTY_LIST;
            String appId;
            if (!TextUtils.isEmpty(null)) {
                appId = null;
            } else {
                Bundle metaData = null;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled;
                    // a missing package leaves metaData null.
                    metaData = application.getPackageManager()
                            .getApplicationInfo(application.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException unused) {
                    // Treated as missing metadata.
                }
                if (metaData != null) {
                    appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                } else {
                    appId = null;
                }
                // A missing or empty application ID stops the build with an o5.l0 of code 3, which
                // the catch at the end rethrows unchanged.
                if (TextUtils.isEmpty(appId)) {
                    throw new o5.l0(3,
                            "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }
            }
            request.e = appId;

            List debugFeatures;
            // With the debug flag on, the previewing debug messages feature is requested;
            // otherwise the list is empty.
            if (!debugSettings.a) {
                debugFeatures = Collections.EMPTY_LIST;
            } else {
                ArrayList features = new ArrayList();
                debugFeatures = features;
                features.add(o5.o_2.PREVIEWING_DEBUG_MESSAGES);
            }
            request.i = debugFeatures;
            // The request's map d comes from the o5.e_2 in second.
            request.d = ((o5.e_2) second).a();
            request.c = Boolean.FALSE;

            request.f = Locale.getDefault().toLanguageTag();
            h0.d_2 deviceInfo = new h0.d_2(2);
            deviceInfo.o = 1;
            int sdkInt = Build.VERSION.SDK_INT;
            // Device info carries the SDK level in q and the model name in p.
            deviceInfo.q = sdkInt;
            deviceInfo.p = Build.MODEL;
            deviceInfo.o = 2;
            request.b = deviceInfo;
            Configuration configuration = application.getResources().getConfiguration();
            application.getResources().getConfiguration();
            xg screenInfo = new xg();
            List cutoutRects = Collections.EMPTY_LIST;

            screenInfo.q = cutoutRects;
            screenInfo.n = configuration.screenWidthDp;
            screenInfo.o = configuration.screenHeightDp;
            screenInfo.p = (double) application.getResources().getDisplayMetrics().density;
            // Cutouts are read only on API 28 and above, and only when the activity has a window,
            // a decor view, root insets and a cutout; otherwise the empty list stays.
            if (sdkInt >= 28) {
                Window window = activity.getWindow();
                View decorView = window == null ? null : window.getDecorView();
                WindowInsets rootWindowInsets =
                        decorView == null ? null : decorView.getRootWindowInsets();
                DisplayCutout cutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();
                if (cutout != null) {
                    a3.a_2.v(cutout);
                    ArrayList arrayList = new ArrayList();
                    cutoutRects = arrayList;
                    for (Rect rect : cutout.getBoundingRects()) {
                        if (rect != null) {
                            // Each non-null bounding rect is copied with b as left, c as right, a
                            // as top and d as bottom.
                            o5.p_2 bounds = new o5.p_2();
                            bounds.b = rect.left;
                            bounds.c = rect.right;
                            bounds.a = rect.top;
                            bounds.d = rect.bottom;
                            arrayList.add(bounds);
                        }
                    }
                }
            }
            screenInfo.q = cutoutRects;

            request.g = screenInfo;
            PackageInfo packageInfo = null;
            try {
                packageInfo =
                        application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException unused) {
                // Version stays unset.
            }
            l5.e_2 appInfo = new l5.e_2(17, false);

            appInfo.o = application.getPackageName();
            CharSequence applicationLabel =
                    application
                            .getPackageManager()
                            .getApplicationLabel(application.getApplicationInfo());

            appInfo.p = applicationLabel != null ? applicationLabel.toString() : null;
            // On API 28 and above the long version code is used, below it the int versionCode; if
            // the package lookup failed, q stays unset.
            if (packageInfo != null) {
                appInfo.q =
                        Long.toString(
                                Build.VERSION.SDK_INT >= 28
                                        ? packageInfo.getLongVersionCode()
                                        : packageInfo.versionCode);
            }
            request.h = appInfo;
            request.a = new x7.b_2(18);
            return request;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow with its own type, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** Requests a new auth token for the current installation and stores it on success. */
    @Override
    public boolean a() {
        // Calls the token endpoint for the installation id in client.c, sending the credential in
        // client.c.p and the API key as headers; on a usable reply client.c is replaced by a copy
        // with the new token and expiry, and true is returned only then.
        vg client = (vg) this.first;
        zg requestLogger = (zg) this.second;
        n.a_2 errorRecorder = requestLogger.e;
        ah eventLogger = client.d;
        String baseUrl = client.e;
        b1.s_2 options = client.a;
        String url = baseUrl + "/projects/YOUR_PROJECT_NUMBER/installations/" + ((ug) client.c.o).a
                + "/authTokens:generate";
        s3.g_2 headers = new s3.g_2(3);
        headers.a("authorization", "FIS_v2 ".concat(String.valueOf((String) client.c.p)));
        headers.a("x-goog-api-key", options.n);
        t9.j requestHeaders = headers.c();
        // The time is taken before the call, so expiry is counted from the start of the request.
        long currentTimeMillis = System.currentTimeMillis();
        zg callStats = new zg();
        callStats.c();
        String response = client.a(requestHeaders, url, "{installation:{sdkVersion:'o:a:mlkit:1.0.0'}}",
                requestLogger, callStats);
        callStats.b();
        boolean refreshed = false;
        // A null response skips parsing; the call is still logged below and false is returned.
        if (response != null) {
            try {
                parse:
                {
                    q5.h0_2 json;
                    try {
                        json = cc.b(response).b();
                    } catch (q5.j0_2 parseError) {
                        Log.e("MLKitFbInstsRestClient",
                                "Error parsing JSON object returned from <" + url + ">:\n" + response, parseError);
                        lf error = lf.RPC_RETURNED_MALFORMED_RESULT;
                        callStats.a(error);
                        errorRecorder.d(error);
                        // Leaves the labelled block, skipping token extraction, with refreshed
                        // still false.
                        break parse;
                    }
                    try {
                        String token = json.c("token").e();
                        String expiresIn = json.c("expiresIn").e();
                        // Strips one trailing s and reads the rest as seconds; 3600s with a start
                        // time of 1000 ms gives 3600 * 1000 + 1000 = 3601000. A non-numeric value
                        // throws NumberFormatException, which reaches the outer catch.
                        long expiry = Long.parseLong(expiresIn.replaceFirst("s$", "")) * 1000L + currentTimeMillis;
                        Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                        Log.d("MLKitFbInstsRestClient", "auth token expires in: ".concat(expiresIn));
                        Log.d("MLKitFbInstsRestClient", "auth token expiry: " + expiry);
                        i8.g_2 credentials = client.c;
                        client.c = new i8.g_2((ug) credentials.o, (String) credentials.p, token, expiry);
                        refreshed = true;
                    } catch (IllegalStateException | NullPointerException | ClassCastException traversalError) {
                        lf error = lf.RPC_RETURNED_INVALID_RESULT;
                        callStats.a(error);
                        errorRecorder.d(error);
                        Log.e("MLKitFbInstsRestClient",
                                "Error traversing JSON object returned from <" + url + ">:\nraw json:\n" + response
                                + "\nparsed json:\n" + json.toString(), traversalError);
                    }
                }
            } catch (Throwable th) {
                // Logs the call stats even when an unexpected error escapes, then rethrows; the
                // normal path logs once below instead.
                eventLogger.k(ac.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callStats);
                throw th;
            }
        }
        eventLogger.k(ac.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callStats);
        return refreshed;
    }

    public SolroNo(Context context, int kind) {
        this.kind = kind;
        // Kind 5 leaves second null for findBackend to fill; kind 18 pairs the context with the
        // shared AppPrefs; any other kind pairs an l5.g_2 with the single shared l5.e_2.
        switch (kind) {
            case 5:
                second = null;
                first = context;
                return;
            case 18:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                first = context;
                second = AppPrefs.lazyInit.getInstance(context);
                return;
            default:
                {
                    x4.f_2 availability = x4.f_2.b;
                    first = new l5.g_2(context, availability);
                    l5.e_2 instance;
                    // Creates the shared l5.e_2 lazily under a class lock, so concurrent
                    // constructors make it only once, from the application context.
                    synchronized (l5.e_2.class) {
                        if (l5.e_2.r == null) {
                            l5.e_2.r = new l5.e_2(context.getApplicationContext());
                        }
                        instance = l5.e_2.r;
                    }
                    second = instance;
                    return;
                }
        }
    }

    /**
     * Takes second before first, the reverse of the field order.
     */
    public SolroNo(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public SolroNo(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public SolroNo(Object ignored, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public SolroNo(String first, c5.b_2 second, z5.e_2 ignored) {
        kind = 29;
        this.first = first;
        this.second = second;
    }

    public SolroNo(l5.e_2 source) {
        kind = 17;
        second = new m9_2();
        first = source;
        qa_2.b();
    }

    public SolroNo(int kind) {
        this.kind = kind;
        // Kind 21 leaves both slots null; kind 27 starts with a MutableLiveData and a fresh
        // future; other kinds share one p5.u_2 between both slots, which the kind-10 toString
        // walks from first.
        switch (kind) {
            case 21:
                return;
            case 27:
                this.first = new androidx.lifecycle.MutableLiveData();
                this.second = new h3.k_2();
                // markState reads both slots, so it can only run after they are set; w2.r_2.m
                // becomes the first published state.
                markState(w2.r_2.m);
                return;
            default:
                this.second = this.first = new p5.u_2();
                return;
        }
    }

    public SolroNo(v5_2 source) {
        kind = 28;
        // Kind 28: builds the x9.e_2 and x9.f_2 that g and d return, each from a value of the
        // settings in source.r.
        y9.f_2 settings = (y9.f_2) source.r;
        first = new x9.e_2(source, settings.e().g(), -1L, true);
        second = new x9.f_2(source, settings.e().d(), -1L, true);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes through as is; the declared
        // return type lets callers write throw sneakyThrow(...) to satisfy the compiler.
        throw (T) thrown;
    }

    // ---- Kind 30: the translator screen's translation task (and the kind-18 prefs it reads) ----

    /** Kind 18: the preferences that hold the language pair (TranslatorFragment reads it as prefs). */
    public AppPrefs getPrefs() {
        return (AppPrefs) second;
    }

    /** Kind 30: runs doInBackground; TranslatorFragment.translate shuts it down when a newer translation starts. */
    public java.util.concurrent.ExecutorService executor;
    /** Kind 30: the language codes of the pair at the time the task was made. */
    public String sourceCode;
    public String targetCode;
    /** Kind 30: the finished translation record, or null while none is there. */
    public kotlin.jvm.internal.Ref.ObjectRef result;

    /**
     * Kind 30: translates text for the fragment in the language pair it shows now. first holds
     * the fragment, second the text.
     */
    public SolroNo(russian.english.translator.ui.fragment.TranslatorFragment fragment, String text,
                   kotlin.jvm.internal.Ref.ObjectRef result) {
        this.kind = 30;
        this.first = fragment;
        this.second = text;
        this.result = result;
        // The language pair is read once here, so a change of languages after construction does
        // not affect this task.
        this.sourceCode = fragment.languageManager.getSourceLanguage().code;
        this.targetCode = fragment.languageManager.getTargetLanguage().code;
        // Each task gets its own single-thread executor, which doInBackground shuts down after one
        // run.
        this.executor = java.util.concurrent.Executors.newSingleThreadExecutor();
    }

    /**
     * Kind 30, on the executor: asks the online service, then hands the record (null when the
     * service gave none) to the fragment on the main thread, which shows it or falls back to the
     * offline models. A task shut down meanwhile delivers nothing.
     */
    public void doInBackground() {
        russian.english.translator.ui.fragment.TranslatorFragment fragment =
                (russian.english.translator.ui.fragment.TranslatorFragment) first;
        String text = (String) second;
        model.TranslationSettings record = null;
        try {
            app.ui.AudioDownloader.Translation online = app.ui.AudioDownloader.translate(text, sourceCode, targetCode);
            // An answer with empty text counts as none and leaves record null.
            if (online != null && online.getTranslatedText().length() > 0) {
                record = new model.TranslationSettings(sourceCode, targetCode, text, online.getTranslatedText(),
                        new ArrayList(online.getWords()));
            }
        } catch (Exception e) {
            // Any exception from the online call is logged and treated as no answer.
            Log.w("TranslationTask", "Online translation failed", e);
        }
        // The record is stored before the shutdown check, so result holds it even when delivery is
        // skipped.
        result.element = record;
        // An executor already shut down means a newer translation took over, so nothing is posted;
        // otherwise this run shuts it down, so a second run would also post nothing.
        if (executor.isShutdown()) {
            return;
        }
        executor.shutdown();
        final model.TranslationSettings shown = record;
        // The lambda needs an effectively final local, hence the copy in shown; false is passed as
        // showTranslation's second argument.
        new Handler(android.os.Looper.getMainLooper()).post(() -> fragment.showTranslation(shown, false));
    }
}
