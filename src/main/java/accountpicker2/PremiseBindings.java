/*
 * Attaches a new PremiseAdapter for the given premises; a null list, as single-bill accounts have,
 * leaves the view's current adapter untouched.
 */
package accountpicker2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PremiseBindings {
    public static final void bindPremises(RecyclerView view, List<PremiseRowViewModel> list) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (list != null) {
            PremiseAdapter adapter = new PremiseAdapter(list);
            view.setAdapter(adapter);
        }
    }
}
