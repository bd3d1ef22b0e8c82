/*
 * Wraps the question-selection layout, whose root is itself a RecyclerView, without data binding:
 * inflate builds the view tree and bind casts the root into the single field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import java.util.Objects;

public final class SelectQuestionBinding {

    public final RecyclerView recyclerView;

    private SelectQuestionBinding(RecyclerView rootView,
                                  RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static SelectQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so a null parent with
        // attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.activity_select_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectQuestionBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a RecyclerView throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new SelectQuestionBinding(recyclerView, recyclerView);
    }
}
