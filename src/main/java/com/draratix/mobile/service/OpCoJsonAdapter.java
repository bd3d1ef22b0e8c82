/*
 * Moshi adapter between company id strings and UtilityCompany constants. Reading compares the id
 * with six constants in a fixed order and returns the first whose id matches; writing returns the
 * constant's id, or null when the constant is null.
 */
package com.draratix.mobile.service;

import app.config2.UtilityCompany;
import app.di.BuildSettings;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.jvm.internal.Intrinsics;

public final class OpCoJsonAdapter {

    // Falls back to the build's own company when the id matches none of the known ones.
    @FromJson
    public final synchronized UtilityCompany opcoFromJson(String companyId) {
        // areEqual relies on equals, so matching is exact and case-sensitive; an id differing only
        // in case falls through to the build default.
        UtilityCompany company = UtilityCompany.ACE;
        if (!Intrinsics.areEqual(companyId, company.getId())) {
            company = UtilityCompany.BGE;
            if (!Intrinsics.areEqual(companyId, company.getId())) {
                company = UtilityCompany.COMED;
                if (!Intrinsics.areEqual(companyId, company.getId())) {
                    company = UtilityCompany.DPL;
                    if (!Intrinsics.areEqual(companyId, company.getId())) {
                        company = UtilityCompany.PECO;
                        if (!Intrinsics.areEqual(companyId, company.getId())) {
                            company = UtilityCompany.PEPCO;
                            if (!Intrinsics.areEqual(companyId, company.getId())) {
                                // BuildSettings.flavor is read on each unmatched call, so the
                                // fallback follows its current value.
                                company = BuildSettings.flavor;
                            }
                        }
                    }
                }
            }
        }
        return company;
    }

    @ToJson
    public final synchronized String opcoToJson(UtilityCompany opco) {
        String opcoId = null;
        if (opco != null) {
            opcoId =
                    opco.getId();
        }
        return opcoId;
    }
}
