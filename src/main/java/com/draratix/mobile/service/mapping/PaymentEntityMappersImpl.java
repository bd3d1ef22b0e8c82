/*
 * Adds no members, so all of its behaviour comes from PaymentEntityMappers.
 */
package com.draratix.mobile.service.mapping;

public class PaymentEntityMappersImpl extends PaymentEntityMappers {
}
