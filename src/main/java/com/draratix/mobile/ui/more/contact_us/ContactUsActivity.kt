/*
 * Builds a contact screen that sends each social icon and the online-form link to a handler that
 * opens an external page with an ACTION_VIEW intent and logs a Firebase event. It also attaches
 * analytics callbacks to the phone-number views. onCreate drives the setup: it may switch theme,
 * nests the contact layout inside a collapsing-toolbar layout, binds the ContactPresenter and
 * reads the authentication flag. The authenticated and callTag fields are set once in onCreate and
 * read later by the click and number callbacks. Facebook alone prefers a link into the installed
 * app and falls back to the web page.
 */
package com.draratix.mobile.ui.more.contact_us

import analytics.AnalyticsTracker
import analytics.ContactUsScreen
import analytics.FirebaseAnalyticsLogger
import analytics.TextUtil
import analytics.AccessibilityUtils.bindTextChange
import analytics.AccessibilityUtils.setOnClickAction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.binding.ActivityCollapsingToolbarBinding
import app.binding.ContactBinding
import app.contact.ContactPresenter
import accountpicker.BaseActivity
import com.ifactorconsulting.acelectric.R

class ContactUsActivity : BaseActivity<ContactPresenter>() {

    /**
     * Read from the launching intent in onCreate and used only by onContactFormClick to choose the
     * screen name it tracks.
     */
    private var authenticated = false
    /**
     * Must be assigned before any number callback runs, since those callbacks read it when they
     * fire. Reading it before it is set throws an UninitializedPropertyAccessException.
     */
    private lateinit var callTag: String


    override fun createViewModel(): ContactPresenter = ContactPresenter()


    /**
     * Builds an app deep link when the Facebook app package is installed, and returns the plain
     * web URL when it is not. The installed app's versionCode chooses between the two deep-link
     * forms.
     */
    private fun getFacebookUrl(context: Context): String {
        val packageManager = context.packageManager
        var uri = ""
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed. That
            // turns the missing-app case into the catch branch below.
            val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode

            // newer versions of fb app
            uri = if (versionCode >= 3002850) {
                "fb://facewebmodal/f?href=" + getString(R.string.contact_url_facebook)
            } else { // older versions
                "fb://page/" + getString(R.string.contact_url_facebook_page)
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            // App not installed, so the caller gets the ordinary web URL, which a browser can
            // open.
            return getString(R.string.contact_url_facebook)
        }

        return uri
    }

