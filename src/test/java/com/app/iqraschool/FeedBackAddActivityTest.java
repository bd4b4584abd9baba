/*
 * Tests parent feedback. parentLoggedIn writes the stored login reply and parent details that the
 * parent screens read, and ChildAttendanceRecordActivityTest uses it too. The test opens the
 * feedback screen for the second child and checks its header. It then sends text the screen
 * refuses and checks that the server's feedback table stays empty. Finally it sends valid text and
 * checks the stored row and the closing toast.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.utils.Constants1;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedBackAddActivityTest extends AppTest {

    /** What the parent login stores: the reply for mobile 9000000001 (two children) and the parent's details. */
    static void parentLoggedIn() {
        // initSharedPref opens the preferences and sets Constants1.editor, which freshState clears
        // before each test.
        Constants1.initSharedPref(RuntimeEnvironment.getApplication());
        // A template for one child: String.format fills in the name, code and standard, and the
        // remaining fields are the same for both children.
        String child = "{\"STUDENT_NAME\":\"%s\",\"STUDENT_CODE\":\"%s\",\"STANDARD\":\"%s\",\"IS_BLOCKED\":\"0\","
                + "\"FATHER_NAME\":\"Salim Shaikh\",\"REGION_CODE\":\"Mum\",\"BRANCH_NAME\":\"MAHIM\",\"BRANCH_CODE\":\"MAHIM\","
                + "\"ACADEMIC_YEAR\":\"2020-2021\"}";
        // The reply has status "true" and a data array, with S1001 at index 0 and S1002 at index
        // 1.
        Constants1.editor.putString(Constants1.KEY_PARENTLOGINRESPONSE, "{\"status\":\"true\",\"data\":["
                + String.format(child, "Ayaan Shaikh", "S1001", "5th Std") + ","
                + String.format(child, "Zara Shaikh", "S1002", "Jr Kg") + "]}")
                .putString(Constants1.KEY_PARENTNAME, "Salim Shaikh")
                .putString(Constants1.KEY_PARENTMOBILE, "9000000001").commit();
    }

    @Test
    public void parentFeedbackIsStoredAndShortTextIsRefused() throws Exception {
        parentLoggedIn();
        // Position 1 selects the second entry of the data array, Zara Shaikh.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackAddActivity.class).putExtra("position", 1);
        final FeedBackAddActivity activity = Robolectric.buildActivity(FeedBackAddActivity.class, intent).setup().get();
        assertEquals("Zara Shaikh (S1002)", ((TextView) activity.findViewById(R.id.lblStudentName)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.lblLabel)).getText().toString().startsWith("Dear, Salim Shaikh"));

        EditText text = activity.findViewById(R.id.txtFeedback);
        // Ten characters between padding spaces, which the screen refuses with an alert.
        text.setText("  ten chars.  ");
        activity.findViewById(R.id.btnSubmit).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Feedback Erro", shadowOf(alert).getTitle().toString());
        assertEquals("Please enter the Valid Feedback", shadowOf(alert).getMessage().toString());
        // Nothing was posted, so the server's feedback table is still empty.
        assertEquals(0, SERVER.table("feedback").size());

        text.setText("Please start a reading club");
        activity.findViewById(R.id.btnSubmit).performClick();
        // The activity finishes after the server's reply is handled on the main looper.
        waitFor(activity::isFinishing);
        assertEquals("Thank you, your feedback has been sent", ShadowToast.getTextOfLatestToast());
        // The first feedback after the server reset is found under FEED_ID 1.
        JsonObject stored = SERVER.row("feedback", "FEED_ID", "1");
        assertEquals("S1002", stored.get("STUDENT_CODE").getAsString());
        assertEquals("Please start a reading club", stored.get("FEED_DESC").getAsString());
        // Branch and standard match the second child's entry in the stored reply, since the form
        // itself holds only the text.
        assertEquals("MAHIM", stored.get("BRANCH_CODE").getAsString());
        assertEquals("Jr Kg", stored.get("STANDARD").getAsString());
        // New feedback is stored unacknowledged, with IS_ACK "0".
        assertEquals("0", stored.get("IS_ACK").getAsString());
    }
}
