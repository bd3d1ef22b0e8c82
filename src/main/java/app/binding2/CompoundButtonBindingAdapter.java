/*
 * Bridges a CompoundButton's checked state to two-way data binding: setChecked pushes a value into
 * the button, and setCheckedListener reports toggles back through an InverseBindingListener.
 */
package app.binding2;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setCheckedListener(CompoundButton view, final CompoundButton.OnCheckedChangeListener oldValue,
                                          final InverseBindingListener bindingChange) {
        // With no inverse listener, the plain listener is installed directly, and null clears it;
        // otherwise a wrapper calls it first and then signals the binding.
        if (bindingChange == null) {
            view.setOnCheckedChangeListener(oldValue);
        } else {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (oldValue != null) {
                        oldValue.onCheckedChanged(compoundButton, b);
                    }
                    bindingChange.onChange();
                }
            });
        }
    }
}
