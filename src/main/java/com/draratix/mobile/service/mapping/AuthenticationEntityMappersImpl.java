/*
 * Turns lists of account-lookup and masked-username entities into Profile and Meter lists. Each
 * element is passed to a single-element method of AuthenticationEntityMappers, and input order is
 * kept. A null list maps to null.
 */
package com.draratix.mobile.service.mapping;

import com.draratix.mobile.service.entity.AccountLookupEntity;
import com.draratix.mobile.service.entity.MaskedUsernameEntity;

import app.model.Meter;
import app.model.Profile;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationEntityMappersImpl extends AuthenticationEntityMappers {

    @Override
    public List<Profile> mapAccountLookups(List<AccountLookupEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<Profile> list1 = new ArrayList<Profile>( list.size() );
        for ( AccountLookupEntity accountLookupEntity : list ) {
            list1.add( mapAccountLookup( accountLookupEntity ) );
        }

        return list1;
    }

    @Override
    public List<Meter> mapMaskedUsernames(List<MaskedUsernameEntity> list) {
        if ( list == null ) {
            return null;
        }

        // The capacity equals the input size, because exactly one result is added per input
        // element, including null ones.
        List<Meter> list1 = new ArrayList<Meter>( list.size() );
        for ( MaskedUsernameEntity maskedUsernameEntity : list ) {
            list1.add( mapMaskedUsername( maskedUsernameEntity ) );
        }

        return list1;
    }
}
