/*
 * Part of the school server stand-in (see StubServer): the head-office and regional reports.
 * Collections are the receipts (see Fees) of the year entered between FROM and TO (yyyy-MM-dd, both included);
 * fees due are the fee heads of each student's standard for the year, collected the receipt lines of those heads,
 * pending the difference; feedback counts are the parents' feedback (see ChildPage) of the year with that IS_ACK.
 */
package com.app.stubserver;

import static com.app.stubserver.StubServer.listReply;
import static com.app.stubserver.StubServer.reply;
import static com.app.stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Reports {

    private static final String NO_BRANCH = "No branch found for this region";

    private Reports() {
    }

    static void register(StubServer server) {
        server.on("RWC", data -> perRegion(server, data, Reports::collected, "TotalAmount"));
        server.on("branchWiseCollection", data -> perBranch(server, data, Reports::collected, "TotalAmount"));
        server.on("regionWiseFeedbackCount", data -> feedList(perRegion(server, data, Reports::feedback, "FEED_COUNT")));
        server.on("feedbackbranchWiseCount", data -> feedList(perBranch(server, data, Reports::feedback, "FEED_COUNT")));
        server.on("regionWiseFeesPending", data -> perRegion(server, data, Reports::dueAndCollected, "FEES_TOTAL", "COLLECTED_AMOUNT"));
        server.on("branchWiseFeesPending", data -> perBranch(server, data, Reports::dueAndCollected, "FEES_TOTAL", "COLLECTED_AMOUNT"));
        server.on("branchFeesPending", data -> {
            JsonObject pending = new JsonObject();
            JsonObject actual = new JsonObject();
            for (Map.Entry<String, int[]> head : heads(server, str(data, "BRANCH_CODE"), str(data, "ACADEMIC_YEAR")).entrySet()) {
                pending.addProperty(head.getKey(), "" + (head.getValue()[0] - head.getValue()[1]));
                actual.addProperty(head.getKey(), "" + head.getValue()[0]);
            }
            JsonObject sums = new JsonObject();
            sums.add("FEES_SUM_REQ", pending);
            sums.add("FEES_SUM_REQ_ACTUAL", actual);
            JsonObject reply = reply(true, "");
            reply.add("data", sums);
            return reply;
        });
        server.on("branchWithRegionViewFeesPending", data -> {
            JsonArray list = new JsonArray();
            for (JsonObject branch : server.rows("branches", "REGION_CODE", str(data, "REGION_CODE"))) {
                JsonObject pending = new JsonObject();
                for (Map.Entry<String, int[]> head : heads(server, str(branch, "BRANCH_CODE"), str(data, "ACADEMIC_YEAR")).entrySet()) {
                    pending.addProperty(head.getKey(), head.getValue()[0] - head.getValue()[1]);
                }
                JsonObject sums = new JsonObject();
                sums.add("FEES_SUM_REQ", pending);
                JsonObject detail = new JsonObject();
                detail.add("data", sums);
                JsonObject item = new JsonObject();
                item.add("BRANCH_NAME", branch.get("BRANCH_NAME"));
                item.add("DATAIL", detail);
                list.add(item);
            }
            return listReply(list, NO_BRANCH);
        });
    }

    /** Figures of one branch for a request, in the order of the keys they are written under. */
    private interface Figures {
        int[] of(StubServer server, String branchCode, JsonObject data);
    }

    /** One row per region, each summing its branches' figures. */
    private static JsonObject perRegion(StubServer server, JsonObject data, Figures figures, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonElement element : server.table("regions")) {
            JsonObject region = element.getAsJsonObject();
            int[] sums = new int[keys.length];
            for (JsonObject branch : server.rows("branches", "REGION_CODE", str(region, "REGION_CODE"))) {
                int[] branchFigures = figures.of(server, str(branch, "BRANCH_CODE"), data);
                for (int i = 0; i < keys.length; i++) {
                    sums[i] += branchFigures[i];
                }
            }
            list.add(row(region, "REGION", keys, sums));
        }
        return listReply(list, NO_BRANCH);
    }

    /** One row per branch of the request's REGION_CODE. */
    private static JsonObject perBranch(StubServer server, JsonObject data, Figures figures, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonObject branch : server.rows("branches", "REGION_CODE", str(data, "REGION_CODE"))) {
            list.add(row(branch, "BRANCH", keys, figures.of(server, str(branch, "BRANCH_CODE"), data)));
        }
        return listReply(list, NO_BRANCH);
    }

    /** The region's or branch's code and name, and the figures as integer text. */
    private static JsonObject row(JsonObject place, String kind, String[] keys, int[] figures) {
        JsonObject row = new JsonObject();
        row.add(kind + "_CODE", place.get(kind + "_CODE"));
        row.add(kind + "_NAME", place.get(kind + "_NAME"));
        for (int i = 0; i < keys.length; i++) {
            row.addProperty(keys[i], "" + figures[i]);
        }
        return row;
    }

    /** The counts go in data.FEED_LIST. */
    private static JsonObject feedList(JsonObject listReply) {
        JsonObject feedList = new JsonObject();
        feedList.add("FEED_LIST", listReply.remove("data"));
        listReply.add("data", feedList);
        return listReply;
    }

    private static int[] collected(StubServer server, String branchCode, JsonObject data) {
        int total = 0;
        for (JsonObject receipt : server.rows("receipts", "BRANCH_CODE", branchCode, "ACADEMIC_YEAR", str(data, "ACADEMIC_YEAR"))) {
            if (Fees.enteredBetween(receipt, data)) {
                total += Integer.parseInt(str(receipt, "TOTAL_AMOUNT"));
            }
        }
        return new int[]{total};
    }

    private static int[] feedback(StubServer server, String branchCode, JsonObject data) {
        return new int[]{server.rows("feedback", "BRANCH_CODE", branchCode, "IS_ACK", str(data, "IS_ACK"),
                "ACADEMIC_YEAR", str(data, "ACADEMIC_YEAR")).size()};
    }

    private static int[] dueAndCollected(StubServer server, String branchCode, JsonObject data) {
        int[] sums = new int[2];
        for (int[] head : heads(server, branchCode, str(data, "ACADEMIC_YEAR")).values()) {
            sums[0] += head[0];
            sums[1] += head[1];
        }
        return sums;
    }

    /** Per fee head, {due, collected} over the branch's students of the year; every head is present. */
    private static Map<String, int[]> heads(StubServer server, String branchCode, String year) {
        Map<String, int[]> heads = new LinkedHashMap<>();
        for (String head : server.table("fee_heads").get(0).getAsJsonObject().getAsJsonObject("FEES").keySet()) {
            heads.put(head, new int[2]);
        }
        for (JsonObject student : server.rows("students", "BRANCH_CODE", branchCode, "ACADEMIC_YEAR", year)) {
            JsonObject fees = server.row("fee_heads", "STANDARD", str(student, "STANDARD"), "ACADEMIC_YEAR", year);
            if (fees == null) {
                continue;
            }
            for (Map.Entry<String, JsonElement> head : fees.getAsJsonObject("FEES").entrySet()) {
                heads.get(head.getKey())[0] += head.getValue().getAsInt();
            }
            for (JsonObject receipt : server.rows("receipts", "STUDENT_CODE", str(student, "STUDENT_CODE"), "ACADEMIC_YEAR", year)) {
                for (JsonElement line : receipt.getAsJsonArray("DETAIL")) {
                    int[] head = heads.get(str(line.getAsJsonObject(), "FEES_TYPE"));
                    if (head != null) {
                        head[1] += Integer.parseInt(str(line.getAsJsonObject(), "AMOUNT"));
                    }
                }
            }
        }
        return heads;
    }
}
