/*
 * Part of the school server stand-in (see StubServer): the five logins (loginChkAdmin, loginChkHod, loginChkTeacher, loginChkRegionAdmin, loginChkParent).
 * Staff log in with their code and password from the seed; a parent with a child's student code and the mobile
 * number registered for it, and gets every child of that mobile. The parent's push token is kept in "tokens".
 */
package com.app.stubserver;

import static com.app.stubserver.StubServer.reply;
import static com.app.stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Logins {

    private Logins() {
    }

    static void register(StubServer server) {
        server.on("loginChkAdmin", data -> {
            JsonObject admin = server.row("admins", "ADMIN_CODE", str(data, "ADMIN_CODE"), "PASSWORD", str(data, "PASSWORD"));
            return admin == null ? reply(false, "Invalid Admin Code or Password")
                    : withBranch(server, reply(true, "Login successful"), str(admin, "BRANCH_CODE"));
        });
        server.on("loginChkTeacher", data -> {
            JsonObject teacher = server.row("teachers", "TEACHER_CODE", str(data, "TEACHER_CODE"), "PASSWORD", str(data, "PASSWORD"));
            if (teacher == null) {
                return reply(false, "Invalid Teacher Code or Password");
            }
            JsonObject reply = withBranch(server, reply(true, "Login successful"), str(teacher, "BRANCH_CODE"));
            reply.add("STANDARD", teacher.get("STANDARD"));
            return reply;
        });
        server.on("loginChkHod", data -> {
            JsonObject hod = server.row("hods", "HOD_CODE", str(data, "HOD_CODE"), "PASSWORD", str(data, "PASSWORD"));
            if (hod == null) {
                return reply(false, "Invalid H.O Code or Password");
            }
            JsonObject reply = reply(true, "Welcome " + str(hod, "HOD_NAME"));
            reply.add("HOD_NAME", hod.get("HOD_NAME"));
            return reply;
        });
        server.on("loginChkRegionAdmin", data -> {
            JsonObject rm = server.row("rms", "RM_ADMIN_CODE", str(data, "RM_ADMIN_CODE"), "PASSWORD", str(data, "PASSWORD"));
            if (rm == null) {
                return reply(false, "Invalid RM Code or Password");
            }
            JsonObject region = server.row("regions", "REGION_CODE", str(rm, "REGION_CODE"));
            JsonObject reply = reply(true, "Welcome " + str(rm, "RM_ADMIN_NAME"));
            reply.add("RM_ADMIN_NAME", rm.get("RM_ADMIN_NAME"));
            for (String key : new String[]{"REGION_NAME", "REGION_ID", "REGION_CODE"}) {
                reply.add(key, region.get(key));
            }
            return reply;
        });
        server.on("loginChkParent", data -> {
            String mobile = str(data, "MOBILE");
            if (server.row("students", "STUDENT_CODE", str(data, "STUDENT_CODE"), "MOBILE", mobile) == null) {
                return reply(false, "Invalid Student Code or Mobile Number");
            }
            JsonArray children = new JsonArray();
            for (JsonObject student : server.rows("students", "MOBILE", mobile)) {
                JsonObject child = withBranch(server, new JsonObject(), str(student, "BRANCH_CODE"));
                for (String key : new String[]{"STUDENT_NAME", "STUDENT_CODE", "STANDARD", "FATHER_NAME", "ACADEMIC_YEAR"}) {
                    child.add(key, student.get(key));
                }
                child.add("IS_BLOCKED", student.get("BLOCKED"));
                children.add(child);
            }
            if (data.has("TOKEN_NO")) {
                JsonObject token = server.row("tokens", "MOBILE", mobile);
                if (token == null) {
                    token = new JsonObject();
                    token.addProperty("MOBILE", mobile);
                    server.table("tokens").add(token);
                }
                token.add("TOKEN_NO", data.get("TOKEN_NO"));
            }
            JsonObject reply = reply(true, "Welcome " + str(children.get(0).getAsJsonObject(), "FATHER_NAME"));
            reply.add("data", children);
            return reply;
        });
    }

    /** The row with the branch's code and name and its region's code and name added. */
    private static JsonObject withBranch(StubServer server, JsonObject row, String branchCode) {
        JsonObject branch = server.row("branches", "BRANCH_CODE", branchCode);
        JsonObject region = server.row("regions", "REGION_CODE", str(branch, "REGION_CODE"));
        row.add("BRANCH_CODE", branch.get("BRANCH_CODE"));
        row.add("BRANCH_NAME", branch.get("BRANCH_NAME"));
        row.add("REGION_CODE", region.get("REGION_CODE"));
        row.add("REGION_NAME", region.get("REGION_NAME"));
        return row;
    }
}
