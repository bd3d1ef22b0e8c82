/*
 * PaymentApi implementation that sends account and premise requests through NetworkManager's
 * account API and delivers each outcome to a ResponseCallback on the main thread. Bill forecasts
 * and bill comparisons are first looked up in the private BillCache. On a miss, the request is
 * enqueued with a callback object that fills the cache on success. Home profile, energy tip and
 * profile update requests always go to the network. clearCache empties both cache maps, so the
 * next lookup refetches.
 */
package account.service;

import api.PaymentApi;
import api.Result;
import api.ResponseCallback;

import app.model.Bill2;
import app.model.HtmlText;
import app.model.Premises;
import app.model.UsageSummary;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MibeTecRepository implements PaymentApi {
    /**
     * Shared between this repository and the callbacks it creates. The callbacks reach it through
     * getCache after a response arrives.
     */
    private final BillCache cache = new BillCache();

    /**
     * Static accessor so the package-level callback classes can write into the private cache.
     */
    public static final BillCache getCache(MibeTecRepository repository) {
        return repository.cache;
    }

    @Override
    public void getBills(String accountId, String premiseId, ResponseCallback<List<Bill2>> callback) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // A hit posts success at once with no request. A miss enqueues the request, and
        // BillForecastCallback caches a non-null result under the same account and premise pair.
        List<Bill2> cachedBills = cache.getBillForecast(accountId, premiseId);
        if (cachedBills == null) {
            NetworkManager.INSTANCE.getAccountApi().getBillForecast(accountId, premiseId).enqueue(new BillForecastCallback(callback, this, accountId, premiseId));
        } else {
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.success(cachedBills));
        }
    }

    @Override
    public void getTaxStatement(String accountId, String premiseId, ResponseCallback<Premises> callback) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Not cached. Every call fetches the profile again.
        NetworkManager.INSTANCE.getAccountApi().getHomeProfile(accountId, premiseId).enqueue(
            new HomeProfileCallback(callback)
        );
    }

    @Override
    public void getConfirmation(
            String accountId,
            String premiseId,
            String referenceBillDate,
            String compareWith,
            String fuelType,
            ResponseCallback<UsageSummary> callback
    ) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(compareWith, "compareWith");
        Intrinsics.checkNotNullParameter(fuelType, "fuelType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Any compareWith other than "YEAR_AGO", and any fuelType other than "GAS", collapse to
        // false. Such calls share one cache slot per account and premise.
        boolean isLastTwoYears = Intrinsics.areEqual(compareWith, "YEAR_AGO");
        boolean isGas = Intrinsics.areEqual(fuelType, "GAS");
        // referenceBillDate is not part of the key, so a later call with another date but the same
        // flags receives the cached summary.
        UsageSummary cachedData = cache.getCompareBill(accountId, premiseId, isLastTwoYears, isGas);
        if (cachedData == null) {
            // The three query values are passed as given. referenceBillDate is not null-checked
            // and may be sent as null.
            NetworkManager.INSTANCE.getAccountApi().compareBills(accountId, premiseId, MapsKt.mapOf(
                    TuplesKt.to("ref_bill_Date", referenceBillDate),
                    TuplesKt.to("compare_with", compareWith),
                    TuplesKt.to("fuel_type", fuelType)
            )).enqueue(new CompareBillCallback(callback, isLastTwoYears, this, accountId, premiseId, isGas));
        } else {
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.success(cachedData));
        }
    }

    @Override
    public void getStatement(String accountId, String premiseId, String tipName, ResponseCallback<HtmlText> callback) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(tipName, "tipName");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Energy tips bypass the cache entirely.
        NetworkManager.INSTANCE.getAccountApi().getEnergyTip(accountId, premiseId, tipName).enqueue(
             new EnergyTipCallback(callback)
        );
    }

    @Override
    public void getStatements(String accountId, String premiseId, ResponseCallback<List<HtmlText>> callback) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(callback, "callback");

        NetworkManager.INSTANCE.getAccountApi().getEnergyTips(accountId, premiseId).enqueue(
                new EnergyTipListCallback(callback)
        );
    }

    @Override
    public void clearCache() {
        // Drops both forecast and comparison entries. Requests already in flight can still
        // repopulate them when they complete.
        cache.clear();
    }

    @Override
    public void submitTaxStatement(String accountId, String premiseId, Premises model, ResponseCallback<Boolean> callback) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // A null model leaves every field null, so the update map carries only null values.
        Object fuelType = model == null ? null : model.getFuelType();
        Object homeType = model == null ? null : model.getHomeType();
        Integer squareFeet = model == null ? null : model.getBedrooms();
        Integer numberOfAdults = model == null ? null : model.getOccupants();
        Integer numberOfChildren = model == null ? null : model.getBathrooms();
        // Values go out as strings: enums via toString, numbers via String.valueOf. square_feet
        // takes getBedrooms() and child_count takes getBathrooms(), exactly as read above.
        NetworkManager.INSTANCE.getAccountApi().updateHomeProfile(accountId, premiseId, MapsKt.mapOf(
                TuplesKt.to("heat_type", fuelType == null ? null : fuelType.toString()),
                TuplesKt.to("dwelling_type", homeType == null ? null : homeType.toString()),
                TuplesKt.to("square_feet", squareFeet == null ? null : String.valueOf(squareFeet)),
                TuplesKt.to("adult_count", numberOfAdults == null ? null : String.valueOf(numberOfAdults)),
                TuplesKt.to("child_count", numberOfChildren == null ? null : String.valueOf(numberOfChildren))
        )).enqueue(new BooleanCallback(callback));
    }

    /**
     * Two HashMaps keyed by value-equal parameter objects. An absent key and a missing entry both
     * read as null, which the repository treats as a miss.
     */
    static final class BillCache {
        private final Map<CompareBillParams, UsageSummary> compareBillCache = new HashMap<>();
        private final Map<BillForecastParams, List<Bill2>> forecastCache = new HashMap<>();

        public final void clear() {
            compareBillCache.clear();
            forecastCache.clear();
        }

        /**
         * Builds a fresh key per lookup. Equality of the four fields, not identity, finds the
         * entry.
         */
        public final UsageSummary getCompareBill(String accountNumber, String premiseNumber, boolean yearAgo, boolean gas) {
            Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
            Intrinsics.checkNotNullParameter(premiseNumber, "premiseNumber");
            return compareBillCache.get(new CompareBillParams(accountNumber, premiseNumber, yearAgo, gas));
        }

        public final List<Bill2> getBillForecast(String accountNumber, String premiseNumber) {
            Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
            Intrinsics.checkNotNullParameter(premiseNumber, "premiseNumber");

            return forecastCache.get(new BillForecastParams(accountNumber, premiseNumber));
        }

        /**
         * A put with an equal key replaces the previous summary.
         */
        public final void putCompareBill(UsageSummary newValue, String accountNumber, String premiseNumber, boolean yearAgo, boolean gas) {
            Intrinsics.checkNotNullParameter(newValue, "newValue");
            Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
            Intrinsics.checkNotNullParameter(premiseNumber, "premiseNumber");
            this.compareBillCache.put(new CompareBillParams(accountNumber, premiseNumber, yearAgo, gas), newValue);
        }

        public final void putBillForecast(List<? extends Bill2> newValue, String accountNumber, String premiseNumber) {
            Intrinsics.checkNotNullParameter(newValue, "newValue");
            Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
            Intrinsics.checkNotNullParameter(premiseNumber, "premiseNumber");

            // The wildcard list is stored as List<Bill2> through an unchecked cast. The same
            // instance is returned by getBillForecast.
            this.forecastCache.put(new BillForecastParams(accountNumber, premiseNumber), (List<Bill2>) newValue);
        }

        /**
         * Key for comparison entries. All four fields take part in equals and hashCode, so yearAgo
         * and gas select separate slots.
         */
        public static final class CompareBillParams {
            private final String accountNumber;
            private final String premiseNumber;
            private final boolean yearAgo;
            private final boolean gas;

            public CompareBillParams(String accountNumber, String premiseNumber, boolean yearAgo, boolean gas) {
                Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
                Intrinsics.checkNotNullParameter(premiseNumber, "premiseNumber");

                this.accountNumber = accountNumber;
                this.premiseNumber = premiseNumber;
                this.yearAgo = yearAgo;
                this.gas = gas;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof CompareBillParams)) {
                    return false;
                } else {
                    CompareBillParams params = (CompareBillParams) other;
                    if (!Intrinsics.areEqual(accountNumber, params.accountNumber)) {
                        return false;
                    } else if (!Intrinsics.areEqual(premiseNumber, params.premiseNumber)) {
                        return false;
                    } else if (yearAgo != params.yearAgo) {
                        return false;
                    } else {
                        return gas == params.gas;
                    }
                }
            }

            @Override
            public int hashCode() {
                // Null-safe only because the constructor rejects null strings. Example: "a" (97),
                // "b" (98), yearAgo true, gas false gives (97*31+98)*31 = 96255, then (96255+1)*31
                // = 2983936, plus 0.
                int result = accountNumber.hashCode();
                result = (result * 31 + premiseNumber.hashCode()) * 31;
                int flag = yearAgo ? 1 : 0;

                result = (result + flag) * 31;
                flag = gas ? 1 : 0;

                return result + flag;
            }

            @Override
            public String toString() {
                return "CompareBillParams(accountNumber=" + accountNumber + ", premiseNumber=" + premiseNumber + ", yearAgo=" + yearAgo + ", gas=" + gas + ")";
            }
        }

        /**
         * Key for forecast entries, equal when both account and premise numbers are equal.
         */
        public static final class BillForecastParams {
            private final String accountNumber;
            private final String premiseNumber;

            public BillForecastParams(String accountNumber, String premiseNumber) {
                Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
                Intrinsics.checkNotNullParameter(premiseNumber, "premiseNumber");

                this.accountNumber = accountNumber;
                this.premiseNumber = premiseNumber;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof BillForecastParams)) {
                    return false;
                } else {
                    BillForecastParams params = (BillForecastParams) other;
                    if (!Intrinsics.areEqual(accountNumber, params.accountNumber)) {
                        return false;
                    } else if (!Intrinsics.areEqual(premiseNumber, params.premiseNumber)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            @Override
            public int hashCode() {
                // Example: "a" and "b" give 97*31+98 = 3105. Swapping the two strings gives a
                // different hash, so the order of the fields matters.
                return accountNumber.hashCode() * 31 + premiseNumber.hashCode();
            }

            @Override
            public String toString() {
                return "BillForecastParams(accountNumber=" + accountNumber + ", premiseNumber=" + premiseNumber + ")";
            }
        }
    }

}
