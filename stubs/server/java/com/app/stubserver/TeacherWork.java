/*
 * Part of the school server stand-in (see StubServer): students, attendance, classwork, marks and the teacher's feedback.
 * A class is the students of a branch and standard (students table). attendance keeps one row per STUDENT_CODE and
 * ATT_DATE with IS_PRESENT; classwork one row per branch, standard and WORK_DATE; report_cards the whole card per
 * student and year, returned as stored. An empty ACADEMIC_YEAR does not filter.
 */
package com.app.stubserver;

import static com.app.stubserver.StubServer.keyedReply;
import static com.app.stubserver.StubServer.listReply;
import static com.app.stubserver.StubServer.reply;
import static com.app.stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class TeacherWork {

    private TeacherWork() {
    }

    static void register(StubServer server) {
        server.on("getStudList", data -> studentList(server, data));
        server.on("getClassAttList", data -> classAttendance(server, data));
        server.on("markAttendance", data -> markAttendance(server, data));
        server.on("getClassWork", data -> classWork(server, data));
        server.on("insertClassWork", data -> insertClassWork(server, data));
        server.on("feedbackStdBranchWiseCount", data -> feedbackForTeacher(server, data));
        server.on("GetMarksEntry", data -> {
            JsonObject card = server.row("report_cards", "STUDENT_CODE", str(data, "STUDENT_CODE"),
                    "ACADEMIC_YEAR", str(data, "ACADEMIC_YEAR"));
            return card == null ? reply(false, "No report card yet") : card.getAsJsonObject("RESULTDATA");
        });
        server.on("marksEntryInsert", data -> {
            JsonObject card = server.row("report_cards", "STUDENT_CODE", str(data, "STUDENT_CODE"),
                    "ACADEMIC_YEAR", str(data, "ACADEMIC_YEAR"));
            if (card != null) {
                server.table("report_cards").remove(card);
            }
            server.table("report_cards").add(data);
            return reply(true, "Report card saved");
        });
    }

    private static List<JsonObject> classOf(StubServer server, JsonObject data, boolean byYear) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : server.rows("students", "BRANCH_CODE", str(data, "BRANCH_CODE"),
                "STANDARD", str(data, "STANDARD"))) {
            if (!byYear || str(data, "ACADEMIC_YEAR").isEmpty()
                    || str(data, "ACADEMIC_YEAR").equals(str(student, "ACADEMIC_YEAR"))) {
                students.add(student);
            }
        }
        return students;
    }

    /** The class with each student's block state and today's attendance (1 unless marked absent). */
    private static JsonObject studentList(StubServer server, JsonObject data) {
        JsonArray list = new JsonArray();
        String today = LocalDate.now().toString();
        for (JsonObject student : classOf(server, data, true)) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"STUDENT_NAME", "STUDENT_CODE", "STANDARD", "ACADEMIC_YEAR", "BRANCH_CODE"}) {
                item.addProperty(key, str(student, key));
            }
            item.addProperty("REGION_CODE", str(server.row("branches", "BRANCH_CODE", str(student, "BRANCH_CODE")),
                    "REGION_CODE"));
            item.addProperty("IS_BLOCKED", str(student, "BLOCKED"));
            JsonObject mark = server.row("attendance", "STUDENT_CODE", str(student, "STUDENT_CODE"), "ATT_DATE", today);
            item.addProperty("ATTENDANCE", mark != null && str(mark, "IS_PRESENT").equals("0") ? 0 : 1);
            list.add(item);
        }
        JsonObject reply = reply(true, list.size() + " students");
        reply.add("data", list);
        return reply;
    }

    /** The class register of ATT_DATE; IS_PRESENT is left out where the date is not marked yet. */
    private static JsonObject classAttendance(StubServer server, JsonObject data) {
        JsonArray list = new JsonArray();
        for (JsonObject student : classOf(server, data, false)) {
            JsonObject item = new JsonObject();
            item.addProperty("STUDENT_NAME", str(student, "STUDENT_NAME"));
            item.addProperty("STUDENT_CODE", str(student, "STUDENT_CODE"));
            JsonObject mark = server.row("attendance", "STUDENT_CODE", str(student, "STUDENT_CODE"),
                    "ATT_DATE", str(data, "ATT_DATE"));
            if (mark != null) {
                item.addProperty("IS_PRESENT", str(mark, "IS_PRESENT"));
            }
            list.add(item);
        }
        return keyedReply(list.size() > 0, list.size() + " students", "STUD_LIST", list);
    }

    /** Marks the whole class for ATT_DATE: absent the codes of STUD_LIST, present the others. */
    private static JsonObject markAttendance(StubServer server, JsonObject data) {
        List<String> absent = Arrays.asList(str(data, "STUD_LIST").split(","));
        int present = 0;
        List<JsonObject> students = classOf(server, data, false);
        for (JsonObject student : students) {
            String code = str(student, "STUDENT_CODE");
            JsonObject mark = server.row("attendance", "STUDENT_CODE", code, "ATT_DATE", str(data, "ATT_DATE"));
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("STUDENT_CODE", code);
                mark.addProperty("ATT_DATE", str(data, "ATT_DATE"));
                server.table("attendance").add(mark);
            }
            mark.addProperty("IS_PRESENT", absent.contains(code) ? "0" : "1");
            for (String key : new String[]{"BRANCH_CODE", "STANDARD", "TEACHER_CODE", "ACADEMIC_YEAR"}) {
                mark.addProperty(key, str(data, key));
            }
            present += absent.contains(code) ? 0 : 1;
        }
        if (students.isEmpty()) {
            return reply(false, "No students in this class");
        }
        return reply(true, "Attendance saved: " + present + " present, " + (students.size() - present) + " absent");
    }

    /** One date's record (WORK_DATE) or, with WORK_DATE "-", the latest RANGE records, newest first. */
    private static JsonObject classWork(StubServer server, JsonObject data) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject work : server.rows("classwork", "BRANCH_CODE", str(data, "BRANCH_CODE"),
                "STANDARD", str(data, "STANDARD"))) {
            if (str(data, "WORK_DATE").equals("-") || str(data, "WORK_DATE").equals(str(work, "WORK_DATE"))) {
                found.add(work);
            }
        }
        found.sort((a, b) -> str(b, "WORK_DATE").compareTo(str(a, "WORK_DATE")));
        JsonArray list = new JsonArray();
        for (JsonObject work : found.subList(0, Math.min(found.size(), Integer.parseInt(str(data, "RANGE"))))) {
            JsonObject item = new JsonObject();
            item.add("WORK_DATA", work.get("WORK_DATA"));
            item.addProperty("WORK_DATE", str(work, "WORK_DATE"));
            list.add(item);
        }
        return listReply(list, "No classwork found");
    }

    private static JsonObject insertClassWork(StubServer server, JsonObject data) {
        JsonObject work = server.row("classwork", "BRANCH_CODE", str(data, "BRANCH_CODE"),
                "STANDARD", str(data, "STANDARD"), "WORK_DATE", str(data, "WORK_DATE"));
        if (work != null) {
            server.table("classwork").remove(work);
        }
        server.table("classwork").add(data);
        return reply(true, "Classwork saved for " + str(data, "WORK_DATE"));
    }

    /** Parents' feedback (stored by insertFeedback) for the branch and standard, with the student's name. */
    private static JsonObject feedbackForTeacher(StubServer server, JsonObject data) {
        JsonArray list = new JsonArray();
        for (JsonObject feedback : server.rows("feedback", "BRANCH_CODE", str(data, "BRANCH_CODE"),
                "STANDARD", str(data, "STANDARD"))) {
            if (str(data, "ACADEMIC_YEAR").isEmpty() || str(data, "ACADEMIC_YEAR").equals(str(feedback, "ACADEMIC_YEAR"))) {
                JsonObject item = new JsonObject();
                item.addProperty("ENTRY_DATE", str(feedback, "DATE"));
                item.addProperty("FEED_DESC", str(feedback, "FEED_DESC"));
                item.addProperty("STUDENT_NAME", str(server.row("students", "STUDENT_CODE",
                        str(feedback, "STUDENT_CODE")), "STUDENT_NAME"));
                list.add(item);
            }
        }
        JsonObject reply = reply(true, list.size() + " feedback");
        reply.add("data", list);
        return reply;
    }
}
