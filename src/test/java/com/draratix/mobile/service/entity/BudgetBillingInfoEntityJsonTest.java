package com.draratix.mobile.service.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

public class BudgetBillingInfoEntityJsonTest {

    private final JsonAdapter<BudgetBillingInfoEntity> adapter =
            new Moshi.Builder().build().adapter(BudgetBillingInfoEntity.class);

    @Test
    public void moshiFindsTheHandWrittenAdapterAndRoundTrips() throws Exception {
        assertTrue(adapter.toString().contains("GeneratedJsonAdapter"));
        BudgetBillingInfoEntity entity = adapter.fromJson(
                "{\"enrolled\":true,\"averageMonthlyBill\":120.5,\"budgetBill\":110.0,\"programStatusCode\":\"A\"}");
        assertTrue(entity.isEnrolled());
        assertEquals(120.5, entity.getAverageMonthlyBill(), 0.0);
        // absent keys take the entity's defaults
        assertEquals(0.0, entity.getBudgetBillPayoff(), 0.0);
        assertFalse(entity.isBudgetBillingAvailable());
        assertEquals(entity, adapter.fromJson(adapter.toJson(entity)));
    }

    @Test
    public void explicitNullForNonNullPropertyFails() throws Exception {
        try {
            adapter.fromJson("{\"programStatusCode\":null}");
            fail();
        } catch (JsonDataException e) {
            assertTrue(e.getMessage().contains("programStatusCode"));
        }
    }
}
