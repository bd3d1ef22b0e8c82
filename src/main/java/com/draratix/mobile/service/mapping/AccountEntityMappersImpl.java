/*
 * Converts lists of five entity types into lists of model types, with one list method per element
 * type. Each method walks its input in order and passes every element to the matching
 * single-element method inherited from AccountEntityMappers. All five keep the same contract: a
 * null list gives null, an empty list gives a new empty list, and any other list gives a new list
 * of the same length and order.
 */
package com.draratix.mobile.service.mapping;

import com.draratix.mobile.service.entity.AccountEntity;
import com.draratix.mobile.service.entity.AppointmentEntity;
import com.draratix.mobile.service.entity.PaymentItemEntity;
import com.draratix.mobile.service.entity.PremiseInfoEntity;
import com.draratix.mobile.service.entity.SEREventEntity;

import app.model.Account2;
import app.model.ChargeLine;
import app.model.DailyReading;
import app.model.Enrollment;
import app.model.ServiceSlot;

import java.util.ArrayList;
import java.util.List;

public class AccountEntityMappersImpl extends AccountEntityMappers {

    @Override
    public List<Account2> mapAccounts(List<AccountEntity> list) {
        // Null in gives null out rather than an empty list, so callers still have to check the
        // result for null.
        if ( list == null ) {
            return null;
        }

        // The list is sized to the input, so adding one entry per element never triggers a resize.
        List<Account2> list1 = new ArrayList<Account2>( list.size() );
        for ( AccountEntity accountEntity : list ) {
            // A null element is still passed to mapAccount, and its return value is added, so
            // output index i always lines up with input index i.
            list1.add( mapAccount( accountEntity ) );
        }

        return list1;
    }

    @Override
    public List<ServiceSlot> mapAppointments(List<AppointmentEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<ServiceSlot> list1 = new ArrayList<ServiceSlot>( list.size() );
        for ( AppointmentEntity appointmentEntity : list ) {
            list1.add( mapAppointment( appointmentEntity ) );
        }

        return list1;
    }

    @Override
    public List<ChargeLine> mapPaymentItems(List<PaymentItemEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<ChargeLine> list1 = new ArrayList<ChargeLine>( list.size() );
        for ( PaymentItemEntity paymentItemEntity : list ) {
            list1.add( mapPaymentItem( paymentItemEntity ) );
        }

        return list1;
    }

    @Override
    public List<Enrollment> mapPremiseInfos(List<PremiseInfoEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<Enrollment> list1 = new ArrayList<Enrollment>( list.size() );
        for ( PremiseInfoEntity premiseInfoEntity : list ) {
            list1.add( mapPremiseInfo( premiseInfoEntity ) );
        }

        return list1;
    }

    @Override
    public List<DailyReading> mapSerEvents(List<SEREventEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<DailyReading> list1 = new ArrayList<DailyReading>( list.size() );
        for ( SEREventEntity sEREventEntity : list ) {
            list1.add( mapSerEvent( sEREventEntity ) );
        }

        return list1;
    }
}
