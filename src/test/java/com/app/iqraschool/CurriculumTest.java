/*
 * Tests the screens a chosen standard leads to: ebook grids, the book shelf with its PDF viewer,
 * and circulars. Each test sets the static standard and view type with choose, then opens the
 * screen with PublicScreensTest.open and waits for server content. For each shelf type, it checks
 * the book download, refresh and print. A book missing on the host, a standard without ebooks, or
 * an empty standard code ends the screen after a dialog or a toast. Circulars take a region number
 * from preferences.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.app.iqraschool.PublicScreensTest.open;
import static com.app.iqraschool.PublicScreensTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.Constants1;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class CurriculumTest extends AppTest {

    /**
     * The Robolectric application, used as the Context for intents and preferences.
     */
    private static final Application APP = RuntimeEnvironment.getApplication();

    /** What StandardListActivity's bottom sheet sets before it opens a curriculum screen. */
    static void choose(String standard, String viewType) {
        // These are static fields that freshState does not clear, so each value stays until the
        // next choose.
        Constants1.USER_STANDARD = standard;
        Constants1.VIEW_TYPE = viewType;
    }

    private static String latestDialogTitle() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString();
    }

    @Test
    public void ebooksOfAStandardOpenTheirVideosAndLinks() throws Exception {
        // As the titles below show, code 3 is titled 1st Standard and code 4 is titled 2nd
        // Standard.
        choose("3", Constants1.TYPE_VIEW_ACADEMIC);
        EBookActivity academic = open(EBookActivity.class, null);
        GridView grid = academic.findViewById(R.id.grid);
        // The adapter is set only once the ebook list has arrived.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("1st Standard (Academic)", text(academic, R.id.title));
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("English Reader", text(grid.getAdapter().getView(1, null, grid), R.id.grid_text));

        // With a null view, performItemClick just runs the item listener for position 0, the video
        // entry.
        grid.performItemClick(null, 0, 0);
        Intent video = shadowOf(academic).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid-english-1", video.getStringExtra("id"));
        assertEquals("English Lesson 1", video.getStringExtra("title"));
        // Position 1 is a link entry, which starts a view intent carrying the address as its data.
        grid.performItemClick(null, 1, 1);
        assertEquals("http://www.school.example/ebooks/1/english.html",
                shadowOf(academic).getNextStartedActivity().getDataString());

        choose("4", Constants1.TYPE_VIEW_ARABIC);
        EBookActivity arabic = open(EBookActivity.class, null);
        GridView arabicGrid = arabic.findViewById(R.id.grid);
        waitFor(() -> arabicGrid.getAdapter() != null);
        assertEquals("2nd Standard (Arabic)", text(arabic, R.id.title));
        assertEquals("Arabic Words", text(arabicGrid.getAdapter().getView(0, null, arabicGrid), R.id.grid_text));
    }

    @Test
    public void aStandardWithoutEbooksSaysSo() throws Exception {
        choose("5", Constants1.TYPE_VIEW_ACADEMIC);
        EBookActivity none = open(EBookActivity.class, null);
        // A standard with no ebooks gets an alert instead of a grid.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("EBook not available", latestDialogTitle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Pressing OK ends the screen.
        waitFor(none::isFinishing);
    }

    @Test
    public void aShelfBookIsDownloadedShownRefreshedAndPrinted() throws Exception {
        // Each pair holds a VIEW_TYPE code and the title the shelf shows for standard 3 with that
        // code.
        String[][] shelves = {{"ac", "1st Standard (Academic)"}, {"ar", "1st Standard (Arabic)"},
                {"paper", "1st Standard (Question Paper)"}};
        for (String[] shelf : shelves) {
            choose("3", shelf[0]);
            AcademicListActivity books = open(AcademicListActivity.class, null);
            assertEquals(shelf[1], text(books, R.id.title));
            ViewGroup tabs = books.findViewById(R.id.activity_main_pagertabstrip);
            assertEquals(1, tabs.getChildCount());
            assertEquals("BOOK", ((TextView) tabs.getChildAt(0)).getText().toString());
            ViewGroup covers = books.findViewById(R.id.shelfView);
            // The shelf holds 12 covers. The last one, index 11, points at a book the server
            // lacks, as the next test uses.
            assertEquals(12, covers.getChildCount());

            covers.getChildAt(0).performClick();
            Intent book = shadowOf(books).getNextStartedActivity();
            assertEquals(0, book.getIntExtra("pos", -1));
            assertEquals("book", book.getStringExtra("cat"));
            // The viewer is built from the intent the cover started, which carries pos and cat.
            PDFViewActivity viewer = open(PDFViewActivity.class, book);
            TextView pdf = viewer.findViewById(R.id.pdfView);
            // A progress dialog shows while the PDF downloads.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            // This waits until the viewer writes the file name and page count.
            waitFor(() -> pdf.getText().length() > 0);
            assertEquals("book1.pdf: 2 pages", pdf.getText().toString());
            assertEquals(shelf[1], text(viewer, R.id.title));
            // LOAD_FILE_PATH names the downloaded copy on disk.
            assertTrue(new File(viewer.LOAD_FILE_PATH).isFile());

            Dialog first = ShadowDialog.getLatestDialog();
            // Clearing the text lets the wait below notice the reload.
            pdf.setText("");
            viewer.findViewById(R.id.txtRefresh).performClick();
            // A new progress dialog shows that refresh starts the download again.
            assertNotSame(first, ShadowDialog.getLatestDialog());
            waitFor(() -> pdf.getText().length() > 0);
            assertEquals("book1.pdf: 2 pages", pdf.getText().toString());

            viewer.findViewById(R.id.txtPrint).performClick();
            // Print shows an alert whose message contains the local file path.
            assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()
                    .contains(viewer.LOAD_FILE_PATH));
        }
    }

    @Test
    public void aBookMissingOnTheHostOrAnUnknownStandardEndsTheViewer() throws Exception {
        choose("3", Constants1.TYPE_VIEW_ACADEMIC);
        AcademicListActivity books = open(AcademicListActivity.class, null);
        ((ViewGroup) books.findViewById(R.id.shelfView)).getChildAt(11).performClick();
        // Cover 11's book is absent on the server, so its download ends in the Book not available
        // alert.
        PDFViewActivity missing = open(PDFViewActivity.class, shadowOf(books).getNextStartedActivity());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Book not available", latestDialogTitle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(missing::isFinishing);

        // An empty standard code makes the viewer stop during creation with a toast, before any
        // download.
        choose("", Constants1.TYPE_VIEW_ACADEMIC);
        PDFViewActivity unknown = open(PDFViewActivity.class,
                new Intent(APP, PDFViewActivity.class).putExtra("pos", 0).putExtra("cat", "book"));
        assertEquals("Unable to proceed, please contact Branch Admin", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void circularsOfTheStoredRegionAndForAll() throws Exception {
        // nothing in the app writes "regionID"; 0 is Mumbai
        Constants1.initSharedPref(APP);
        // regionID is stored as an int, and the title below confirms which region 0 selects.
        Constants1.editor.putInt("regionID", 0).commit();
        new File(Constants1.BASE_PATH).mkdirs(); // made by MenuScreen at start
        CircularActivity circulars = open(CircularActivity.class, null);
        LinearLayout rows = circulars.findViewById(R.id.contentLayout);
        // The list becomes visible only after the circulars are loaded and placed.
        waitFor(() -> rows.getVisibility() == View.VISIBLE);
        assertEquals("Circular - Mumbai", text(circulars, R.id.title));
        assertEquals(2, rows.getChildCount());
        assertEquals("Annual Examinations", text(rows.getChildAt(0), R.id.title));
        assertEquals("Mumbai Sports Meet", text(rows.getChildAt(1), R.id.title));
        assertEquals("Published on: 15-01-2020", text(rows.getChildAt(1), R.id.date));
        assertEquals("The inter-branch sports meet is held at the Mumbai branch.", text(rows.getChildAt(1), R.id.Desc));
    }
}
