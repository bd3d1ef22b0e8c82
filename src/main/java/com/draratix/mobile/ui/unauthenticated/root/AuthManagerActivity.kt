/*
 * Opens an authorization URL in a custom tab and passes the redirect back to the caller as this
 * activity's result. onCreate reads the URL and the restored started flag. The first onResume
 * launches the tab and sets the flag. Any later onResume finishes the activity, returning
 * RESULT_OK with the current intent only if that intent carries data. A redirect sent through
 * createIntent arrives in onNewIntent, which returns its data the same way.
 */
package com.draratix.mobile.ui.unauthenticated.root

import analytics.CustomTabsHelper
import analytics.ScreenName
import analytics.AuthConfigKt
import analytics.ScreenTrackingKt
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.config2.AppConfig
import app.ui.DialogHost

class AuthManagerActivity : DialogHost() {

    private var authUrl: String? = null
    /**
     * Saved in onSaveInstanceState so that, after the activity is recreated, coming back from the
     * tab finishes the activity instead of opening the tab a second time.
     */
    private var authStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authUrl = intent.getStringExtra("com.draratix.mobile.activity.auth_url")
        authStarted = savedInstanceState?.getBoolean("auth_started", false) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auth_started", authStarted)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent?.data != null) {
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val url = authUrl
        if (!authStarted && url != null) {
            // The screen is tracked only when the URL is exactly the environment's string form.
            if (AuthConfigKt.getEnvironment(AppConfig).toString() == url) {
                ScreenTrackingKt.trackActivityScreen(this, ScreenName.MySecurityView)
            }
            authStarted = true
            val uri = Uri.parse(url)
            CustomTabsHelper.warmUp(this, uri).launch(this, uri)
        } else {
            if (intent?.data != null) {
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    companion object {

        private fun buildIntent(context: Context): Intent {
            return Intent(context, AuthManagerActivity::class.java)
        }

        fun createIntent(context: Context, responseUrl: Uri?): Intent {
            val intent = buildIntent(context)
            intent.data = responseUrl
            // CLEAR_TOP with SINGLE_TOP sends the redirect to onNewIntent of an existing instance
            // at the top of the task, so no new instance is created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }
    }

}
