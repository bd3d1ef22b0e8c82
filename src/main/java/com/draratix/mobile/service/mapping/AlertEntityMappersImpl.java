/*
 * Maps alert-preference entities to Outage models and back, and update results to AccountSummary
 * models. Each method loops over its input and hands every element to a single-element method of
 * AlertEntityMappers. A null list returns null; any other list gives a fresh list of the same
 * length and order.
 */
package com.draratix.mobile.service.mapping;

import com.draratix.mobile.service.entity.AlertPreferencesEntity;
import com.draratix.mobile.service.entity.UpdatesEntity;

import app.model.AccountSummary;
import app.model.Outage;

import java.util.ArrayList;
import java.util.List;

public class AlertEntityMappersImpl extends AlertEntityMappers {

    @Override
    public List<Outage> mapAlertPreferences(List<AlertPreferencesEntity.AlertPreference> list) {
        if ( list == null ) {
            return null;
        }

        List<Outage> list1 = new ArrayList<Outage>( list.size() );
        for ( AlertPreferencesEntity.AlertPreference alertPreference : list ) {
            list1.add( mapAlertPreference( alertPreference ) );
        }

        return list1;
    }

    @Override
    public List<AccountSummary> mapUpdateResults(List<UpdatesEntity.Result> list) {
        if ( list == null ) {
            return null;
        }

        List<AccountSummary> list1 = new ArrayList<AccountSummary>( list.size() );
        for ( UpdatesEntity.Result result : list ) {
            list1.add( mapUpdateResult( result ) );
        }

        return list1;
    }

    /**
     * The wildcard lets a list typed by any Outage subtype be passed without copying it first.
     * Each element is read as an Outage for mapToAlertPreference.
     */
    @Override
    public List<AlertPreferencesEntity.AlertPreference> mapToAlertPreferences(List<? extends Outage> list) {
        if ( list == null ) {
            return null;
        }

        List<AlertPreferencesEntity.AlertPreference> list1 = new ArrayList<AlertPreferencesEntity.AlertPreference>( list.size() );
        for ( Outage outage : list ) {
            list1.add( mapToAlertPreference( outage ) );
        }

        return list1;
    }
}
