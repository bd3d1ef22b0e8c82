/*
 * Data-binding Observable built on a PropertyChangeRegistry that is created when the first
 * callback is added; until then the notify methods do nothing.
 */
package accountpicker;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class BaseViewModel extends BaseViewModel2 implements Observable {
    /**
     * Transient keeps the registry out of Java serialization.
     */
    private transient PropertyChangeRegistry listeners;

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if(listeners == null)
            listeners = new PropertyChangeRegistry();
        listeners.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        CallbackRegistry delegate = listeners;
        if(delegate != null)
            delegate.remove(callback);
    }

    /**
     * Field id 0 is the data-binding id meaning all properties changed.
     */
    public synchronized void notifyChange() {
        CallbackRegistry delegate = listeners;
        if(delegate != null)
            delegate.notifyCallbacks(this, 0, null);
    }

    /**
     * Unlike the other methods this one is not synchronized; it reads the registry into a local
     * once before using it.
     */
    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry delegate = listeners;
        if(delegate != null)
            delegate.notifyCallbacks(this, fieldId, null);
    }
}
