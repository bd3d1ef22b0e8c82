/*
 * Shows the registration landing layout and, when the host calls refresh, tells its
 * LandingListener to continue. It keeps no state beyond the listener found in onAttach.
 */
package app.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class RegisterLandingFragment extends Fragment implements Refreshable {

    public interface LandingListener {
        void onContinue();
    }

    private LandingListener listener;

    /**
     * Same lookup as the other steps: context first, then what getParentFragment() returns. If neither implements
     * LandingListener, this throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof LandingListener) {
            listener = (LandingListener) context;
        } else if (getParentFragment() instanceof LandingListener) {
            listener = (LandingListener) getParentFragment();
        } else {
            throw new RuntimeException(context + " must implement InteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.ifactorconsulting.acelectric.R.layout.register_landing, container, false);
    }

    @Override
    public void refresh() {
        // onAttach sets listener or throws, so this check only matters for a refresh call made
        // before attach.
        if (listener != null) {
            listener.onContinue();
        }
    }
}
