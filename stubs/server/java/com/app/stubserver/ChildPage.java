/*
 * Part of the school server stand-in (see StubServer): a child's monthly attendance, parents' feedback, defaulters and circulars.
 */
package com.app.stubserver;

import static com.app.stubserver.StubServer.keyedReply;
import static com.app.stubserver.StubServer.listReply;
import static com.app.stubserver.StubServer.now;
import static com.app.stubserver.StubServer.reply;
import static com.app.stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class ChildPage {

    private ChildPage() {
    }

    static void register(StubServer server) {
        // one entry per day FROM..TO (yyyy-MM-dd), marked where the teacher's attendance has a row
        server.on("getSingleStudAttMonthly", data -> {
            String student = str(data, "STUDENT_CODE");
            if (server.row("students", "STUDENT_CODE", student) == null) {
                return reply(false, "No student with code " + student);
            }
            JsonArray days = new JsonArray();
            for (LocalDate day = LocalDate.parse(str(data, "FROM")); !day.isAfter(LocalDate.parse(str(data, "TO"))); day = day.plusDays(1)) {
                JsonObject mark = server.row("attendance", "STUDENT_CODE", student, "ATT_DATE", day.toString());
                JsonObject entry = new JsonObject();
                entry.addProperty("DATE", day.toString());
                entry.addProperty("DAY", day.getDayOfWeek().name().substring(0, 3));
                entry.addProperty("IS_MARKED", mark == null ? "0" : "1");
                entry.addProperty("IS_PRESENT", mark == null ? "0" : str(mark, "IS_PRESENT"));
                days.add(entry);
            }
            return keyedReply(true, days.size() + " days", "ATTENDANCE", days);
        });

        server.on("insertFeedback", data -> {
            if (server.row("students", "STUDENT_CODE", str(data, "STUDENT_CODE"), "MOBILE", str(data, "MOBILE")) == null) {
                return reply(false, "Unknown student or mobile number");
            }
            JsonObject feedback = data.deepCopy();
            feedback.addProperty("FEED_ID", nextId(server.table("feedback"), "FEED_ID"));
            feedback.addProperty("DATE", now());
            feedback.addProperty("IS_ACK", "0");
            server.table("feedback").add(feedback);
            return reply(true, "Thank you, your feedback has been sent");
        });

        server.on("feedbackOfBranchList", data -> {
            JsonArray list = new JsonArray();
            for (JsonObject feedback : server.rows("feedback", "BRANCH_CODE", str(data, "BRANCH_CODE"),
                    "IS_ACK", str(data, "IS_ACK"), "ACADEMIC_YEAR", str(data, "ACADEMIC_YEAR"))) {
                JsonObject item = new JsonObject();
                item.add("FEED_ID", feedback.get("FEED_ID"));
                item.add("FEED_DESC", feedback.get("FEED_DESC"));
                item.add("ENTRY_DATE", feedback.get("DATE"));
                item.add("STUDENT_CODE", feedback.get("STUDENT_CODE"));
                list.add(item);
            }
            return keyedReply(true, list.size() + " feedback", "FEED_LIST", list);
        });

        server.on("feedbackMarkAck", data -> {
            JsonObject feedback = server.row("feedback", "FEED_ID", str(data, "FEED_ID"), "BRANCH_CODE", str(data, "BRANCH_CODE"));
            if (feedback == null) {
                return reply(false, "No such feedback");
            }
            feedback.addProperty("IS_ACK", str(data, "IS_ACK"));
            return reply(true, "Feedback acknowledged");
        });

        // the branch's students of the standard whose FEES_TYPE head of the year is unpaid (receipts, see Fees)
        server.on("getSingleFeesPendingForStandard", data -> {
            JsonArray list = new JsonArray();
            for (JsonObject student : server.rows("students", "BRANCH_CODE", str(data, "BRANCH_CODE"), "STANDARD", str(data, "STANDARD"))) {
                JsonObject head = Fees.feesDetail(server, str(student, "STUDENT_CODE"), str(data, "ACADEMIC_YEAR"))
                        .getAsJsonObject(str(data, "FEES_TYPE"));
                if (head != null && head.get("IS_PAID").getAsInt() == 0 && !str(head, "AMOUNT").equals("0")) {
                    JsonObject item = new JsonObject();
                    item.add("STUDENT_CODE", student.get("STUDENT_CODE"));
                    item.add("STUDENT_NAME", student.get("STUDENT_NAME"));
                    item.add("AMOUNT", head.get("AMOUNT"));
                    list.add(item);
                }
            }
            return listReply(list, "No student has this fee pending");
        });

        server.on("regionWiseCircularList", data -> {
            JsonArray list = new JsonArray();
            for (JsonObject circular : server.rows("circulars", "REGION_CODE", str(data, "REGION_CODE"))) {
                list.add(circular);
            }
            if (list.size() == 0) {
                return reply(false, "No circular published for this region");
            }
            JsonObject reply = reply(true, list.size() + " circulars");
            reply.add("data", list);
            return reply;
        });

        server.on("insertCircular", data -> {
            if (server.row("rms", "RM_ADMIN_CODE", str(data, "CREATED_BY"), "REGION_CODE", str(data, "REGION_CODE")) == null) {
                return reply(false, "Only the manager of the region can publish a circular");
            }
            JsonObject circular = new JsonObject();
            circular.addProperty("CIRCULAR_ID", nextId(server.table("circulars"), "CIRCULAR_ID"));
            circular.addProperty("TITLE", str(data, "TITLE"));
            circular.addProperty("DESCR", str(data, "DESCR"));
            circular.addProperty("REGION_CODE", str(data, "REGION_CODE"));
            circular.addProperty("CREATED_BY", str(data, "CREATED_BY"));
            circular.addProperty("UPLOAD_DATE", now());
            server.table("circulars").add(circular);
            return reply(true, "Circular published");
        });

        server.on("deleteCircular", data -> {
            JsonObject circular = server.row("circulars", "CIRCULAR_ID", str(data, "CIRCULAR_ID"), "REGION_CODE", str(data, "REGION_CODE"));
            if (circular == null) {
                return reply(false, "No such circular");
            }
            server.table("circulars").remove(circular);
            return reply(true, "Circular deleted");
        });
    }

    /** One more than the largest id in the table. */
    private static String nextId(JsonArray table, String key) {
        int max = 0;
        for (JsonElement row : table) {
            max = Math.max(max, Integer.parseInt(str(row.getAsJsonObject(), key)));
        }
        return "" + (max + 1);
    }
}
