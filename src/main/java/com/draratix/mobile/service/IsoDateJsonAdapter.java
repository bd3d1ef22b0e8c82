/*
 * Moshi adapter converting JSON strings to Date or LocalDate and writing both back through the
 * offset pattern. The SimpleDateFormat fields are shared and not thread-safe, so every method
 * synchronizes on the adapter.
 */
package com.draratix.mobile.service;

import app.util.DateUtils2;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public final class IsoDateJsonAdapter {

    private final SimpleDateFormat isoFormatNoZone;
    private final SimpleDateFormat isoFormatWithOffset;
    private final SimpleDateFormat isoDateFormat;

    public IsoDateJsonAdapter() {
        // Text ending in an offset such as -0500 matches this pattern; text without an offset
        // falls to the next one, and a bare year-month-day string to the last.
        isoFormatWithOffset = DateUtils2.utilityFormatter("yyyy-MM-dd'T'HH:mm:ssZ");
        isoFormatNoZone = DateUtils2.utilityFormatter("yyyy-MM-dd'T'HH:mm:ss");
        isoDateFormat = DateUtils2.utilityFormatter("yyyy-MM-dd");
    }

    // Tries each format in turn; null when none of them matches.
    @FromJson
    public final synchronized Date dateFromJson(String dateString) {
        // Order matters: SimpleDateFormat.parse may stop before the end of the text, so a looser
        // pattern would also accept a longer string and drop its time or offset; the looser
        // patterns therefore come last.
        Date date;
        try {
            date = isoFormatWithOffset.parse(dateString);
        } catch (Exception e) {
            try {
                date = isoFormatNoZone.parse(dateString);
            } catch (Exception e1) {
                try {
                    date = isoDateFormat.parse(dateString);
                } catch (Exception e2) {
                    date = null;
                }
            }
        }
        return date;
    }

    @ToJson
    public final synchronized String dateToJson(LocalDate localDate) {
        // The date becomes midnight in the device's default zone, then is printed through the
        // offset pattern, whose own time zone decides the printed time and offset.
        return isoFormatWithOffset.format(Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    @ToJson
    public final synchronized String dateToJson(Date date) {
        return isoFormatWithOffset.format(date);
    }

    // Tries each format in turn; null when none of them matches.
    @FromJson
    public final synchronized LocalDate localDateFromJson(String dateString) {
        LocalDate localDate;
        // Unlike the Date parser, each formatter must consume the whole string; the time-bearing
        // ones accept full timestamps and LocalDate.parse keeps only the date, dropping time and
        // offset. Slash-separated month/day/year is the last fallback.
        try {
            localDate = LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (Exception e) {
            try {
                localDate = LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            } catch (Exception e1) {
                try {
                    localDate = LocalDate.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                } catch (Exception e2) {
                    final String usa = "MM/dd/yyyy";
                    try {
                        localDate =
                                LocalDate.parse(
                                        dateString, DateTimeFormatter.ofPattern(usa));
                    } catch (Exception e3) {
                        localDate = null;
                    }
                }
            }
        }
        return localDate;
    }
}
