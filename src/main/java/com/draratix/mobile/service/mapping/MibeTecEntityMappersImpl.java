/*
 * Maps lists of bill-forecast and energy-tip entities to Bill2 and HtmlText models by calling the
 * per-element methods of MibeTecEntityMappers. Both methods return null for a null list, and
 * otherwise a new list with one result per element, in order.
 */
package com.draratix.mobile.service.mapping;

import com.draratix.mobile.service.entity.BillForecastEntity;
import com.draratix.mobile.service.entity.EnergyTipEntity;

import app.model.Bill2;
import app.model.HtmlText;

import java.util.ArrayList;
import java.util.List;

public class MibeTecEntityMappersImpl extends MibeTecEntityMappers {

    @Override
    public List<Bill2> mapBillForecasts(List<BillForecastEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<Bill2> list1 = new ArrayList<Bill2>( list.size() );
        for ( BillForecastEntity billForecastEntity : list ) {
            list1.add( mapBillForecast( billForecastEntity ) );
        }

        return list1;
    }

    @Override
    public List<HtmlText> mapEnergyTips(List<EnergyTipEntity> list) {
        // Only the list itself is checked for null; null elements reach mapEnergyTip as they are.
        if ( list == null ) {
            return null;
        }

        List<HtmlText> list1 = new ArrayList<HtmlText>( list.size() );
        for ( EnergyTipEntity energyTipEntity : list ) {
            list1.add( mapEnergyTip( energyTipEntity ) );
        }

        return list1;
    }
}
