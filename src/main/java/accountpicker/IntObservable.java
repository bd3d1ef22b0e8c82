/*
 * Jetpack ViewModel that is also a data-binding Observable, with a PropertyChangeRegistry created
 * on the first added callback. Adding or removing a null callback throws through the Kotlin null
 * check.
 */
package accountpicker;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public class IntObservable extends ViewModel implements Observable {

    /**
     * Null until the first callback is added, so notifyPropertyChanged does nothing before that.
     */
    private transient PropertyChangeRegistry listeners;
    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callback");
        if(listeners == null)
            listeners = new PropertyChangeRegistry();
        CallbackRegistry delegate = listeners;
        if(delegate != null) {
            delegate.add(callBack);
        }
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callback");
        CallbackRegistry delegate = listeners;
        if(delegate != null) {
            delegate.remove(callBack);
        }
    }

    /**
     * Final; notifies callbacks for the given field id only.
     */
    public final void notifyPropertyChanged(int fieldId) {
        CallbackRegistry delegate = listeners;
        if (delegate != null) {
            delegate.notifyCallbacks(this, fieldId, null);
        }
    }
}
