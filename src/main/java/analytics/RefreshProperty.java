/*
 * Kotlin delegated property tied to an IntObservable. When an assignment changes the value, the
 * optional callback gets the new value, and then every stored id is passed to
 * notifyPropertyChanged in array order.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import accountpicker.IntObservable;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class RefreshProperty<T> extends ObservableProperty<T> {

	private final IntObservable observable;
	private final int[] ids;
	private final Function1<T, Unit> onChange;

	public RefreshProperty(
		T initialValue,
		IntObservable observable,
		int[] ids,
		Function1<? super T, Unit> onChange
	) {
		// The starting value is stored without running either hook.
		super(initialValue);

		Intrinsics.checkNotNullParameter(observable, "observable");
		Intrinsics.checkNotNullParameter(ids, "id");

		this.observable = observable;
		this.ids = ids;
		this.onChange = (Function1<T, Unit>) onChange;
	}

	@Override
	protected void afterChange(KProperty<?> property, T oldValue, T newValue) {
		Intrinsics.checkNotNullParameter(property, "property");

		try {

			// Lets the handler below compile; the callback may still throw it undeclared
			if(false) {
				throw (InterruptedException) null;
			}

			// A null callback is allowed; the notifications still fire.
			if(this.onChange != null) {
				this.onChange.invoke(newValue);
			}

			for(int id : ids) {
				observable.notifyPropertyChanged(id);
			}

		} catch (InterruptedException ignored) {
			return;
		}

	}

	@Override
	protected boolean beforeChange(KProperty<?> property, T oldValue, T newValue) {
		Intrinsics.checkNotNullParameter(property, "property");
		// Returning false for equal old and new values, null included, rejects the write, so
		// repeated assignments notify nobody.
		return !Intrinsics.areEqual(oldValue, newValue);
	}


}
