/*
 * Shows a PDF book picked by the caller, reading it from a folder on external storage and
 * downloading it from the server first when it is not there yet. onCreate builds the file name,
 * the local folder and the download URL from the intent extras and from the standard and view type
 * in Constants1, then calls loadPDF. loadPDF either renders the cached file or starts
 * initializePDFDownload, whose completion callback calls loadPDF again. A right-hand side drawer
 * opens other screens, and the EXIT_APP result code is handed back up to the caller.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.app.adapters.NavDrawerListAdapter;
import com.app.animation.ActivityAnimator;
import com.app.fonts.AxisBoldTextView;
import com.app.utils.Constants1;
import com.app.utils.NavDrawerItem;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.util.ArrayList;

public class PDFViewActivity extends Activity  {

	PDFView pdfView;

	String[] PDF_NAME = { "first.pdf", "two.pdf", "three.pdf", "four.pdf",
			"five.pdf", "six.pdf" };

	String[] TITLE={"1st Year","2nd Year","3rd Year","4th Year","5th Year","6th Year"};
	
	/**
	 * Read from the "pos" extra and used only to build FILE_NAME; onCreate later overwrites it
	 * with the "position" extra.
	 */
	int position = 0;

	/**
	 * Category prefix from the "cat" extra. It forms the start of every book's file name.
	 */
	String readCat="";
	
	String FILE_NAME="";

	String SDCARD_PATH = "";

	String BASE_SERVERFILEPATH = "";

	String LOAD_FILE_PATH = "";
	
	String DOWNLOAD_URL="";

	/**
	 * Last total size the downloader reported. onError uses it to tell a failed transfer from a
	 * file the server never sent.
	 */
	long TOTALBYTES=0;
	
	DrawerLayout drawer_layout;
	
	/**
	 * Drawer items whose ID equals this value are left out of the side menu. With the initial -1,
	 * no Constants1 ID is likely to match.
	 */
	int REQ_ID= -1;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// getExtras() must not be null here. The caller has to supply "pos" and "cat", or this
		// line throws before anything is shown.
		position = getIntent().getExtras().getInt("pos");
		
		readCat=getIntent().getExtras().getString("cat");
		
		// A 0-based position becomes a 1-based file name. For example, cat "math" with pos 2 gives
		// "math3.pdf".
		FILE_NAME=readCat+(position+1)+".pdf";
		
		// Parsing USER_STANDARD and indexing FOLDER_NAME can throw. On failure the activity closes
		// before setContentView, so nothing below runs.
		try {
			BASE_SERVERFILEPATH = "/IQRAApp/"+ Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+"/"+Constants1.VIEW_TYPE;
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Unable to proceed, please contact Branch Admin",
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		// The folders are created one level at a time with mkdir, which makes only the last path
		// segment. IQRAApp must exist before the standard folder, and that folder before the
		// view-type folder, so these three checks must stay in this order.
		if (!new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/IQRAApp").exists()) {
			new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/IQRAApp").mkdir();;
		}
		
		if (!new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/IQRAApp/"+ Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]).exists()) {
			new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/IQRAApp/"+ Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]).mkdir();;
		}
		
		if (!new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/IQRAApp/"+ Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+"/"+Constants1.VIEW_TYPE).exists()) {
			new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/IQRAApp/"+ Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+"/"+Constants1.VIEW_TYPE).mkdir();;
		}
		
		SDCARD_PATH = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ BASE_SERVERFILEPATH;

		LOAD_FILE_PATH = SDCARD_PATH + "/" + FILE_NAME;

		DOWNLOAD_URL = Constants1.BASE_URL + "/" + Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+"/"+Constants1.VIEW_TYPE+"/" + FILE_NAME;
		
		Log.v(Constants1.TAG, "FILE_NAME--->" + FILE_NAME);
		
		Log.v(Constants1.TAG, "BASE_SERVERFILEPATH--->" + BASE_SERVERFILEPATH);
		
		Log.v(Constants1.TAG, "SDCARD_PATH--->" + SDCARD_PATH);
		
		Log.v(Constants1.TAG, "DOWNLOAD_URL--->" + DOWNLOAD_URL);
		
		setContentView(R.layout.activity_pdf_view);
		
		title=(AxisBoldTextView) findViewById(R.id.title);
		
		// FILE_NAME and the paths were already built from "pos", so this reassignment does not
		// change which book loads.
		position = getIntent().getExtras().getInt("position");
		
		// Only the academic and question-paper types are matched. Any other view type gets the
		// Arabic label.
		if (Constants1.VIEW_TYPE.equalsIgnoreCase(Constants1.TYPE_VIEW_ACADEMIC)) {
			title.setText(Constants1.STANDARD[Integer.parseInt(Constants1.USER_STANDARD)]+" (Academic)");
		}else if (Constants1.VIEW_TYPE.equalsIgnoreCase(Constants1.TYPE_VIEW_QUESTONPAPER)) {
			title.setText(Constants1.STANDARD[Integer.parseInt(Constants1.USER_STANDARD)]+" (Question Paper)");
		}else{
			title.setText(Constants1.STANDARD[Integer.parseInt(Constants1.USER_STANDARD)]+" (Arabic)");
		}
		
		pdfView = (PDFView) findViewById(R.id.pdfView);
		
		// This runs before the refresh, print and drawer listeners are set up. A download dialog
		// can therefore appear while the rest of the screen is still being wired.
		loadPDF();
		
		txtRefresh=(AxisBoldTextView) findViewById(R.id.txtRefresh);
		
		txtRefresh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Refresh deletes the cached copy so that loadPDF finds no file and downloads it
				// again. When offline, the file is kept and the dialog closes the activity on OK.
				if (Constants1.isNetworkAvailable(PDFViewActivity.this)) {
					new File(LOAD_FILE_PATH).delete();
					loadPDF();
				}else{
					String MSG = "Unable to download the Book since you are not connected with Internet; Please connect with internet and try again!!";
					
					String TITLE = "Internet not available";
					
					AlertDialog.Builder builder = new AlertDialog.Builder(PDFViewActivity.this);

					builder.setTitle(TITLE)
							.setMessage(MSG)
							.setPositiveButton(
									"OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											finish();
										}
									})
							.setIcon(android.R.drawable.ic_dialog_alert).show();
				}
			}
		});

		findViewById(R.id.txtPrint).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Nothing is printed here. The dialog only shows LOAD_FILE_PATH, where the cached
				// PDF lives.
				String MSG = "PDF file has been saved to the Path\n"
						+ LOAD_FILE_PATH + " in your Device. You can copy the file from the above mentioned path and Print the File.";
				
				String TITLE = "Print PDF";
				
				AlertDialog.Builder builder = new AlertDialog.Builder(
						PDFViewActivity.this);

				builder.setTitle(TITLE).setMessage(MSG)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
							}
						}).setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}
		});

		initSideMenu();
	}
	
	AxisBoldTextView txtRefresh;
	
	AxisBoldTextView title;

	/**
	 * Renders the book if its file exists. Otherwise it downloads the book when a network is
	 * available, or explains that it is offline and closes the activity on OK.
	 */
	public void loadPDF() {
		
		if (new File(LOAD_FILE_PATH).exists()) {
			
			try {
				// Any exception from opening the file is shown as a long toast, and the screen
				// stays open without a document.
				pdfView.fromFile(new File(LOAD_FILE_PATH))
						.enableAnnotationRendering(true)
						.scrollHandle(new DefaultScrollHandle(this)).load();
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "eee" + e,
						Toast.LENGTH_LONG).show();
			}
			
		} else {
			
			if (Constants1.isNetworkAvailable(this)) {
				
				initializePDFDownload();
				
			} else {
				String MSG = "Unable to download the Book since you are not connected with Internet; Please connect with internet and try again!!";

				String TITLE = "Internet not available";

				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle(TITLE)
						.setMessage(MSG)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										finish();
									}
								}).setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}

		}
	}

	/**
	 * Downloads the book to SDCARD_PATH/FILE_NAME, which is the same file as LOAD_FILE_PATH, with
	 * a non-cancelable progress dialog. On success loadPDF runs again, finds the file and renders
	 * it. On error a dialog explains the failure and closes the activity.
	 */
	public void initializePDFDownload() {

		// Reset so that a size from an earlier download cannot make onError report a partial
		// transfer.
		TOTALBYTES = 0;

		final ProgressDialog progressBar = new ProgressDialog(this);

		progressBar.setMessage("Downloading...");

		progressBar.setMessage("Downloading...");

		progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		progressBar.setIndeterminate(false);

		progressBar.setCancelable(false);

		progressBar.setProgress(0);

		progressBar.show();

		PRDownloader
				.download(DOWNLOAD_URL, SDCARD_PATH, FILE_NAME)
				.build()
				.setOnStartOrResumeListener(new OnStartOrResumeListener() {
					@Override
					public void onStartOrResume() {
						Log.v(Constants1.TAG, "onStartOrResume");
					}
				}).setOnPauseListener(new OnPauseListener() {
					@Override
					public void onPause() {

					}
				}).setOnCancelListener(new OnCancelListener() {
					@Override
					public void onCancel() {

					}
				}).setOnProgressListener(new OnProgressListener() {
					@Override
					public void onProgress(Progress progress) {
						TOTALBYTES = progress.totalBytes;

						// total size may be unknown when the server sends no length
						if (progress.totalBytes > 0) {
							// Integer percentage of the bytes received. For example, 512000 of
							// 1024000 bytes gives 51200000 / 1024000 = 50.
							long progressPercent = progress.currentBytes * 100
									/ progress.totalBytes;

							progressBar.setProgress((int) progressPercent);
						}

						// The text line is updated on every report, even when the total is unknown
						// and the bar stays still.
						progressBar
								.setMessage(Constants1.getProgressDisplayLine(
										progress.currentBytes,
										progress.totalBytes));
					}
				}).start(new OnDownloadListener() {
					@Override
					public void onDownloadComplete() {

						Log.v(Constants1.TAG, "onCompete");

						progressBar.cancel();

						loadPDF();
					}

					@Override
					public void onError(com.downloader.Error error) {

						progressBar.cancel();

						String MSG;

						String TITLE;

						// A positive total means the server announced a size, so the transfer
						// started and then failed. Zero means no size was ever reported, which is
						// treated as the book being missing or the connection being down.
						if (TOTALBYTES > 0) {
							MSG = "Failed to download the book; please check your internet connection and try again!!!";

							TITLE = "Downloading Failed";
						} else {
							MSG = "It seems book you are looking for is not available or you don't have active internet connection.!!!";

							TITLE = "Book not available";
						}

						AlertDialog.Builder builder = new AlertDialog.Builder(
								PDFViewActivity.this);

						builder.setTitle(TITLE)
								.setMessage(MSG)
								.setPositiveButton(
										"OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												finish();
											}
										})
								.setIcon(android.R.drawable.ic_dialog_alert)
								.show();

						Log.v(Constants1.TAG, "onError--" + error);
					}
				});

	}
	
	/**
	 * Fills the side drawer with a fixed set of entries, skipping those whose ID matches REQ_ID.
	 * It also wires item clicks and the side icon that opens the drawer.
	 */
	public void initSideMenu(){
		
		drawer_layout=(DrawerLayout) findViewById(R.id.drawer_layout);
		
		ListView mDrawerList=(ListView) findViewById(R.id.list_slidermenu);

		final ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();

		// adding nav drawer items to array
		navDrawerItems.add(new NavDrawerItem(Constants1.ABOUT_US,
				R.drawable.aboutus_icon_menu));

		// Gallery is hidden when REQ_ID is GALLARY_ID. The next three checks pair Video with
		// VIDEO_ID, RECOGNITION with FEEDBACK_ID and OUR_BRANCHES with SPEECHES_ID.
		if(REQ_ID !=Constants1.GALLARY_ID)
		navDrawerItems.add(new NavDrawerItem(Constants1.GALLERY,
				R.drawable.gallery_icon_menu));

		if(REQ_ID !=Constants1.VIDEO_ID)
		navDrawerItems.add(new NavDrawerItem(Constants1.Video,
				R.drawable.video_icon_menu));
		
		if(REQ_ID !=Constants1.FEEDBACK_ID)
		navDrawerItems.add(new NavDrawerItem(Constants1.RECOGNITION,
				R.drawable.feedback_icon_menu));
		
		if(REQ_ID !=Constants1.SPEECHES_ID)
		navDrawerItems.add(new NavDrawerItem(Constants1.OUR_BRANCHES,
						R.drawable.speeches_icon_menu));

		navDrawerItems.add(new NavDrawerItem(Constants1.Contact_us,
						R.drawable.contactus_icon_menu));
		
		navDrawerItems.add(new NavDrawerItem(Constants1.About_Dev,
				R.drawable.developer_icon));
		
		navDrawerItems.add(new NavDrawerItem(Constants1.Rate,
				R.drawable.rateus_icon));
		
		navDrawerItems.add(new NavDrawerItem(Constants1.Share,
				R.drawable.share_icon));

		navDrawerItems.add(new NavDrawerItem(Constants1.Exit,
				R.drawable.exit_icon));

		// setting the nav drawer list adapter
		NavDrawerListAdapter adapter = new NavDrawerListAdapter(
				getApplicationContext(), navDrawerItems);
		mDrawerList.setAdapter(adapter);

		mDrawerList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {

				// Items are matched by title rather than by position, because REQ_ID decides which
				// items are present and so shifts their indexes.
				NavDrawerItem nav = navDrawerItems.get(position);

				String TITLE = nav.title;

				if (TITLE.equalsIgnoreCase(Constants1.ABOUT_US)) {

					Intent intent = new Intent(Intent.ACTION_VIEW);

					intent.setClass(PDFViewActivity.this, AboutUS.class);

					startActivityForResult(intent, Constants1.START_ACT);

					ActivityAnimator anim = new ActivityAnimator();
					// The animation is looked up by name through reflection, and any failure is
					// ignored, so navigation still happens without it.
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, PDFViewActivity.this);
					} catch (Exception e) {
					}

				} else if (TITLE.equalsIgnoreCase(Constants1.GALLERY)) {

					// Gallery and Video both open VideoListActivity and differ only in the "id"
					// extra that callAct sends.
					callAct(Constants1.GALLARY_ID);

				} else if (TITLE.equalsIgnoreCase(Constants1.Video)) {

					callAct(Constants1.VIDEO_ID);

				} else if (TITLE.equalsIgnoreCase(Constants1.RECOGNITION)) {

					Intent intent = new Intent(Intent.ACTION_VIEW);

					intent.setClass(PDFViewActivity.this,
							RecognitionActivity.class);

					startActivityForResult(intent, Constants1.START_ACT);

					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class).invoke(anim, PDFViewActivity.this);
					} catch (Exception e) {
					}

				} else if (TITLE.equalsIgnoreCase(Constants1.OUR_BRANCHES)) {

					Intent intent = new Intent(Intent.ACTION_VIEW);

					intent.setClass(PDFViewActivity.this, OurBranches.class);

					startActivityForResult(intent, Constants1.START_ACT);

					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class).invoke(anim, PDFViewActivity.this);
					} catch (Exception e) {
					}

				} else if (TITLE.equalsIgnoreCase(Constants1.Contact_us)) {

					Intent intent = new Intent(Intent.ACTION_VIEW);

					intent.setClass(PDFViewActivity.this, ContactUs.class);

					startActivityForResult(intent, Constants1.START_ACT);

					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",Activity.class)
								.invoke(anim, PDFViewActivity.this);
					} catch (Exception e) {
					}

				} else if (TITLE.equalsIgnoreCase(Constants1.Share)) {
					
					Constants1.startShareAct(PDFViewActivity.this);

				}else if (TITLE.equalsIgnoreCase(Constants1.Rate)) {
					
					Constants1.startRateUsAct(PDFViewActivity.this);

				}else if (TITLE.equalsIgnoreCase(Constants1.About_Dev)) {
					
					Constants1.showAboutDeveloper(PDFViewActivity.this);

				}  else if (TITLE.equalsIgnoreCase(Constants1.Exit)) {

					// The caller receives EXIT_APP, which lets each activity in the chain close in
					// turn.
					setResult(Constants1.EXIT_APP);
					
					finish();

				}

				// Runs after every branch, including Exit, so the drawer is closed whichever item
				// was tapped.
				drawer_layout.closeDrawer(Gravity.END);
			}
		});

		findViewById(R.id.sideicon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				drawer_layout.openDrawer(Gravity.END);
			}
		});
	}
	

	/**
	 * Opens VideoListActivity with the given ID under the "id" extra. It starts for a result so
	 * that an EXIT_APP reply reaches onActivityResult.
	 */
	public void callAct(int pos) {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setClass(this, VideoListActivity.class);

		intent.putExtra("id", pos);

		startActivityForResult(intent, Constants1.START_ACT);

		ActivityAnimator anim = new ActivityAnimator();
		try {
			anim.getClass().getMethod("appearTopLeftAnimation", Activity.class)
					.invoke(anim, PDFViewActivity.this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		
		// Only EXIT_APP is acted on. It is passed on unchanged and this screen closes, so an exit
		// from any screen opened here closes this one as well. Every other result is ignored.
		if (resultCode == Constants1.EXIT_APP) {

			setResult(resultCode);
			
			finish();
			
		}
	}
	
	/**
	 * Closes the screen without setting a result code.
	 */
	public void backIconClick(View view){
		finish();
	}
	
	/**
	 * Closes the screen with the HOME result code for the caller to act on.
	 */
	public void homeIconClick(View view){
		setResult(Constants1.HOME);
		finish();
	}

}
