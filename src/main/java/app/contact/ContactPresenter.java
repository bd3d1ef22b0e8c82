/*
 * Exposes build-flavor checks and contact-link lookups for a contact view. Each boolean compares
 * the build-time BuildSettings.flavor against UtilityCompany values. The URL methods read strings
 * from a ResourceStrings instance, which is fetched once from the application's service factory
 * when the presenter is created.
 */
package app.contact;

import kotlin.jvm.internal.Intrinsics;
import app.config2.UtilityCompany;
import app.di.BuildSettings;

import api.ResourceStrings;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseViewModel;

public final class ContactPresenter extends BaseViewModel {
    /**
     * Resolved once at construction from the application's service factory; every URL lookup below
     * reads through this instance.
     */
    private final ResourceStrings strings = DraratixMobileApplication.Companion.getServiceFactory().getStorage();

    /**
     * Picks between the staging and production form URL strings, based on the flavor and an
     * environment comparison.
     */
    public final String getContactFormUrl() {
        return BuildSettings.flavor == UtilityCompany.BGE && !Intrinsics.areEqual("prod", "prod") ?
                strings.getString(R.string.contact_form_url_stage) :
                strings.getString(R.string.contact_form_url);
    }

    public final boolean isBgeOrComedCustomer() {
        return BuildSettings.flavor == UtilityCompany.BGE || BuildSettings.flavor == UtilityCompany.COMED;
    }

    public final boolean isBgeOrComedAccount() {
        return BuildSettings.flavor == UtilityCompany.BGE || BuildSettings.flavor == UtilityCompany.COMED;
    }

    public final boolean isBgeOrPecoCustomer() {
        return BuildSettings.flavor == UtilityCompany.BGE || BuildSettings.flavor == UtilityCompany.PECO;
    }

    public final boolean isBgeDplOrPeco() {
        return BuildSettings.flavor == UtilityCompany.BGE
                || BuildSettings.flavor == UtilityCompany.DPL
                || BuildSettings.flavor == UtilityCompany.PECO;
    }

    public final boolean isBge() {
        return BuildSettings.flavor == UtilityCompany.BGE;
    }

    public final boolean isBgeOrPecoAccount() {
        return BuildSettings.flavor == UtilityCompany.BGE
                || BuildSettings.flavor == UtilityCompany.PECO;
    }

    /**
     * A resource string of length zero counts as having no link; each has…Url method below applies
     * the same rule to its own network.
     */
    public final boolean hasFacebookUrl() {
        return strings.getString(R.string.contact_url_facebook).length() > 0;
    }

    public final boolean hasFlickrUrl() {
        return strings.getString(R.string.contact_url_flickr).length() > 0;
    }

    public final boolean hasInstagramUrl() {
        return strings.getString(R.string.contact_url_instagram).length() > 0;
    }

    public final boolean hasLinkedinUrl() {
        return strings.getString(R.string.contact_url_linkedin).length() > 0;
    }

    /**
     * True for any flavor other than BGE and PECO, the exact negation of isBgeOrPecoAccount.
     */
    public final boolean isNotBgeOrPeco() {
        return BuildSettings.flavor != UtilityCompany.BGE && BuildSettings.flavor != UtilityCompany.PECO;
    }

    public final boolean hasPinterestUrl() {
        return strings.getString(R.string.contact_url_pinterest).length() > 0;
    }

    public final boolean hasTwitterUrl() {
        return strings.getString(R.string.contact_url_twitter).length() > 0;
    }

    public final boolean hasYoutubeUrl() {
        return strings.getString(R.string.contact_url_youtube).length() > 0;
    }
}
