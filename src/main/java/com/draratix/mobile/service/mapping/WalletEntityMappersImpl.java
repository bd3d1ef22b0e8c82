/*
 * Maps wallet items to CreditCard models one by one through toWalletItemDto from
 * WalletEntityMappers. It returns null for a null list, and otherwise a list of the same size in
 * input order.
 */
package com.draratix.mobile.service.mapping;

import com.draratix.mobile.service.entity.WalletListEntity;

import app.model.CreditCard;

import java.util.ArrayList;
import java.util.List;

public class WalletEntityMappersImpl extends WalletEntityMappers {

    @Override
    public List<CreditCard> toWalletItemDtos(List<WalletListEntity.WalletItem> list) {
        if ( list == null ) {
            return null;
        }

        List<CreditCard> list1 = new ArrayList<CreditCard>( list.size() );
        for ( WalletListEntity.WalletItem walletItem : list ) {
            list1.add(toWalletItemDto( walletItem ) );
        }

        return list1;
    }
}
