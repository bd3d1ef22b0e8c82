/*
 * Loads or re-queries the account behind the move-service flow and records on the
 * MoveServiceViewModel whether the start step opens. fetchAccount asks the service for the current
 * account's data. updateAccount sends the phone, account and SSN numbers held by the view model.
 * Both replies go through the same handling: when the returned meter's rate info has a time zone,
 * a successful reply whose time zone starts with "RES" sets startOpen and clears hasChanges, and
 * any other reply does the reverse. Without a time zone neither flag changes, and the caller's
 * callback always gets the unchanged result.
 */
package app.moving;

import analytics.HostNames;

import accountpicker.BaseViewModel;

import app.model.Meter2;
import app.model.MeterSettings;

import api.Result;
import api.ResponseCallback;
import api.ServiceApi;
import api.UnauthenticatedApi;

import kotlin.text.StringsKt;

public final class MoveServiceAccountRepository extends BaseViewModel {
   private final ServiceApi accountService;
   /**
    * updateAccount reads its request values from this view model, and both response handlers write
    * startOpen and hasChanges into it.
    */
   private final MoveServiceViewModel moveViewModel;
   private final UnauthenticatedApi authService;

   public MoveServiceAccountRepository(ServiceApi accountService, MoveServiceViewModel activityViewModal, UnauthenticatedApi authenticationService) {
      super();
      this.accountService = accountService;
      this.moveViewModel = activityViewModal;
      this.authService = authenticationService;
   }

   /**
    * A null meter or null rate info counts as no time zone. Example: a successful result with time
    * zone "RES-1" sets startOpen true and hasChanges false, then returns early. A time zone "ABC",
    * or a failed result with any time zone, sets startOpen false and hasChanges true. A null time
    * zone changes neither flag. Each path calls callback.onResponse exactly once.
    */
   private static final void handleFetchResponse(MoveServiceAccountRepository repository, ResponseCallback callback, Result result) {
      Meter2 meter = (Meter2)result.getValue();
      MeterSettings settings;
      String timeZone;
      if (meter != null && (settings = meter.getRateInfo()) != null) {
         timeZone = settings.getTimeZone();
      } else {
         timeZone = null;
      }

      // The flags are touched only when a time zone is present, so a reply without rate info
      // leaves the view model as it was.
      if (timeZone != null) {
         if (result.isSuccess()) {
            Meter2 resMeter = (Meter2)result.getValue();
            MeterSettings resSettings;
            String resTimeZone;
            if (resMeter != null && (resSettings = resMeter.getRateInfo()) != null) {
               resTimeZone = resSettings.getTimeZone();
            } else {
               resTimeZone = null;
            }

            // The match is case-sensitive because ignoreCase is false, so a time zone starting
            // with "res" takes the path below.
            if (StringsKt.startsWith(resTimeZone, "RES", false)) {
               repository.moveViewModel.setStartOpen(true);
               repository.moveViewModel.setHasChanges(false);
               // Returning right after this call keeps the callback from firing a second time at
               // the end of the method.
               callback.onResponse(result);
               return;
            }
         }

         if (result.isSuccess()) {
            Meter2 commMeter = (Meter2)result.getValue();
            MeterSettings commSettings;
            String commTimeZone;
            if (commMeter != null && (commSettings = commMeter.getRateInfo()) != null) {
               commTimeZone = commSettings.getTimeZone();
            } else {
               commTimeZone = null;
            }

            StringsKt.startsWith(commTimeZone, "COMM", false);
         }

         // Reached for a failed result, or for a time zone that does not start with "RES".
         repository.moveViewModel.setStartOpen(false);
         repository.moveViewModel.setHasChanges(true);
      }

      callback.onResponse(result);
   }

   /**
    * Applies the same rules as handleFetchResponse to the reply of getBillingInfo. A successful
    * "RES" time zone opens the start step, any other present time zone sets hasChanges, and a
    * missing time zone leaves both flags alone.
    */
   private static final void handleUpdateResponse(MoveServiceAccountRepository repository, ResponseCallback callback, Result result) {
      Meter2 meter = (Meter2)result.getValue();
      MeterSettings settings;
      String timeZone;
      if (meter != null && (settings = meter.getRateInfo()) != null) {
         timeZone = settings.getTimeZone();
      } else {
         timeZone = null;
      }

      if (timeZone != null) {
         if (result.isSuccess()) {
            Meter2 resMeter = (Meter2)result.getValue();
            MeterSettings resSettings;
            String resTimeZone;
            if (resMeter != null && (resSettings = resMeter.getRateInfo()) != null) {
               resTimeZone = resSettings.getTimeZone();
            } else {
               resTimeZone = null;
            }

            if (StringsKt.startsWith(resTimeZone, "RES", false)) {
               repository.moveViewModel.setStartOpen(true);
               repository.moveViewModel.setHasChanges(false);
               callback.onResponse(result);
               return;
            }
         }

         if (result.isSuccess()) {
            Meter2 commMeter = (Meter2)result.getValue();
            MeterSettings commSettings;
            String commTimeZone;
            if (commMeter != null && (commSettings = commMeter.getRateInfo()) != null) {
               commTimeZone = commSettings.getTimeZone();
            } else {
               commTimeZone = null;
            }

            StringsKt.startsWith(commTimeZone, "COMM", false);
         }

         repository.moveViewModel.setStartOpen(false);
         repository.moveViewModel.setHasChanges(true);
      }

      callback.onResponse(result);
   }

   /**
    * The secure default host is read on every call, so the returned address follows the host
    * currently configured in HostNames.
    */
   public final String getMoveServiceUrl() {
      return "https://" + HostNames.Companion.getSecureDefaultHost() + "/CustomerServices/service/move?referrer=mobileapp";
   }

   /**
    * Uses whichever account the service reports as current when the call is made. The reply passes
    * through handleFetchResponse before it reaches callback.
    */
   public final void fetchAccount(ResponseCallback<Meter2> callback) {
      this.accountService.getInvoice(this.accountService.getCurrentAccount(), 32, (r) -> {
         handleFetchResponse(MoveServiceAccountRepository.this, callback, r);
      });
   }

   /**
    * The values come from the view model, whose getAccountNumber depends on seamless mode. Each
    * null value is replaced with "", so none of the three arguments is null.
    */
   public final void updateAccount(ResponseCallback<Meter2> callback) {
      ServiceApi service = this.accountService;
      String phoneNumber = this.moveViewModel.getPhoneNumber();
      if (phoneNumber == null) {
         phoneNumber = "";
      }

      String seamlessPhone = this.moveViewModel.getAccountNumber();
      String seamlessValue;
      if (seamlessPhone == null) {
         seamlessValue = "";
      } else {
         seamlessValue = seamlessPhone;
      }

      String customerName = this.moveViewModel.getSsnNumber();
      String customerValue;
      if (customerName == null) {
         customerValue = "";
      } else {
         customerValue = customerName;
      }

      service.getBillingInfo(phoneNumber, seamlessValue, customerValue, (r) -> {
         handleUpdateResponse(MoveServiceAccountRepository.this, callback, r);
      });
   }
}
