package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Activity that dialogs are shown on: hands out the fragment manager they are added to.
 */
public class DialogHost extends AppCompatActivity {

    public FragmentManager getDialogManager() {
        return getSupportFragmentManager();
    }

    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }
}
