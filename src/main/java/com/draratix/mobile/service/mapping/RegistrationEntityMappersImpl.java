/*
 * Maps validated-account entries to Profile models one by one through toAccountDto from
 * RegistrationEntityMappers. It returns null for a null list, and otherwise a list of the same
 * size in input order.
 */
package com.draratix.mobile.service.mapping;

import com.draratix.mobile.service.entity.ValidatedAccountEntity;

import app.model.Profile;

import java.util.ArrayList;
import java.util.List;

public class RegistrationEntityMappersImpl extends RegistrationEntityMappers {

    @Override
    public List<Profile> toAccountDtos(List<ValidatedAccountEntity.Account> list) {
        if ( list == null ) {
            return null;
        }

        List<Profile> list1 = new ArrayList<Profile>( list.size() );
        for ( ValidatedAccountEntity.Account account : list ) {
            list1.add(toAccountDto( account ) );
        }

        return list1;
    }
}
