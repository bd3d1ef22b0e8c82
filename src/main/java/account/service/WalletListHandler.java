/*
 * Handles the queryWallet reply for fetchBillHistory. A successful response has its wallet items
 * mapped to CreditCard models and sorted. Any other outcome is reported as a failure instead of a
 * value.
 */
package account.service;

import analytics.ItemPriorityComparator;
import api.NetworkException;
import api.Result;
import api.ResponseCallback;
import app.model.CreditCard;
import com.draratix.mobile.service.entity.WalletListEntity;
import com.draratix.mobile.service.mapping.WalletEntityMappers;
import com.draratix.mobile.service.network.DraratixResponse;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class WalletListHandler extends Lambda implements Function2 {
   final ResponseCallback<List<CreditCard>> callback;

   WalletListHandler(ResponseCallback<List<CreditCard>> callback) {
      super(2);
      this.callback = callback;
   }

   public final void onResponse(DraratixResponse<WalletListEntity> response, NetworkException e) {
      // Map the wallet items, sort them with ItemPriorityComparator and post
      // the list (null when there are no items).
      if (response != null && response.getSuccess() == true) {
         // This branch runs only when a response exists and its success flag is true.
         WalletEntityMappers mappers = WalletEntityMappers.getInstance();
         WalletListEntity entity = response.getData();
         // A missing data entity makes the mapper receive null rather than an empty list.
         List items = mappers.toWalletItemDtos(entity != null ? entity.getWalletItems() : null);

         // sortedWith is stable, so items the comparator ranks equal keep their server order, and
         // the result is copied into a mutable list for the caller.
         ResponseCallback.MainThreadPoster.INSTANCE.post(this.callback, Result.Companion.success(items != null ? CollectionsKt.toMutableList(CollectionsKt.sortedWith(items, new ItemPriorityComparator())) : null));
      } else {
         // Covers both a missing response and a response whose success flag is not true; in both
         // cases the failure carries e as given.
         ResponseCallback.MainThreadPoster.INSTANCE.post(this.callback, Result.Companion.failure(e));
      }
   }

   @Override
   public Object invoke(Object response, Object error) {
      onResponse((DraratixResponse)response, (NetworkException)error);
      return Unit.INSTANCE;
   }
}
