/*
 * Wraps the fragment_default_account layout, whose root view is itself the RecyclerView. It works
 * as a plain view binding, not a data binding. inflate creates the view and hands it to bind,
 * which casts the root and builds the holder. No variables or observers are involved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import java.util.Objects;

public final class FragmentDefaultAccountBinding {

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentDefaultAccountBinding(@NonNull final RecyclerView rootView, @NonNull final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentDefaultAccountBinding bind(@NonNull final View view) {
        // A null view fails right here with the message "rootView", rather than later at the cast.
        Objects.requireNonNull(view, "rootView");
        // The layout's root is the list itself, so the same object serves as both constructor
        // arguments. A root of any other type throws ClassCastException.
        final RecyclerView recyclerView = (RecyclerView) view;
        return new FragmentDefaultAccountBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static FragmentDefaultAccountBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params.
        // The view is then attached by hand only when asked.
        final View root = layoutInflater.inflate(R.layout.fragment_default_account, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
