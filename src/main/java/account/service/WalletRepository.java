/*
 * Implements BillingApi by building wallet request parameters from the arguments, the build flavor
 * and the current account, then enqueuing them on the account API. Replies reach the
 * ResponseCallback through handler objects, except in setAutoPay, which takes no callback and uses
 * handlers that discard the reply. The current account is looked up from the application's
 * authenticator on each call and is never stored here.
 */
package account.service;

import api.BillingApi;
import api.ResponseCallback;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.CreditCard;
import app.model.Label;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.network.DraratixResponse;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Map;

public final class WalletRepository implements BillingApi {
   @Override
   public void fetchBillHistory(ResponseCallback<List<CreditCard>> cb) {
      // biller_id uses the flavor's registered app name, not the abbreviation that the other
      // requests send.
      NetworkManager.INSTANCE.getAccountApi().queryWallet(MapsKt.mapOf(TuplesKt.to("biller_id", BuildSettings.flavor.getRegisteredAppName()))).enqueue(new WalletListHandler(cb));
   }

   @Override
   public void fetchAccountDetails(String routingNumber, ResponseCallback<Label> cb) {
      Intrinsics.checkNotNullParameter(routingNumber, "routingNumber");
      NetworkManager.INSTANCE.getAccountApi().validateBank(BuildSettings.flavor.getAbbreviation(), routingNumber).enqueue(new BankValidationHandler(cb));
   }

   /**
    * isDefault chooses updateWallet and otherwise addWallet; both calls share one call type, so a
    * single enqueue sends either.
    */
   @Override
   public void setAutoPay(String walletID, String type, boolean isDefault) {
      Account2 currentUser = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator().getCurrentAccount();
      // getCurrentAccount() may be null when no account is selected, and account_number is then sent as
      // null.
      Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("account_number", currentUser != null?currentUser.getNumber():null), TuplesKt.to("masked_wallet_item_acc_num", walletID), TuplesKt.to("payment_category_type", type)});
      AccountServiceApi api = NetworkManager.INSTANCE.getAccountApi();
      ApiCall<DraratixResponse<Object>> call;
      Function2 handler;
      if(isDefault) {
         call = api.updateWallet(params);
         handler = DefaultUpdateHandler.INSTANCE;
      } else {
         call = api.addWallet(params);
         handler = AltUpdateHandler.INSTANCE;
      }
      call.enqueue(handler);
   }

   /**
    * Sends the item to deleteWallet. The masked number is the last four characters of
    * getAccountNumber, so "000123456789" becomes "6789" and a shorter value is sent whole.
    * wallet_item_id comes from getBillingName. The map is mutable so that biller_id can be added
    * below.
    */
   @Override
   public void saveEntry(CreditCard item, ResponseCallback<Boolean> cb) {
      Intrinsics.checkNotNullParameter(item, "item");
      Account2 currentUser = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator().getCurrentAccount();
      // Position 1 (a bank account) is sent as "check", and any other value as "credit".
      Map params = MapsKt.mutableMapOf(new Pair[]{TuplesKt.to("masked_wallet_item_acc_num", StringsKt.takeLast(item.getAccountNumber(), 4)), TuplesKt.to("account_number", currentUser != null?currentUser.getNumber():null), TuplesKt.to("wallet_item_id", item.getBillingName()), TuplesKt.to("payment_category_type", item.getPosition() == 1?"check":"credit")});
      // Only these two utilities need the biller id on this request.
      UtilityCompany flavor = BuildSettings.flavor;
      // For every other flavor, the biller_id key is left out entirely.
      if(flavor == UtilityCompany.COMED || flavor == UtilityCompany.PECO) {
         params.put("biller_id", flavor.getRegisteredAppName());
      }
      NetworkManager.INSTANCE.getAccountApi().deleteWallet(params).enqueue(new WalletItemHandler(cb));
   }

   /**
    * ownerId and pmCategory are null-checked on every call, even though ownerId is sent only when
    * isSingle is true.
    */
   @Override
   public void submitRequest(String ownerId, String item, String pmCategory, boolean isSingle, boolean isDefault, ResponseCallback<String> cb) {
      Intrinsics.checkNotNullParameter(ownerId, "ownerId");
      Intrinsics.checkNotNullParameter(pmCategory, "pmCategory");
      // The suffix comes from two flags. With isSingle and isDefault it is "primaryPM=false;".
      // With isSingle alone it is empty. Without isSingle it is always
      // "nickname=false;primaryPM=false;", whatever isDefault is.
      String param = Intrinsics.stringPlus("pageView=mobile;postMessagePmDetailsOrigin=https://utility.example;", isSingle?(isDefault?"primaryPM=false;":""):"nickname=false;primaryPM=false;");
      Map params = MapsKt.mutableMapOf(new Pair[]{TuplesKt.to("pmCategory", pmCategory), TuplesKt.to("postbackUrl", ""), TuplesKt.to("opco", BuildSettings.flavor.getAbbreviation()), TuplesKt.to("strParam", param)});
      // wallet_item_id is sent only when an item is given, so a null item means the key is absent
      // rather than sent as null.
      if(item != null) {
         params.put("wallet_item_id", item);
      }

      if(isSingle) {
         params.put("ownerId", ownerId);
      }

      NetworkManager.INSTANCE.getAccountApi().getEncryptionKey(params).enqueue(new PaymentUrlHandler(cb));
   }
}
