/*
 * Factory functions for the two refresh-notifying property delegates, one for IntObservable and
 * one for BaseViewModel. Each Default variant takes a mask; when bit 4 is set, the supplied
 * callback is discarded and null is used.
 */
package analytics;

import accountpicker.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import accountpicker.IntObservable;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ObservableProperty;
import kotlin.Unit;

import java.util.Arrays;

public final class RefreshBinding {

	public static final <T> RefreshProperty<T> bindRefresh(IntObservable observable, T initialValue, int[] ids, Function1<? super T, Unit> onChange) {
		Intrinsics.checkNotNullParameter(observable, "<this>");
		Intrinsics.checkNotNullParameter(ids, "id");
		// The ids are copied, so later edits to the caller's array don't change which ids get
		// notified.
		return new RefreshProperty<T>(initialValue, observable, Arrays.copyOf(ids, ids.length), onChange);
	}

    public static final <T> ObservableProperty<T> bindRefreshArray(BaseViewModel viewModel, T initialValue, int[] ids, Function1<? super T, Unit> onChange) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(ids, "id");
        return new ObservableRefreshProperty<T>(initialValue, viewModel, Arrays.copyOf(ids, ids.length), onChange);
    }

	public static RefreshProperty bindRefreshDefault(IntObservable receiver, Object initialValue, int[] ids, Function1 onChange, int mask, Object marker) {
		// For example, mask 4 or 5 drops onChange and mask 3 keeps it; marker is never read.
		if ((mask & 4) != 0) {
			onChange = null;
		}

		return bindRefresh(receiver, initialValue, ids, onChange);
	}

    public static ObservableProperty bindRefreshArrayDefault(BaseViewModel receiver, Object initialValue, int[] ids, Function1 onChange, int mask, Object marker) {
        // Same mask rule as bindRefreshDefault.
        if ((mask & 4) != 0) {
            onChange = null;
        }

        return bindRefreshArray(receiver, initialValue, ids, onChange);
    }

}
