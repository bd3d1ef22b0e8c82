/*
 * Opens web pages in a Custom Tab styled with the app's primary colour, and prepares the browser
 * before the tab is needed. The companion keeps one shared helper, created by warmUp from the
 * application context. Its constructor picks the first browser that also offers a Custom Tabs
 * service, binds to it and builds an intent with no session. When the service connects, the shared
 * connection hands the client to initClient, which warms the browser, opens a session, rebuilds
 * the intent around it and prefetches the URIs gathered so far.
 */
package analytics

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.ifactorconsulting.acelectric.R
import java.lang.ref.WeakReference
import java.util.Calendar

class CustomTabsHelper private constructor(context: Context) {
    private val contextRef = WeakReference(context)
    /**
     * Collected across warmUp and addLikelyUris calls and never cleared; the first entry is the
     * main prefetch target.
     */
    private val likelyUris = ArrayList<Uri>()

    /**
     * Resolved once at construction; null when no browser qualifies, and then nothing is bound, so
     * no session or prefetching ever happens.
     */
    private val packageName: String? = queryCustomTabsApps(context).let {
        if (it.size == 0) {
            null
        } else {
            it[0].activityInfo.packageName
        }
    }

    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null
    private var lastLaunchTime: Long = 0

    private var customTabsIntent: CustomTabsIntent? = null

    companion object {
        /**
         * Connection callbacks reach the helper only through this field, so a connection arriving
         * while it is null is dropped.
         */
        private var instance: CustomTabsHelper? = null

        private var serviceConnection: CustomTabsServiceConnection? =
            object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    instance?.initClient(client)
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    instance?.client = null
                }
            }

        /**
         * Only the first call creates the helper, so later contexts are ignored; every call still
         * appends its URIs.
         */
        fun warmUp(context: Context, vararg likelyUris: Uri): CustomTabsHelper {
            if (instance == null) {
                instance = CustomTabsHelper(context.applicationContext)
            }
            instance?.addLikelyUris(*likelyUris)
            return instance!!
        }

        // Browsers that open http links and also offer a Custom Tabs service.
        private fun queryCustomTabsApps(context: Context): ArrayList<ResolveInfo> {
            val pm = context.packageManager
            val testIntent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null))
            val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)

            val list = ArrayList<ResolveInfo>()
            val launchable = pm.queryIntentActivities(testIntent, 0)
            for (resolveInfo in launchable) {
                // The same serviceIntent is re-targeted to each candidate package to test whether
                // it exposes the Custom Tabs service.
                if (pm.resolveService(
                            serviceIntent.setPackage(resolveInfo.activityInfo.packageName),
                            0
                    ) != null) {
                    list.add(resolveInfo)
                }
            }
            return list
        }
    }

    private fun bindService(context: Context) {
        val packageName = packageName
        if (packageName != null) {
            serviceConnection?.let { CustomTabsClient.bindCustomTabsService(context, packageName, it) }
        }
    }

    /**
     * Runs from init with no session yet and again from initClient, so launch uses the
     * session-bound intent once connected.
     */
    private fun buildCustomTabsIntent() {
        val builder = CustomTabsIntent.Builder(session)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .setShowTitle(true)
                .setUrlBarHidingEnabled(true)

        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(contextRef.get()!!.resources.getColor(R.color.colorPrimary))
                .setNavigationBarColor(contextRef.get()!!.resources.getColor(R.color.colorPrimary))
                .setSecondaryToolbarColor(contextRef.get()!!.resources.getColor(R.color.colorPrimary))
                .setNavigationBarDividerColor(contextRef.get()!!.resources.getColor(R.color.colorPrimary))
                .build()

        customTabsIntent = builder.setDefaultColorSchemeParams(colorSchemeParams).build()
    }

    init {
        bindService(context)
        buildCustomTabsIntent()
    }

    private fun initClient(client: CustomTabsClient) {
        this.client = client
        client.warmup(0)
        this.session = client.newSession(null)
        buildCustomTabsIntent()
        prefetchUrls()
    }

    private fun prefetchUrls() {
        // With URIs [a, b, c] this calls mayLaunchUrl(a, null, [bundle(b), bundle(c)]), so a is
        // the likeliest target and the rest are extra candidates.
        if (session != null && likelyUris.size > 0) {
            val bundleList = ArrayList<Bundle>()
            for (i in 1 until likelyUris.size) {
                val bundle = Bundle()
                bundle.putParcelable(CustomTabsService.KEY_URL, likelyUris[i])
                bundleList.add(bundle)
            }

            session?.mayLaunchUrl(likelyUris[0], null, bundleList)
        }
    }

    fun addLikelyUris(vararg likelyUris: Uri) {
        this.likelyUris.addAll(likelyUris.toList())
        // Before the service connects, URIs are only stored; initClient prefetches them when the
        // client arrives.
        if (client != null) prefetchUrls()
    }

    protected fun finalize() {
        val sc = serviceConnection
        if (sc != null) {
            val ctx = contextRef.get()
            ctx?.unbindService(sc)
        }
        // The connection lives in the companion, so once cleared here bindService has nothing to
        // bind for any helper.
        serviceConnection = null
    }

    // Launches that follow the previous one within 300 ms are ignored.
    fun launch(context: Context, uri: Uri) {
        val now = Calendar.getInstance().timeInMillis
        // lastLaunchTime moves only on accepted launches: calls at 1000, 1200 and 1400 ms open
        // tabs at 1000 and 1400, since 1200 is only 200 ms after 1000.
        if (now - lastLaunchTime > 300) {
            lastLaunchTime = now
            customTabsIntent?.launchUrl(context, uri)
        }
    }
}
