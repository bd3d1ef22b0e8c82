/*
 * Wraps the unenroll budget-bill layout, whose root view is itself a RadioGroup, and exposes that
 * group as radioGroup. inflate creates the view, optionally adds it to the parent, and passes it
 * to bind, which casts the root and builds the holder without using the data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.ifactorconsulting.acelectric.R;

import java.util.Objects;

public final class UnenrollBudgetBillBinding {
    public final RadioGroup radioGroup;

    private UnenrollBudgetBillBinding(RadioGroup rootView, RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    public static UnenrollBudgetBillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, then added by hand when
        // requested, so the returned root is the layout view itself. A null parent with
        // attachToParent true throws a NullPointerException from addView.
        View root = inflater.inflate(R.layout.activity_unenroll_budgetbill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnenrollBudgetBillBinding bind(View rootView2) {
        Objects.requireNonNull(rootView2, "rootView");
        // The root must be a RadioGroup, or this cast throws a ClassCastException. The same object
        // serves as both constructor arguments, so radioGroup is the root view.
        RadioGroup conf = (RadioGroup) rootView2;
        return new UnenrollBudgetBillBinding((RadioGroup) rootView2, conf);
    }
}
