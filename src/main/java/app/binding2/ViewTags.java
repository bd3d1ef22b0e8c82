/*
 * Stores one value per view and id and returns the value it replaces. From API 14 it uses the
 * view's own keyed tags. Below that it uses a static WeakHashMap per id, mapping views to weak
 * references and guarded by a lock on the outer array, so the map keeps neither views nor values
 * alive.
 */
package app.binding2;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ViewTags {
    private static final SparseArray<WeakHashMap<View, WeakReference<?>>> viewTagMaps =
            new SparseArray<WeakHashMap<View, WeakReference<?>>>();

    public static <T> T setViewTag(View view, T value, int id) {
        if (Build.VERSION.SDK_INT >= 14) {
            @SuppressWarnings("unchecked") T oldValue = (T) view.getTag(id);
            view.setTag(id, value);
            return oldValue;
        }
        synchronized (viewTagMaps) {
            WeakHashMap<View, WeakReference<?>> tagMap = viewTagMaps.get(id);
            if (tagMap == null) {
                tagMap = new WeakHashMap<View, WeakReference<?>>();
                viewTagMaps.put(id, tagMap);
            }
            WeakReference<?> old;
            if (value == null) {
                old = tagMap.remove(view);
            } else {
                old = tagMap.put(view, new WeakReference<T>(value));
            }
            // A missing entry gives null, and so does a weak reference that has already been
            // cleared.
            if (old == null) {
                return null;
            }
            //noinspection unchecked
            return (T) old.get();
        }
    }
}