    /**
     * The screen name depends on the login state, and the URL comes from the bound presenter.
     */
    private fun onContactFormClick() {
        AnalyticsTracker.trackScreen(if (authenticated) "ContactUsForm" else "UnAuthContactUsForm")
        openUrl(viewModel.contactFormUrl)
        FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.online_form)
    }

    /**
     * Builds the intent from getFacebookUrl, then checks whether any activity can handle it. If
     * none can, it switches to the web URL so the user still reaches the page.
     */
    private fun onFacebookClick() {
        // call facebook -but if fb is not installed send the user to default browser
        var intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getFacebookUrl(this))
        // resolveActivity returns null when no installed app accepts this URI. This can happen
        // when the app is installed but does not handle the deep-link form chosen.
        if (intent.resolveActivity(packageManager) == null) {
            intent.data = Uri.parse(getString(R.string.contact_url_facebook))
        }
        startActivity(intent)
        FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.facebook)
    }

    private fun onFlickrClick() {
        val url = getString(R.string.contact_url_flickr)
        openUrl(url)
        FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.flickr)
    }

    private fun onInstagramClick() {
        val url = getString(R.string.contact_url_instagram)
        openUrl(url)
        FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.instagram)
    }

    private fun onLinkedInClick() {
        val url = getString(R.string.contact_url_linkedin)
        openUrl(url)
        FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.linkedin)
    }

    private fun onPinterestClick() {
        val url = getString(R.string.contact_url_pinterest)
        openUrl(url)
        FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.pinterest)
    }

    private fun onTwitterClick() {
        val url = getString(R.string.contact_url_twitter)
        openUrl(url)
        FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.twitter)
    }

    private fun onYouTubeClick() {
        val url = getString(R.string.contact_url_youtube)
        openUrl(url)
        FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.youtube)
    }

    /**
     * Unlike onFacebookClick, this does not check for a handling activity before starting the
     * intent.
     */
    private fun openUrl(url:String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate and before any layout is inflated. Applied
        // later, the views already built would keep the old theme.
        if (intent.getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) setTheme(R.style.AppTheme_storm_NoActionBar)
        super.onCreate(savedInstanceState)

        val rootBinding = ActivityCollapsingToolbarBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)
        // Passing true attaches the contact layout straight into the toolbar layout's content
        // container. That is why its root is never passed to setContentView.
        val binding = ContactBinding.inflate(layoutInflater, rootBinding.contentView, true)

        // Binds the presenter to the layout. The same instance supplies contactFormUrl for the
        // online-form handler.
        binding.setContact(viewModel)

        val emergencyNumber = binding.contactEmergencyNumber
        val residentialNumber = binding.contactCustServResNumber
        val businessNumber = binding.contactCustServBusNumber
        val ttyNumber = binding.contactCustServAltNumber
        val gasEmergencyNumber = binding.contactGasEmergencyNumber
        val gasEmergencyNumberSecondary = binding.contactGasEmergencyNumberSecondary
        val downLinesNumber = binding.contactDownLinesNumber
        val downLinesNumberSecondary = binding.contactDownLinesNumberSecondary
        val facebook = binding.facebook
        setOnClickAction(facebook, ::onFacebookClick)
        val twitter = binding.twitter
        setOnClickAction(twitter, ::onTwitterClick)
        val youtube = binding.youtube
        setOnClickAction(youtube, ::onYouTubeClick)
        val linkedin = binding.linkedin
        setOnClickAction(linkedin, ::onLinkedInClick)
        val instagram = binding.instagram
        setOnClickAction(instagram, ::onInstagramClick)
        val pinterest = binding.pinterest
        setOnClickAction(pinterest, ::onPinterestClick)
        val flickr = binding.flickr
        setOnClickAction(flickr, ::onFlickrClick)
        val contactOnlineLink = binding.contactOnlineLink
        setOnClickAction(contactOnlineLink, ::onContactFormClick)

        // When the extra is absent, the screen treats the user as authenticated. For example, a
        // launch without "isAuthenticated" tracks "ContactUsForm" and uses "ContactUsAuthCall".
        authenticated = intent.getBooleanExtra("isAuthenticated", true)
        callTag = if (authenticated) "ContactUsAuthCall" else "ContactUsUnAuthCall"

        setupToolbar()
        setFooterStyle(ButtonStyle.NONE)

        // The emergency, residential, business and alternate numbers report to both
        // AnalyticsTracker and Firebase. The two gas and two down-lines numbers report only to
        // Firebase.
        bindTextChange(emergencyNumber, {
            AnalyticsTracker.trackEvent(callTag, EVENT_NUMBER_CLICK, getString(R.string.contact_emergency_title))
            FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.emergency_number)
        })
        bindTextChange(gasEmergencyNumber, {
            FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.phone_number_gas_1)
        })
        bindTextChange(gasEmergencyNumberSecondary, {
            FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.phone_number_gas_2)
        })
        bindTextChange(downLinesNumber, {
            FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.phone_number_electric_1)
        })
        bindTextChange(downLinesNumberSecondary, {
            FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.phone_number_electric_2)
        })
        bindTextChange(residentialNumber, {
            AnalyticsTracker.trackEvent(callTag, EVENT_NUMBER_CLICK, getString(R.string.contact_residential_title))
            FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.customer_service_residential)
        })
        bindTextChange(businessNumber, {
            AnalyticsTracker.trackEvent(callTag, EVENT_NUMBER_CLICK, getString(R.string.contact_business_title))
            FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.customer_service_business)
        })
        bindTextChange(ttyNumber, {
            AnalyticsTracker.trackEvent(callTag, EVENT_NUMBER_CLICK, getString(R.string.contact_spanish_title))
            FirebaseAnalyticsLogger.logEventWithParams(ContactUsScreen.INSTANCE, ContactUsScreen.ContactUsEvent.customer_service_tty_ttd)
        })

        // Each of the eight number views gets the same TextUtil.replaceUrlSpans treatment on its
        // current text. This runs after the callbacks are attached.
        TextUtil.replaceUrlSpans(emergencyNumber.text)
        TextUtil.replaceUrlSpans(gasEmergencyNumber.text)
        TextUtil.replaceUrlSpans(gasEmergencyNumberSecondary.text)
        TextUtil.replaceUrlSpans(downLinesNumber.text)
        TextUtil.replaceUrlSpans(downLinesNumberSecondary.text)
        TextUtil.replaceUrlSpans(residentialNumber.text)
        TextUtil.replaceUrlSpans(businessNumber.text)
        TextUtil.replaceUrlSpans(ttyNumber.text)

        // The title is set last, after setupToolbar has configured the toolbar.
        title = getString(R.string.contact_us_title)
    }

    companion object {
        /**
         * Passed as the second argument of every AnalyticsTracker.trackEvent call made by the
         * number callbacks.
         */
        private const val EVENT_NUMBER_CLICK = 7
    }
}
