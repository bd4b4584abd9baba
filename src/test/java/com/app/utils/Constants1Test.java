/*
 * Unit tests of Constants1's text helpers: zero-padding of receipt codes, Indian digit grouping of
 * amounts, and date reformatting.
 */
package com.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Constants1Test extends com.app.iqraschool.AppTest {

    @Test
    public void receiptCodesArePaddedToFourDigits() {
        assertEquals("0007", Constants1.getModifiedRecieptCode("7"));
        assertEquals("0042", Constants1.getModifiedRecieptCode("42"));
        assertEquals("0123", Constants1.getModifiedRecieptCode("123"));
        // A code longer than four digits comes back unchanged, not cut.
        assertEquals("12345", Constants1.getModifiedRecieptCode("12345"));
    }

    @Test
    public void amountsUseIndianGrouping() {
        assertEquals("999", Constants1.addGroupingCommas("999"));
        assertEquals("1,000", Constants1.addGroupingCommas("1000"));
        // The first comma goes after three digits and then one every two, so 1234567 becomes
        // 12,34,567.
        assertEquals("12,34,567", Constants1.addGroupingCommas("1234567"));
    }

    @Test
    public void datesAreReformatted() {
        assertEquals("2020-08-15", Constants1.parseDateToYYYY_MM_DD("15/08/2020"));
        assertEquals("15, Aug 20", Constants1.parseDateToddMMyyyy("15/08/2020"));
        assertEquals("15 Aug, 2020 09:30", Constants1.parseDate("2020-08-15 09:30:00"));
        // 15:30 stays 15:30, so the output uses a 24-hour clock.
        assertEquals("15 Aug, 2020 15:30", Constants1.parseDate("2020-08-15 15:30:00"));
        // A date with dashes instead of slashes does not parse, and the method returns null rather
        // than throwing.
        assertEquals(null, Constants1.parseDateToddMMyyyy("15-08-2020"));
    }
}
