package accountpicker;

import androidx.databinding.b_2;
import androidx.databinding.h_2;
import androidx.databinding.m_2;

public class BaseViewModel extends BaseViewModel2 implements h_2 {
    private transient m_2 listeners;

    @Override
    public synchronized void b(h_2.a_2 callback) {
        if(listeners == null)
            listeners = new m_2();
        listeners.c(callback);
    }

    @Override
    public synchronized void d(h_2.a_2 callback) {
        b_2 delegate = listeners;
        if(delegate != null)
            delegate.l(callback);
    }

    /**
     * Field id 0 tells data binding that all properties changed.
     */
    public synchronized void notifyChange() {
        b_2 delegate = listeners;
        if(delegate != null)
            delegate.f(this, 0, null);
    }

    /**
     * Unlike notifyChange, this is not synchronized; it does nothing until the first listener is
     * added.
     */
    public void notifyPropertyChanged(int fieldId) {
        b_2 delegate = listeners;
        if(delegate != null)
            delegate.f(this, fieldId, null);
    }
}
