/*
 * Part of the school server stand-in (see StubServer): students, attendance, classwork, marks and the teacher's feedback.
 */
package com.app.stubserver;

final class TeacherWork {

    private TeacherWork() {
    }

    static void register(StubServer server) {
    }
}
