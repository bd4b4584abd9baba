/*
 * Part of the school server stand-in (see StubServer): fees, receipts and blocking.
 */
package com.app.stubserver;

final class Fees {

    private Fees() {
    }

    static void register(StubServer server) {
    }
}
