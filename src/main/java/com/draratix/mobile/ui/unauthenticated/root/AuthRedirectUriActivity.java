/*
 * Acts as a pass-through entry point for the authentication redirect: AuthManagerActivity's
 * companion wraps the incoming data URI in an intent, which is then started.
 */
package com.draratix.mobile.ui.unauthenticated.root;

import android.content.Intent;
import android.os.Bundle;

import app.ui.DialogHost;

/**
 * Forwards the incoming redirect URI to {@link AuthManagerActivity} and closes itself.
 */
public final class AuthRedirectUriActivity extends DialogHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AuthManagerActivity.Companion companion = AuthManagerActivity.Companion;
        Intent started = companion.createIntent(this, getIntent().getData());
        startActivity(started);
        // Finishing at once keeps this screen off the back stack.
        finish();
    }

}
