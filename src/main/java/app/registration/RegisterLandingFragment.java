package app.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Registration landing screen with no input. refresh() only tells the host to continue.
 */
public final class RegisterLandingFragment extends Fragment implements Refreshable {

    public interface LandingListener {
        void onContinue();
    }

    private LandingListener listener;

    /**
     * Same lookup as the other steps: context first, then what q0() returns. If neither implements
     * LandingListener, this throws.
     */
    @Override
    public void b1(Context context) {
        super.b1(context);

        if (context instanceof LandingListener) {
            listener = (LandingListener) context;
        } else if (q0() instanceof LandingListener) {
            listener = (LandingListener) q0();
        } else {
            throw new RuntimeException(context + " must implement InteractionListener");
        }
    }

    @Override
    public View i1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.ifactorconsulting.acelectric.R.layout.register_landing, container, false);
    }

    /**
     * A null listener makes this a no-op.
     */
    @Override
    public void refresh() {
        if (listener != null) {
            listener.onContinue();
        }
    }
}
