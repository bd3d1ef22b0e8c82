package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ifactorconsulting.acelectric.R;

/**
 * Alert with a title, a message and up to two buttons, built from its arguments (keys id, title,
 * message, okButton, cancelButton, isCancelable). Button taps go to the parent fragment, else the
 * target fragment, else the activity, when it is a {@link Listener}; else to the shown fragment
 * beside the dialog in its manager that is one (a fragment that showed it on its parent's manager).
 */
public class AlertDialogFragment extends DialogFragment {

    public interface Listener {
        void onPositiveClick(AlertDialogFragment dialog, int id);
        void onNegativeClick(AlertDialogFragment dialog, int id);
    }

    public static AlertDialogFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("isCancelable", true);
        return newInstanceFromBundle(args);
    }

    public static AlertDialogFragment newInstanceFromBundle(Bundle args) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** No buttons: the alert closes only by cancelling, when cancelable. */
    public static AlertDialogFragment newInstanceWithButtonless(String title, String message, boolean isCancelable) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("isCancelable", isCancelable);
        args.putBoolean("buttonless", true);
        return newInstanceFromBundle(args);
    }

    private Listener getListener() {
        if (getParentFragment() instanceof Listener) return (Listener) getParentFragment();
        if (getTargetFragment() instanceof Listener) return (Listener) getTargetFragment();
        if (getActivity() instanceof Listener) return (Listener) getActivity();
        for (Fragment f : getParentFragmentManager().getFragments()) {
            if (f.isVisible() && f instanceof Listener) return (Listener) f;
        }
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int id = args.getInt("id");
        setCancelable(args.getBoolean("isCancelable", true));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        if (!args.getBoolean("buttonless")) {
            String ok = args.getString("okButton");
            builder.setPositiveButton(ok != null ? ok : getString(android.R.string.ok), (d, which) -> {
                Listener listener = getListener();
                if (listener != null) listener.onPositiveClick(this, id);
            });
            // A dialog that names its own action offers Cancel beside it when no other word is
            // given: the callers' negative handlers (budget unenrol's, the map error's) count on it.
            String cancel = args.getString("cancelButton", ok != null ? getString(R.string.generic_cancel) : null);
            if (cancel != null) {
                builder.setNegativeButton(cancel, (d, which) -> {
                    Listener listener = getListener();
                    if (listener != null) listener.onNegativeClick(this, id);
                });
            }
        }
        return builder.create();
    }
}
