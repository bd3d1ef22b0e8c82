/*
 * Hosts the screen for editing an account nickname. onCreate may apply an alternate theme from an
 * intent extra, builds the collapsing-toolbar layout with a hidden primary footer button, and adds
 * a fresh EditAccountNicknameFragment under a fixed tag, but only on first creation. The footer
 * click handler finds the fragment by that same tag and calls its save method, so showFragment and
 * onStickyCTAClick must use an identical tag.
 */
package com.draratix.mobile.ui.more.account_nickname;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;
import account.EditAccountNicknameFragment;

public final class EditAccountNicknameActivity extends BaseActivity<BaseViewModel2> {
    /**
     * Tag shared by showFragment and onStickyCTAClick. If it changes in only one place, the lookup
     * returns null and the save tap does nothing.
     */
    private final String nicknameFragmentTag = "com.draratix.mobile.ui.more.account_nickname.EditAccountNicknameFragment";

    @Override
    public void onStickyCTAClick(View view) {
        EditAccountNicknameFragment nicknameFragment= (EditAccountNicknameFragment) getSupportFragmentManager().findFragmentByTag(nicknameFragmentTag);
        // Null when no fragment has been added under this tag, and the tap is then ignored.
        if (nicknameFragment != null) {
            nicknameFragment.save();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate inflates views, or it will not apply. The
        // extra defaults to false, so the default theme stays unless a caller passes true.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",false)){
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);
        setupToolbar();
        setFooterStyleWithText(ButtonStyle.PRIMARY,getString(R.string.save_nickname_cta));
        // The footer's style and label are prepared here but it starts hidden, and nothing in this
        // class makes it visible.
        setFooterVisible(false);
        setTitle(getString(R.string.more_item_edit_account_nickname));
        // After a restore the FragmentManager brings back the saved fragment under its tag.
        // Replacing it here would throw away that restored state.
        if (savedInstanceState == null) {
            showFragment(new EditAccountNicknameFragment());
        }
    }

    private void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.contentView, fragment,nicknameFragmentTag);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }
    @Override
    public BaseViewModel2 createViewModel() {return new BaseViewModel2(); }
}
