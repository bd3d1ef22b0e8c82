/*
 * Builds model objects from peak-rewards entities. A list of overrides becomes ServicePeriod
 * objects through the parent's toOverrideDto. A summary entity becomes a BillingResponse: its
 * devices fill the bill list, its programs fill the surcharge list, and the local toDevice and
 * toProgram converters do the work. Entity and response are then passed to populateDevices from
 * PeakRewardsEntityMappers.
 */
package com.draratix.mobile.service.mapping;

import com.draratix.mobile.service.entity.PeakRewardsOverrideEntity;
import com.draratix.mobile.service.entity.PeakRewardsSummaryEntity;

import app.model.BillingResponse;
import app.model.ServicePeriod;

import java.util.ArrayList;
import java.util.List;

public class PeakRewardsEntityMappersImpl extends PeakRewardsEntityMappers {

    @Override
    public List<ServicePeriod> toOverrideDtos(List<PeakRewardsOverrideEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<ServicePeriod> list1 = new ArrayList<ServicePeriod>( list.size() );
        for ( PeakRewardsOverrideEntity peakRewardsOverrideEntity : list ) {
            list1.add( toOverrideDto( peakRewardsOverrideEntity ) );
        }

        return list1;
    }

    @Override
    public BillingResponse toSummaryDto(PeakRewardsSummaryEntity entity) {
        if ( entity == null ) {
            return null;
        }

        BillingResponse billingResponse = new BillingResponse();

        // Devices become bills and programs become surcharges. A null device or program list
        // leaves the matching response field set to null.
        billingResponse.setBills( toDevices( entity.getDevices() ) );
        billingResponse.setSurcharges( toPrograms( entity.getPrograms() ) );
        // This call comes after both setters, so anything populateDevices reads or changes on the
        // response already holds the converted lists.
        populateDevices( entity, billingResponse );

        return billingResponse;
    }

    /**
     * Input order and length are kept, and a null device becomes a null entry because toDevice
     * returns null for it.
     */
    protected List<BillingResponse.BillSummary> toDevices(List<PeakRewardsSummaryEntity.Device> list) {
        if ( list == null ) {
            return null;
        }

        List<BillingResponse.BillSummary> list1 = new ArrayList<BillingResponse.BillSummary>( list.size() );
        for ( PeakRewardsSummaryEntity.Device device : list ) {
            list1.add( toDevice( device ) );
        }

        return list1;
    }

    protected BillingResponse.BillSummary toDevice(PeakRewardsSummaryEntity.Device device) {
        if ( device == null ) {
            return null;
        }

        BillingResponse.BillSummary billSummary = new BillingResponse.BillSummary();

        billSummary.setName( device.getName() );
        // The tags are a new ArrayList copied from the program array, so later changes to the
        // entity's list do not reach the summary. When the array is null, setTags is never called
        // and the tags keep whatever BillSummary starts with.
        List<String> list = device.getProgramArray();
        if ( list != null ) {
            billSummary.setTags( new ArrayList<String>( list ) );
        }
        // The device type is stored as the product code, and the device id as the summary id.
        billSummary.setProductCode( device.getType() );
        billSummary.setId( device.getDeviceId() );

        return billSummary;
    }

    protected List<BillingResponse.Surcharge> toPrograms(List<PeakRewardsSummaryEntity.Program> list) {
        if ( list == null ) {
            return null;
        }

        List<BillingResponse.Surcharge> list1 = new ArrayList<BillingResponse.Surcharge>( list.size() );
        for ( PeakRewardsSummaryEntity.Program program : list ) {
            list1.add( toProgram( program ) );
        }

        return list1;
    }

    /**
     * Program fields land in differently named Surcharge fields: display name goes to code, status
     * to label, and name to reserved. A null program gives null.
     */
    protected BillingResponse.Surcharge toProgram(PeakRewardsSummaryEntity.Program program) {
        if ( program == null ) {
            return null;
        }

        BillingResponse.Surcharge surcharge = new BillingResponse.Surcharge();

        surcharge.setCode( program.getDisplayName() );
        surcharge.setLabel( program.getStatus() );
        surcharge.setReserved( program.getName() );

        return surcharge;
    }
}
