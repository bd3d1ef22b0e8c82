/*
 * Works out a customer id and an account type once, in the constructor, from a Notice and a
 * Dashboard, and later sends both to a registration token endpoint. The constructor picks a
 * profile from getPrograms(): the first one when all profiles share one getFirstName(), else the
 * one whose getLastName() equals the notice's getTitle(). requestEligibility() builds a Retrofit
 * client on each call, sends the chosen values with the account title as lastName, and turns the
 * HTTP outcome into a Result for the caller.
 */
package app.registration;

import accountpicker.PkceViewModel;

import account.service.NetworkManager;
import account.service.RegistrationNetworkInterface;

import api.NetworkException;
import api.Result;
import api.ResponseCallback;

import app.config2.AppConfig;

import analytics.AuthConfigKt;

import app.model.Dashboard;
import app.model.Notice;
import app.model.Profile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ServiceAddressLoader extends PkceViewModel {

    /**
     * Taken from the chosen profile's getFirstName(); null when the Dashboard or its programs are
     * missing or empty.
     */
    private final String customerId;

    /**
     * Taken from the Dashboard's getMessages(); may be null, and is "residential" when there are
     * no programs.
     */
    private final String accountType;

    /**
     * profile and ebillDetails are read again by the constructor's loops; ebillDetails also
     * supplies the title for requestEligibility.
     */
    private Notice profile;

    private Dashboard ebillDetails;

    public ServiceAddressLoader(Notice profile, Dashboard mComEbillDetails) {
        this.profile = profile;
        this.ebillDetails = mComEbillDetails;
        String customerId = null;
        // With one distinct customer id, the id comes from the first of the profiles. Otherwise it
        // comes from the profile whose a() equals the notice's a().
        if (hasSingleOption(mComEbillDetails == null ? null : mComEbillDetails.getPrograms())) {
            Dashboard dashboard = this.ebillDetails;
            List<Profile> profiles = (dashboard == null) ? null : dashboard.getPrograms();
            Profile single = (profiles == null)
                    ? null : CollectionsKt.firstOrNull(profiles);
            if (single != null) {
                customerId = single.getFirstName();
            }
        } else {
            Dashboard dashboard2 = this.ebillDetails;
            List<Profile> profiles2 = dashboard2 == null ? null : dashboard2.getPrograms();
            if (profiles2 != null && !profiles2.isEmpty()) {
                Dashboard dashboard3 = this.ebillDetails;
                if (dashboard3 != null && dashboard3.getPrograms() != null) {
                    Profile match = null;
                    for (Profile profile2 : dashboard3.getPrograms()) {
                        Notice userProfile = this.profile;
                        // The first profile whose getLastName() equals the notice's getTitle()
                        // wins; Objects.equals lets a null title match a null last name.
                        if (Objects.equals(profile2.getLastName(),
                                userProfile == null ? null : userProfile.getTitle())) {
                            match = profile2;
                            break;
                        }
                    }
                    // The list was not empty but no profile matched the notice, so construction fails here.
                    if (match == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    customerId = match.getFirstName();
                }
            }
        }
        CharSequence charSequence = null;
        // customerId stays null when the profiles are missing or empty.
        this.customerId = customerId;
        // accountType follows the same branches: the first of b() for a single id, "residential" when
        // the list is empty, and otherwise b() at the matching profile's position.
        if (hasSingleOption(mComEbillDetails == null ? null : mComEbillDetails.getPrograms())) {
            Dashboard dashboard5 = this.ebillDetails;
            if (dashboard5 != null && dashboard5.getMessages() != null) {
                // firstOrNull gives null when getMessages() is empty.
                charSequence = CollectionsKt.firstOrNull(dashboard5.getMessages());
            }
        } else {
            Dashboard dashboard6 = this.ebillDetails;
            List<Profile> profiles6 = dashboard6 == null ? null : dashboard6.getPrograms();
            // A null Dashboard also lands here, because hasSingleOption(null) is false.
            if (profiles6 == null || profiles6.isEmpty())
            {
                charSequence = "residential";
            } else {
                // Index of the profile matching the user, or -1 when none matches.
                int index = 0;
                Dashboard dashboard7 = this.ebillDetails;
                if (dashboard7 != null && dashboard7.getPrograms() != null) {
                    Iterator<Profile> it = dashboard7.getPrograms().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        }
                        Profile profile3 = it.next();
                        Notice notice = this.profile;
                        if (Objects.equals(profile3.getLastName(), notice == null ?
                                null : notice.getTitle()))
                        {
                            break;
                        }
                        index++;
                    }
                }
                Dashboard dashboard4 = this.ebillDetails;
                List<String> types = (dashboard4 == null)
                        ? null : dashboard4.getMessages();
                if (types != null) {
                    charSequence = CollectionsKt.getOrNull(types, index);
                }
            }
        }
        this.accountType = (String) charSequence;
    }

    // True when the profiles carry exactly one distinct customer id.
    private static boolean hasSingleOption(List<Profile> profiles) {
        // A null list is not single, and an empty list gives an empty set, so it is not single
        // either. Ids ["A", "A"] give one entry and true; ["A", "B"] give false.
        if (profiles == null) {
            return false;
        }
        HashSet<String> customerIds = new HashSet<>();
        for (Profile item : profiles) {
            customerIds.add(item.getFirstName());
        }
        return customerIds.size() == 1;
    }

    public final void requestEligibility(ResponseCallback<String> callback) {
        Dashboard details = this.ebillDetails;
        // The account title is sent as lastName, with an empty string when the Dashboard or its
        // title is null.
        String storedLastName = details == null ? null : details.getAccountTitle();
        String lastName = storedLastName != null ? storedLastName : "";
        // Retrofit tries converters in the order they were added, so the scalars converter reads
        // the String response body as plain text before Moshi is consulted.
        new Retrofit.Builder().baseUrl(
                AuthConfigKt.b2cBaseUrl(AppConfig.INSTANCE) + "/mobile/b2c/")
                .client(NetworkManager.INSTANCE.getHttpClient()).addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(NetworkManager.INSTANCE.getMoshi())).build()
                .create(RegistrationNetworkInterface.class)
                .generateRegistrationJwt(AuthConfigKt.apiKey(AppConfig.INSTANCE), MapsKt.mapOf(
                        TuplesKt.to("customerID", this.customerId),
                        TuplesKt.to("type", this.accountType),
                        TuplesKt.to("ebillEligible", "true"),
                        TuplesKt.to("lastName", lastName))
                ).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        ResponseCallback<String> responseCallback;
                        Result result;
                        // Any code() other than 200 becomes a TC_UNKNOWN error, such as "Error: 500".
                        // The body is read only on 200.
                        if (response.code() != 200) {
                            responseCallback = callback;
                            result = Result.Companion.failure(new NetworkException(
                                    "TC_UNKNOWN", "Error: " + response.code()));
                        } else {
                            responseCallback = callback;
                            result = Result.Companion.success(response.body());
                        }
                        // On Android, Retrofit delivers enqueue callbacks on the main thread, so
                        // the caller may update views directly.
                        responseCallback.onResponse(result);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Transport and conversion failures arrive wrapped twice: the Throwable
                        // inside an Exception inside a NetworkException.
                        callback.onResponse(
                                Result.Companion.failure(new NetworkException(new Exception(t))));
                    }
                });
    }
}
