/*
 * Part of the school server stand-in (see StubServer): the five logins (loginChkAdmin, loginChkHod, loginChkTeacher, loginChkRegionAdmin, loginChkParent).
 */
package com.app.stubserver;

final class Logins {

    private Logins() {
    }

    static void register(StubServer server) {
    }
}
