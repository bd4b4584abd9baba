/*
 * Part of the school server stand-in (see StubServer): the head-office and regional reports.
 */
package com.app.stubserver;

final class Reports {

    private Reports() {
    }

    static void register(StubServer server) {
    }
}
