/*
 * Tests the child attendance screen. Rows are written into the server's attendance table, and the
 * activity is opened for a child's position in the stored parent login. The test then waits for
 * the server's reply to fill the CompactCalendarView with one event per day of the month. Day
 * colours are read back from those events and compared with four named colours. The first test
 * also scrolls to the next month and walks through the seven buttons. The second drives updateData
 * directly across month boundaries, and the third expects an empty month after an HTTP error.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.app.utils.Constants1;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.Locale;

public class ChildAttendanceRecordActivityTest extends AppTest {

    /**
     * Parsed once with Color.parseColor so they compare as ints with the colours of the calendar
     * events.
     */
    private static final int PRESENT = Color.parseColor("#01B81F"), ABSENT = Color.parseColor("#FF0000"),
            HOLIDAY = Color.parseColor("#c0ffbd21"), NOT_MARKED = Color.parseColor("#999B9E");

    /** A row as the teacher's markAttendance stores it. */
    private static void attendance(String student, LocalDate day, String present) {
        JsonObject row = new JsonObject();
        row.addProperty("STUDENT_CODE", student);
        // LocalDate.toString writes yyyy-MM-dd, for example 2024-02-05. IS_PRESENT is "1" for
        // present and "0" for absent, as the colour checks show.
        row.addProperty("ATT_DATE", day.toString());
        row.addProperty("IS_PRESENT", present);
        SERVER.table("attendance").add(row);
    }

    /** ChildrenListingActivity opens it with the child's position in the stored parent login. */
    private static ChildAttendanceRecordActivity open(int position) {
        // The screen takes the child from the stored login reply, so the reply must be in
        // preferences before the activity is built. Position 0 is S1001 and position 1 is S1002.
        FeedBackAddActivityTest.parentLoggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildAttendanceRecordActivity.class)
                .putExtra("position", position);
        return Robolectric.buildActivity(ChildAttendanceRecordActivity.class, intent).setup().get();
    }

    private static int colour(CompactCalendarView calendar, LocalDate day) {
        // Events are looked up by the day's midnight in the default time zone. get(0) takes the
        // day's first event and throws if the day has none.
        return calendar.getEvents(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant())).get(0).getColor();
    }

    private static String monthYear(LocalDate day) {
        // For example, Feb, 2024 in an English locale.
        return day.format(DateTimeFormatter.ofPattern("MMM, yyyy", Locale.getDefault()));
    }

    @Test
    public void childPageShowsTheMonthAndOpensTheChildsScreens() throws Exception {
        LocalDate today = LocalDate.now();
        // The first Monday of the current month, so the row is a weekday inside the displayed
        // month.
        LocalDate monday = today.with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));
        attendance("S1001", monday, "1");
        // S1002's absent row on the same day must not change S1001's calendar.
        attendance("S1002", monday, "0");
        final ChildAttendanceRecordActivity activity = open(0);
        final CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        final TextView month = activity.findViewById(R.id.lblDateYear);
        assertEquals("Ayaan Shaikh", ((TextView) activity.findViewById(R.id.lblStudentName)).getText().toString());
        assertEquals(monthYear(today), month.getText().toString());
        // The calendar fills from a network reply on another thread, so waitFor idles the main
        // looper until events appear.
        waitFor(() -> !calendar.getEventsForMonth(new Date()).isEmpty());
        // Every day of the month gets an event, whether or not it has a row, for example 30 events
        // for April.
        assertEquals(today.lengthOfMonth(), calendar.getEventsForMonth(new Date()).size());
        assertEquals(PRESENT, colour(calendar, monday));
        // 2020-2021 is the ACADEMIC_YEAR that parentLoggedIn writes for each child.
        assertEquals("2020-2021", Constants1.CURRENT_ACEDMIC_YEAR);

        // Day 1 of the next month, so nextDate is that month's first midnight.
        final LocalDate next = today.withDayOfMonth(1).plusMonths(1);
        // The label changes at once, while the month's events load again from the server.
        calendar.scrollRight();
        assertEquals(monthYear(next), month.getText().toString());
        final Date nextDate = Date.from(next.atStartOfDay(ZoneId.systemDefault()).toInstant());
        waitFor(() -> !calendar.getEventsForMonth(nextDate).isEmpty());
        assertEquals(next.lengthOfMonth(), calendar.getEventsForMonth(nextDate).size());

        // These are parallel arrays: button i must start screens[i] with the TYPE extra types[i],
        // and null means no TYPE extra.
        int[] buttons = {R.id.btnFeesStatus, R.id.btnFeedBack, R.id.btnFeedReceipt, R.id.btnReportCard_Term,
                R.id.btnReportCard_Assesement, R.id.btnHomeWork, R.id.btnHallTicket};
        Class<?>[] screens = {StudentFeesDetailsActivity.class, FeedBackAddActivity.class, StudentReceiptActivity.class,
                StudentReportCard.class, StudentReportCard.class, ClassWorkViewActivity.class, HallTicketActivity.class};
        String[] types = {"VIEW", null, null, "TERM", "ASSESEMENT", null, "HALLTICKET"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getStringExtra("TYPE"));
            // Feedback and receipt receive the child's position, homework receives the standard,
            // and the other screens receive the student code.
            if (i == 1 || i == 2) {
                assertEquals(0, started.getIntExtra("position", -1));
            } else if (i == 5) {
                assertEquals("5th Std", started.getStringExtra("STANDARDCODE"));
            } else {
                assertEquals("S1001", started.getStringExtra("studentNumber"));
            }
        }
    }

    @Test
    public void monthRangeAndDayColours() throws Exception {
        // February 2024: Sat 3 and Sun 4 unmarked, Mon 5 present, Tue 6 absent, Wed 7 unmarked, Sat 10 marked
        attendance("S1002", LocalDate.of(2024, 2, 5), "1");
        attendance("S1002", LocalDate.of(2024, 2, 6), "0");
        attendance("S1002", LocalDate.of(2024, 2, 10), "1");
        final ChildAttendanceRecordActivity activity = open(1);
        // This waits for the first month's reply to be parsed before updateData asks for another
        // month.
        waitFor(() -> activity.getSingleStudentAttendanceMonthly != null);

        // Any date in a month loads the whole month, so 20 December 2023 gives 31 rows starting at
        // 2023-12-01.
        activity.updateData(Date.from(LocalDate.of(2023, 12, 20).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        waitFor(() -> "2023-12-01".equals(activity.getSingleStudentAttendanceMonthly.getData().getATTENDANCE().get(0).getDATE()));
        assertEquals(31, activity.getSingleStudentAttendanceMonthly.getData().getATTENDANCE().size());
        assertEquals("Dec, 2023", ((TextView) activity.findViewById(R.id.lblDateYear)).getText().toString());

        activity.updateData(Date.from(LocalDate.of(2024, 2, 1).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        waitFor(() -> "2024-02-01".equals(activity.getSingleStudentAttendanceMonthly.getData().getATTENDANCE().get(0).getDATE()));
        // 2024 is a leap year, so February has 29 rows and the last one, at index 28, is
        // 2024-02-29.
        assertEquals(29, activity.getSingleStudentAttendanceMonthly.getData().getATTENDANCE().size());
        assertEquals("2024-02-29", activity.getSingleStudentAttendanceMonthly.getData().getATTENDANCE().get(28).getDATE());
        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        // Unmarked weekend days are HOLIDAY and an unmarked weekday is NOT_MARKED. The marked
        // Saturday keeps PRESENT, so a row overrides the weekend colour.
        assertEquals(HOLIDAY, colour(calendar, LocalDate.of(2024, 2, 3)));
        assertEquals(HOLIDAY, colour(calendar, LocalDate.of(2024, 2, 4)));
        assertEquals(PRESENT, colour(calendar, LocalDate.of(2024, 2, 5)));
        assertEquals(ABSENT, colour(calendar, LocalDate.of(2024, 2, 6)));
        assertEquals(NOT_MARKED, colour(calendar, LocalDate.of(2024, 2, 7)));
        assertEquals(PRESENT, colour(calendar, LocalDate.of(2024, 2, 10)));
    }

    @Test
    public void anHttpErrorLeavesTheMonthEmpty() throws Exception {
        System.setProperty("iqra.api.url", SERVER.contentUrl() + "/"); // answers 404
        // System properties are shared by every test in the JVM, so the finally block puts the API
        // URL back.
        try {
            ChildAttendanceRecordActivity activity = open(0);
            // The progress dialog closing marks the end of the failed request.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertTrue(((CompactCalendarView) activity.findViewById(R.id.compactcalendar_view)).getEventsForMonth(new Date()).isEmpty());
        } finally {
            System.setProperty("iqra.api.url", SERVER.apiUrl());
        }
    }
}
