/*
 * Part of the school server stand-in (see StubServer): a child's monthly attendance, parents' feedback, defaulters and circulars.
 */
package com.app.stubserver;

final class ChildPage {

    private ChildPage() {
    }

    static void register(StubServer server) {
    }
}
