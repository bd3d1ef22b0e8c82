package app.bindingruntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ifactorconsulting.acelectric.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.SelectedItemBinding;
import app.registration.ChoiceItem;

/** The data-binding runtime: tagged views are mapped, and an Observable change re-runs the binding. */
@RunWith(RobolectricTestRunner.class)
public class BindingRuntimeTest {

    /** A choice whose label changes, announced as the binding's label property (697). */
    static class ChangingChoice extends ChoiceItem {
        String label = "First question";

        ChangingChoice() {
            super("", false);
        }

        @Override
        public String getLabel() {
            return label;
        }
    }

    @Test
    public void tagsAreMappedAndAChangeRebinds() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_security_question_list_item, null, false);
        TextView label = (TextView) ((ViewGroup) root).getChildAt(0);

        SelectedItemBinding binding = new SelectedItemBinding(null, root);
        assertSame(root, binding.getRoot());
        assertNull(label.getTag());

        ChangingChoice choice = new ChangingChoice();
        binding.setItem(choice);
        binding.executePendingBindings();
        assertEquals("First question", label.getText().toString());

        choice.label = "Second question";
        choice.notifyPropertyChanged(697);
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        assertEquals("Second question", label.getText().toString());
    }
}
