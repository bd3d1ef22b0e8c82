/*
 * Maps a list of outage-status entities to a list of Bill models, calling mapOutageStatus from
 * OutageEntityMappers on each element in order. A null list returns null, and an empty list
 * returns a new empty list.
 */
package com.draratix.mobile.service.mapping;

import com.draratix.mobile.service.entity.OutageStatusEntity;

import app.model.Bill;

import java.util.ArrayList;
import java.util.List;

public class OutageEntityMappersImpl extends OutageEntityMappers {

    @Override
    public List<Bill> mapOutageStatuses(List<OutageStatusEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<Bill> list1 = new ArrayList<Bill>( list.size() );
        for ( OutageStatusEntity outageStatusEntity : list ) {
            list1.add( mapOutageStatus( outageStatusEntity ) );
        }

        return list1;
    }
}
