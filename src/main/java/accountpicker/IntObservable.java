package accountpicker;

import androidx.databinding.b_2;
import androidx.databinding.h_2;
import androidx.databinding.m_2;
import androidx.lifecycle.d0_2;

/**
 * Observable whose listener registry is created only when the first listener is added.
 */
public class IntObservable extends d0_2 implements h_2 {

    /**
     * Transient, so it is not serialized; a restored instance starts with no listeners.
     */
    private transient m_2 listeners;
    @Override
    public synchronized void b(h_2.a_2 callBack) {
        ha.h_2.f(callBack, "callback");
        if(listeners == null)
            listeners = new m_2();
        b_2 delegate = listeners;
        if(delegate != null) {
            delegate.c(callBack);
        }
    }

    @Override
    public synchronized void d(h_2.a_2 callBack) {
        ha.h_2.f(callBack, "callback");
        b_2 delegate = listeners;
        if(delegate != null) {
            delegate.l(callBack);
        }
    }

    /**
     * Reads without locking; does nothing until a listener has been added.
     */
    public final void notifyPropertyChanged(int fieldId) {
        b_2 delegate = listeners;
        if (delegate != null) {
            delegate.f(this, fieldId, null);
        }
    }
}
