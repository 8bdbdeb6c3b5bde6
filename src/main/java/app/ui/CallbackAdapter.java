/*
 * One adapter class serves as several unrelated callbacks, and the constructor's kind and target
 * decide what each interface method does with the stored target. The Gson object-constructor path
 * creates instances in one of two ways: kind 7 calls a no-argument reflective constructor, and any
 * other kind allocates without running a constructor. The success-listener path forwards a Task
 * result to one of several callback types, chosen by kind. The other methods cast target to a
 * drawer layout, a Deferred job, a w0_2 or a t_2 view and act on it. Each method works only if
 * target holds the type it casts to.
 */
package app.ui;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import g1.w0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import app.dialog.ResultHandler;

import n.t_2;


import q0.m0_2;

import r0.o_2;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

import app.ui.actions.LanguageResultCallback;

import v2.j;

public final class CallbackAdapter implements OnSuccessListener, CancellationSignal.OnCancelListener, ObjectConstructor,
        CallbackToFutureAdapter.Resolver, o_2 {
    /**
     * Only construct and onSuccess read this selector; attachCompleter, b, onCancel and
     * commitContent depend only on the runtime type of target.
     */
    public final int kind;
    /**
     * Shared payload whose runtime type must match the method called. For example, kind 7 in
     * construct needs a Constructor, while any other kind there needs a Class.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object construct() {
        int i = this.kind;
        Object obj = this.target;
        // Only kind 7 takes the reflective constructor branch; every other value, including 0 to
        // 6, falls to the allocator branch.
        switch (i) {
            case 7:
                Constructor constructor = (Constructor) obj;
                try {
                    // Passing null gives newInstance no arguments, so the stored constructor must
                    // declare none or the call fails.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // The InvocationTargetException wrapper is dropped in favour of its cause, so
                    // callers see the exception the constructor itself threw.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);

                }
            default:
                Class cls = (Class) obj;
                try {
                    // The allocator creates the object without running any constructor, so its
                    // fields keep default values. Any failure is rethrown as a RuntimeException
                    // naming the class.
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);

                }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Target must be a Deferred. A t1.a_2 built from the completer and the job is registered
        // as the job's completion handler, so it runs once the Deferred finishes.
        Job job = (Deferred) this.target;
        job.invokeOnCompletion(new t1.a_2(completer, 0, job));
        // CallbackToFutureAdapter uses the returned string only as a debug label in the future's
        // description.
        return "Deferred.asListenableFuture";
    }

    // Closes the drawer unless it is locked open (lock mode 2).
    @Override
    public boolean b(View view) {
        Object obj = this.target;
        DrawerLayout drawerLayout = (DrawerLayout) obj;
        // A view whose layout gravity is 0 is left open and reported as not handled.
        if (((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity != 0) {
            if (drawerLayout.getDrawerLockMode(view) == 2) {
                return false;
            }
            drawerLayout.closeDrawer(view);
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Object language) {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 0 and 1 both forward to a TranslateCallback, kinds 2 and 3 to their own callback
        // types, and any other kind to a ResultHandler. Each receives the task result unchanged.
        switch (i) {
            case 0:
                ((TranslateCallback) obj).invoke(language);
                return;
            case 1:
                ((TranslateCallback) obj).invoke(language);
                return;
            case 2:
                ((app.callback.Callback) obj).invoke(language);
                return;
            case 3:
                LanguageResultCallback callback = (LanguageResultCallback) obj;
                callback.invoke(language);
                return;
            default:
                ((ResultHandler) obj).invoke(language);
                return;
        }
    }

    @Override
    public void onCancel() {
        // Target must be a non-null w0_2, or the Kotlin null check throws before a() is called.
        w0_2 this$0 = (w0_2) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.a();
    }

    /**
     * Returns true only when m0_2.i returns null for the built payload. A failed permission
     * request returns false before anything is built.
     */
    public boolean commitContent(q0.f_2 inputContentInfo, int flags, Bundle bundle) {
        t_2 view = (t_2) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag 1 asks for read permission on the content URI.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((s0.g_2) inputContentInfo.o).j();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // On this path the extras are a copy of the incoming bundle, or a new bundle, with the
            // content info added under the extra key, so the caller's bundle is left as it was.
            Parcelable parcelable = (Parcelable) ((s0.g_2) inputContentInfo.o).c();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        s0.g_2 contentInfo = (s0.g_2) inputContentInfo.o;
        // The content is wrapped as a one-item ClipData from the info's description and the value
        // of d().
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.d()));
        // From SDK 31 the j builder is used; below that, the q0.d_2 builder has its fields set
        // directly. Both receive the same clip, the integer 2, the value of k() and the extras.
        if (sdkInt >= 31) {
            q0.c_2 builder = new j(clipData, 2);
            builder.q(contentInfo.k());
            builder.setExtras(bundle);
            return m0_2.i(view, builder.build()) == null;
        }
        q0.d_2 compatBuilder = new q0.d_2();
        compatBuilder.o = clipData;
        compatBuilder.p = 2;
        compatBuilder.q(contentInfo.k());
        compatBuilder.setExtras(bundle);
        return m0_2.i(view, compatBuilder.build()) == null;
    }
}
