/*
 * Base activity that gives subclasses a sticky footer call-to-action, a title shown in whichever
 * toolbar view exists, an up action and a queue of dialogs held back until the activity has
 * resumed. onCreate fixes the orientation from a boolean resource and creates the dialog queue, so
 * enqueueAction must not run before onCreate. The title passed to setTitle is kept in titleExtra,
 * saved and restored with instance state, and applied again on each resume. Footer buttons are
 * looked up once and cached in fields shared by applyFooterStyle and setFooterEnabled, and both
 * visible footer styles send clicks to onStickyCTAClick for subclasses to override.
 */
package accountpicker;

import analytics.TextUtil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.dialog.AlertDialogFragment;
import app.model.Settings;

import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ifactorconsulting.acelectric.R;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BaseActivity<VM extends BaseViewModel2> extends ViewModelActivity<VM> {
    
    /**
     * Only records the requested style; the footer views change only when applyFooterStyle runs.
     */
    private ButtonStyle footerStyle = ButtonStyle.PRIMARY;
    private Button primaryButton;
    private Button tertiaryButton;
    private TextView titleView;
    /**
     * Last title given to setTitle or read back from saved state; while it is null, onResume
     * leaves the title alone.
     */
    private String titleExtra;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    public void setFooterStyle(ButtonStyle style) {
        applyFooterStyle(style, null, null);
    }
    public void setFooterStyleWithText(ButtonStyle style, String primaryText) {
        applyFooterStyle(style, primaryText, null);
    }

    /**
     * The style is stored even when the layout has no sticky footer. A blank text argument keeps
     * the label the layout already has. Example: TERTIARY with ("Pay", "Due soon") hides the
     * primary button, shows the tertiary button labelled "Pay" and sets the tertiary text to "Due
     * soon".
     */
    public void applyFooterStyle(ButtonStyle style, String primaryText, String tertiaryText) {
        footerStyle = style;
        View stickyFooter = findViewById(R.id.sticky_footer_layout);
        // Returning here skips the lookups, so nothing is cached for a layout without a footer.
        if (stickyFooter == null) return;
        if (primaryButton == null) primaryButton = findViewById(R.id.sticky_footer_button);
        if (tertiaryButton == null) tertiaryButton = findViewById(R.id.sticky_footer_tertiary_button);
        TextView tertiaryTextView = findViewById(R.id.sticky_footer_tertiary_text);
        // Views missing from the layout are replaced by detached instances so the switch needs no
        // null checks; changes to them are not shown on screen, and the cached button fields keep
        // these instances for later calls.
        if (primaryButton == null) primaryButton = new Button(this);
        if (tertiaryButton == null) tertiaryButton = new Button(this);
        if (tertiaryTextView == null) tertiaryTextView = new TextView(this);
        switch (footerStyle) {
            case NONE: {
                // NONE only hides the container; button visibility and click listeners stay as
                // they were.
                stickyFooter.setVisibility(View.GONE);
            } break;
            case PRIMARY: {
                stickyFooter.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.VISIBLE);
                tertiaryTextView.setVisibility(View.GONE);
                tertiaryButton.setVisibility(View.GONE);
                if (!TextUtil.isBlank(primaryText)) {
                    primaryButton.setText(primaryText);
                }
                primaryButton.setOnClickListener(this::onStickyCTAClick);
            } break;
            case TERTIARY: {
                stickyFooter.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.GONE);
                tertiaryTextView.setVisibility(View.VISIBLE);
                tertiaryButton.setVisibility(View.VISIBLE);
                if (!TextUtil.isBlank(primaryText)) {
                    tertiaryButton.setText(primaryText);
                }
                if (!TextUtil.isBlank(tertiaryText)) {
                    tertiaryTextView.setText(tertiaryText);
                }
                tertiaryButton.setOnClickListener(this::onStickyCTAClick);
            } break;
        }
    }

    /**
     * Uses findViewById, so it has to run after the content view is set; without a toolbar in the
     * layout it does nothing. The up arrow is shown on every activity except MainActivity, which
     * matches the home handling in onOptionsItemSelected.
     */
    protected void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.collapsingToolbarLayout);
        if (toolbar != null) {
            titleView = toolbar.findViewById(R.id.toolbar_title_text);
            setSupportActionBar(toolbar);
            // The action bar is read only after setSupportActionBar has been given the toolbar.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) return;
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(!(this instanceof MainActivity));
            actionBar.setHomeButtonEnabled(true);
            if (getTitle() != null) {
                if (titleView != null) titleView.setText(getTitle());
                else toolbar.setTitle(getTitle());
            }
        }
    }

    /**
     * Null until onCreate creates it.
     */
    private Queue<AlertDialogFragment> pendingActions;
    public void enqueueAction(AlertDialogFragment dialogFragment) {
        pendingActions.offer(dialogFragment);
    }

    /**
     * Needs both footer buttons in the layout or already cached by applyFooterStyle; a null lookup
     * result makes setEnabled throw NullPointerException.
     */
    public void setFooterEnabled(boolean value) {
        if (primaryButton == null) primaryButton = findViewById(R.id.sticky_footer_button);
        if (tertiaryButton == null) tertiaryButton = findViewById(R.id.sticky_footer_tertiary_button);
        primaryButton.setEnabled(value);
        tertiaryButton.setEnabled(value);
    }

    public void setFooterVisible(boolean visible) {
        View stickyFooter = findViewById(R.id.sticky_footer_layout);
        if (stickyFooter != null) stickyFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the settings to the maintenance screen under MaintenanceActivity.RESPONSE_KEY and
     * starts it from the host activity.
     */
    protected void openMaintenance(Settings settings) {
        Activity activity = getHostActivity();
        Intent maintenanceIntent = new Intent(activity, MaintenanceActivity.class);
        maintenanceIntent.putExtra(MaintenanceActivity.RESPONSE_KEY, settings);
        startActivity(maintenanceIntent);
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Empty default; both footer button styles route their clicks here.
     */
    public void onStickyCTAClick(View view) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When portrait_only is true the screen is locked to portrait; otherwise any sensor
        // orientation is allowed.
        setRequestedOrientation(this.getResources().getBoolean(R.bool.portrait_only)?ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        // A ConcurrentLinkedQueue lets enqueueAction offer from other threads while onPostResume
        // drains on the main thread.
        pendingActions = new ConcurrentLinkedQueue<>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home on MainActivity falls through to the superclass; anywhere else it finishes the
        // activity and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            if (!(this instanceof MainActivity)) {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Dialogs are queued and shown only here, after the activity has fully resumed, each under
        // the tag its own getTag returns.
        while (!pendingActions.isEmpty()) {
            AlertDialogFragment dialog = pendingActions.poll();
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Reads the same key onSaveInstanceState writes; it is absent when no title was saved, so
        // the default null leaves the title unchanged.
        titleExtra = bundle.getString("com.draratix.mobile.TitleExtra", null);
        if (titleExtra != null) setTitle(titleExtra);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplying keeps the title views in line with the stored title after the activity comes
        // back.
        if (titleExtra != null) setTitle(titleExtra);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Nothing is saved for a null title, so a restore then yields null.
        if (titleExtra != null) {
            bundle.putString("com.draratix.mobile.TitleExtra", titleExtra);
        }
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        titleExtra = charSequence.toString();
        if (collapsingToolbar != null) {
            collapsingToolbar.setTitle(titleExtra);
        } else if (getSupportActionBar() != null) {
            if (titleView != null)
                titleView.setText(charSequence);
            else
                toolbar.setTitle(charSequence);
        }
    }

    /**
     * NONE hides the footer, PRIMARY shows the single primary button, TERTIARY shows the tertiary
     * button with its text.
     */
    public enum ButtonStyle {
        NONE,
        PRIMARY,
        TERTIARY,
    }
}
