/*
 * Part of the school server stand-in (see StubServer): fees, receipts and blocking.
 * The fee heads of a standard and year come from the seed (fee_heads); a head is paid when a stored receipt of
 * that student and year lists it. balances holds what a student still owed when a year closed; balance
 * payments (IS_BALANCE "1") count against it. Receipts are numbered per branch; a number is never given twice.
 */
package com.app.stubserver;

import static com.app.stubserver.StubServer.listReply;
import static com.app.stubserver.StubServer.now;
import static com.app.stubserver.StubServer.reply;
import static com.app.stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Fees {

    private Fees() {
    }

    static void register(StubServer server) {
        server.on("getStudFeesDetail", data -> feesDetail(server, str(data, "STUDENT_CODE"), str(data, "ACADEMIC_YEAR")));
        server.on("insertFees", data -> insertFees(server, data));
        server.on("blockStudent", data -> blockStudent(server, data));
        server.on("getStudentReceipts", data -> studentReceipts(server, data));
        server.on("getFeesReceiptDetail_withyear", data -> receiptDetail(server, data));
        server.on("branchWiseReceipts", data -> branchReceipts(server, data));
        server.on("deleteFeesReceipt", data -> deleteReceipt(server, data));
    }

    /** Every head of the student's standard for the year, with IS_PAID, and last year's unpaid BALANCE_FEES. */
    static JsonObject feesDetail(StubServer server, String studentCode, String year) {
        JsonObject reply = new JsonObject();
        JsonObject student = server.row("students", "STUDENT_CODE", studentCode);
        JsonObject heads = student == null ? null
                : server.row("fee_heads", "STANDARD", str(student, "STANDARD"), "ACADEMIC_YEAR", year);
        if (heads == null) {
            reply.add("BALANCE_FEES", new JsonObject()); // no AMOUNT: the app reports it cannot fetch the fees
            return reply;
        }
        Set<String> paid = new HashSet<>();
        for (JsonObject receipt : server.rows("receipts", "STUDENT_CODE", studentCode, "ACADEMIC_YEAR", year)) {
            for (JsonElement line : receipt.getAsJsonArray("DETAIL")) {
                paid.add(str(line.getAsJsonObject(), "FEES_TYPE"));
            }
        }
        for (Map.Entry<String, JsonElement> head : heads.getAsJsonObject("FEES").entrySet()) {
            reply.add(head.getKey(), head(head.getValue().getAsString(), paid.contains(head.getKey())));
        }
        int balance = balance(server, studentCode, previousYear(year));
        reply.add("BALANCE_FEES", head("" + balance, balance <= 0));
        return reply;
    }

    private static JsonObject head(String amount, boolean paid) {
        JsonObject head = new JsonObject();
        head.addProperty("AMOUNT", amount);
        head.addProperty("IS_PAID", paid ? 1 : 0);
        return head;
    }

    /** "2020-2021" gives "2019-2020". */
    private static String previousYear(String year) {
        String[] parts = year.split("-");
        if (parts.length != 2) {
            return "";
        }
        int first = Integer.parseInt(parts[0].trim());
        return (first - 1) + "-" + first;
    }

    private static int balance(StubServer server, String studentCode, String year) {
        int due = 0;
        for (JsonObject owed : server.rows("balances", "STUDENT_CODE", studentCode, "ACADEMIC_YEAR", year)) {
            due += owed.get("AMOUNT").getAsInt();
        }
        for (JsonObject paid : server.rows("receipts", "STUDENT_CODE", studentCode, "ACADEMIC_YEAR", year,
                "IS_BALANCE", "1")) {
            due -= paid.get("TOTAL_AMOUNT").getAsInt();
        }
        return due;
    }

    /** Stores a receipt: the heads of FEES (code: amount), or one BALANCE_FEES line for a balance payment. */
    private static JsonObject insertFees(StubServer server, JsonObject data) {
        String studentCode = str(data, "STUDENT_CODE");
        if (server.row("students", "STUDENT_CODE", studentCode) == null) {
            return reply(false, "Student not found");
        }
        JsonArray detail = new JsonArray();
        if (str(data, "IS_BALANCE").equals("1")) {
            detail.add(line("BALANCE_FEES", str(data, "BALANCE_FEES")));
        } else if (data.has("FEES")) {
            for (Map.Entry<String, JsonElement> fee : data.getAsJsonObject("FEES").entrySet()) {
                detail.add(line(fee.getKey(), fee.getValue().getAsString()));
            }
        }
        String branch = str(data, "BRANCH_CODE");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("RECEIPT_NO", "" + nextReceiptNo(server, branch));
        for (String key : new String[]{"BRANCH_CODE", "REGION_CODE", "STUDENT_CODE", "STANDARD", "TOTAL_AMOUNT",
                "PAY_METHOD", "CHQ_NO", "ADMIN_CODE", "IS_BALANCE", "ACADEMIC_YEAR"}) {
            receipt.addProperty(key, str(data, key));
        }
        receipt.addProperty("ENTRY_DATE", now());
        receipt.add("DETAIL", detail);
        server.table("receipts").add(receipt);
        return reply(true, "Fees collected, receipt no. " + str(receipt, "RECEIPT_NO"));
    }

    private static JsonObject line(String feesType, String amount) {
        JsonObject line = new JsonObject();
        line.addProperty("FEES_TYPE", feesType);
        line.addProperty("AMOUNT", amount);
        return line;
    }

    private static int nextReceiptNo(StubServer server, String branch) {
        int last = 0;
        for (JsonObject receipt : server.rows("receipts", "BRANCH_CODE", branch)) {
            last = Math.max(last, receipt.get("RECEIPT_NO").getAsInt());
        }
        JsonObject counter = server.row("receipt_counters", "BRANCH_CODE", branch);
        if (counter == null) {
            counter = new JsonObject();
            counter.addProperty("BRANCH_CODE", branch);
            server.table("receipt_counters").add(counter);
        } else {
            last = Math.max(last, counter.get("LAST").getAsInt());
        }
        counter.addProperty("LAST", "" + (last + 1));
        return last + 1;
    }

    /**
     * STUDENT_CODE is a list of quoted codes ('A','B'). VALUE "1" blocks, "0" unblocks, "2" only reminds;
     * each student's parent gets MSG_TITLE / MSG (kept in notifications).
     */
    private static JsonObject blockStudent(StubServer server, JsonObject data) {
        String value = str(data, "VALUE");
        int done = 0;
        for (String quoted : str(data, "STUDENT_CODE").split(",")) {
            JsonObject student = server.row("students", "STUDENT_CODE", quoted.replace("'", "").trim());
            if (student == null) {
                continue;
            }
            if (value.equals("0") || value.equals("1")) {
                student.addProperty("BLOCKED", value);
            }
            JsonObject note = new JsonObject();
            note.addProperty("STUDENT_CODE", str(student, "STUDENT_CODE"));
            note.addProperty("MSG_TITLE", str(data, "MSG_TITLE"));
            note.addProperty("MSG", str(data, "MSG"));
            server.table("notifications").add(note);
            done++;
        }
        if (done == 0) {
            return reply(false, "Student not found");
        }
        return reply(true, value.equals("1") ? "Student blocked" : value.equals("0") ? "Student unblocked"
                : "Reminder sent");
    }

    private static JsonObject studentReceipts(StubServer server, JsonObject data) {
        JsonArray list = new JsonArray();
        for (JsonObject receipt : server.rows("receipts", "STUDENT_CODE", str(data, "STUDENT_CODE"),
                "BRANCH_CODE", str(data, "BRANCH_CODE"))) {
            JsonObject item = copy(receipt, "TOTAL_AMOUNT", "ENTRY_DATE", "ACADEMIC_YEAR");
            item.addProperty("RECEIPT_COUNT", str(receipt, "RECEIPT_NO"));
            list.add(item);
        }
        return listReply(list, "No receipts found");
    }

    private static JsonObject receiptDetail(StubServer server, JsonObject data) {
        JsonObject receipt = server.row("receipts", "BRANCH_CODE", str(data, "BRANCH_CODE"),
                "RECEIPT_NO", str(data, "RECEIPT_COUNT"), "ACADEMIC_YEAR", str(data, "ACADEMIC_YEAR"));
        if (receipt == null) {
            return reply(false, "Receipt not found");
        }
        JsonObject detail = new JsonObject();
        detail.add("ReceiptMaster", copy(receipt, "RECEIPT_NO", "STANDARD", "PAY_METHOD", "CHQ_NO", "ACADEMIC_YEAR",
                "ENTRY_DATE"));
        detail.add("ReceiptDetail", receipt.getAsJsonArray("DETAIL"));
        JsonObject reply = reply(true, "");
        reply.add("data", detail);
        return reply;
    }

    /** Whether the receipt's entry date lies between the request's FROM and TO (yyyy-MM-dd, both included). */
    static boolean enteredBetween(JsonObject receipt, JsonObject data) {
        String day = str(receipt, "ENTRY_DATE").substring(0, 10);
        return day.compareTo(str(data, "FROM")) >= 0 && day.compareTo(str(data, "TO")) <= 0;
    }

    /** The branch's receipts of the year entered between FROM and TO. */
    private static JsonObject branchReceipts(StubServer server, JsonObject data) {
        JsonArray list = new JsonArray();
        for (JsonObject receipt : server.rows("receipts", "BRANCH_CODE", str(data, "BRANCH_CODE"),
                "ACADEMIC_YEAR", str(data, "ACADEMIC_YEAR"))) {
            if (enteredBetween(receipt, data)) {
                JsonObject item = copy(receipt, "TOTAL_AMOUNT", "RECEIPT_NO", "STUDENT_CODE", "PAY_METHOD",
                        "ACADEMIC_YEAR", "STANDARD", "ENTRY_DATE");
                item.addProperty("STUDENT_NAME",
                        str(server.row("students", "STUDENT_CODE", str(receipt, "STUDENT_CODE")), "STUDENT_NAME"));
                list.add(item);
            }
        }
        return listReply(list, "No receipts for the selected dates");
    }

    private static JsonObject deleteReceipt(StubServer server, JsonObject data) {
        JsonObject receipt = server.row("receipts", "BRANCH_CODE", str(data, "BRANCH_CODE"),
                "RECEIPT_NO", str(data, "RECEIPT_COUNT"), "STUDENT_CODE", str(data, "STUDENT_CODE"));
        if (receipt == null) {
            return reply(false, "Receipt not found");
        }
        server.table("receipts").remove(receipt);
        return reply(true, "Receipt deleted");
    }

    private static JsonObject copy(JsonObject row, String... keys) {
        JsonObject item = new JsonObject();
        for (String key : keys) {
            item.addProperty(key, str(row, key));
        }
        return item;
    }
}
