/*
 * Shows a list of entries, either videos or gallery albums depending on the "id" extra, read from
 * a CSV file that is downloaded fresh when the network is up and otherwise read from a file cached
 * earlier. onCreate builds the local file path and the remote URL from that id and creates the
 * cache folders. It then either starts CsvDownloadTask or parses the existing file directly. Both
 * routes call parseDataFile to fill videoBeans and then resetData to inflate one row per entry
 * into contentLayout. Typing in the search box re-runs resetData to hide non-matching rows,
 * tapping a row opens a player or gallery screen, and a side drawer links to other screens while
 * passing an exit result back up the stack.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVReader;

import com.app.adapters.NavDrawerListAdapter;
import com.app.animation.ActivityAnimator;
import com.app.beans.VideoBean;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.fonts.AxisTextView;
import com.app.utils.Constants1;
import com.app.utils.HttpDownloadUtility;
import com.app.utils.NavDrawerItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;

public class VideoListActivity extends Activity{
	AxisEditText searchText;
	AxisBoldTextView titleText[];
	View[] viewView;
	DrawerLayout drawer_layout;
	ProgressBar progressBar;
	LinearLayout contentLayout;
	AxisTextView[] dateText;
	ImageView[] thumbImage;
	/**
	 * Parsed rows, appended by parseDataFile and read by index in resetData and MyCickListener, so
	 * row i on screen always refers to videoBeans.get(i).
	 */
	ArrayList<VideoBean> videoBeans=new ArrayList<VideoBean>();
	/**
	 * totalItem is overwritten with videoBeans.size() in resetData before any use, so the initial
	 * 10 has no effect on the list.
	 */
	int totalItem=10,REQ_TYPE=0;
	AxisBoldTextView title;
	/**
	 * REQ_ID indexes Constants1.HEADER_TITLES and FILES_PATH, and is compared with the *_ID
	 * constants to choose between video and gallery behavior.
	 */
	public int REQ_ID=0;
	 /**
	  * Both paths come from the same FILES_PATH entry, so the file the download writes is the file
	  * parseDataFile later reads.
	  */
	 String FILE_PATH ="",URL_PATH="";
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		 getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_video_list);
        title=(AxisBoldTextView)findViewById(R.id.title);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        // The spinner stays visible and the content hidden until the CSV has been parsed on one of
        // the branches below.
        progressBar.setVisibility(View.VISIBLE);
        contentLayout=(LinearLayout)findViewById(R.id.contentLayout);
        contentLayout.setVisibility(View.GONE);
        if(getIntent()!=null){
        	// Bundle.getInt returns 0 when the "id" key is absent, so REQ_ID then selects entry 0
        	// of the Constants1 arrays.
        	REQ_ID=getIntent().getExtras().getInt("id");
        }
        // finish() only schedules the close, so the rest of onCreate still runs for these ids.
        if(REQ_ID==Constants1.FEEDBACK_ID||REQ_ID==Constants1.SPEECHES_ID){finish();}
        title.setText(Constants1.HEADER_TITLES[REQ_ID]);
        FILE_PATH=Constants1.BASE_PATH+Constants1.FILES_PATH[REQ_ID];
        URL_PATH=Constants1.BASE_URL+"/content"+Constants1.FILES_PATH[REQ_ID];
        
        Log.v(Constants1.TAG, "FILE PATH----> "+FILE_PATH+" URL PATH--->"+URL_PATH);
        // mkdir creates only the last folder in the path, so the parent of BASE_PATH must already
        // exist.
        if(!new File(Constants1.BASE_PATH).exists()){
        	new File(Constants1.BASE_PATH).mkdir();
        }
        
        
        for(int i=0;i<Constants1.FILES_PATH.length;i++){
            // The folder of each entry is the text before its last '/', so an entry like
            // "/X/y.csv" gives BASE_PATH+"/X". Every entry must contain a '/', or lastIndexOf
            // returns -1 and substring throws.
            String PATH=Constants1.BASE_PATH+Constants1.FILES_PATH[i].substring(0,Constants1.FILES_PATH[i].lastIndexOf('/')); 
            Log.v(Constants1.TAG, "FILE PATH CHECKING"+PATH);
            if(!new File(PATH).exists()){
                Log.v(Constants1.TAG, "FILE PATH CREATING CHECKING"+PATH);
                new File(PATH).mkdir();
            }
        }
        
        // With a connection the task downloads first; offline, an earlier download is shown as it
        // is; with neither, the error dialog closes the screen.
        if(Constants1.isNetworkAvailable(this)){
            new CsvDownloadTask().execute();
        }else if(new File(FILE_PATH).exists()){
            progressBar.setVisibility(View.GONE);
            parseDataFile(Constants1.BASE_PATH+Constants1.FILES_PATH[REQ_ID]);
            resetData("");
            contentLayout.setVisibility(View.VISIBLE);
        }else{
            netWorkError();
        }

        searchText=(AxisEditText)findViewById(R.id.searchText);
        // The watcher is attached after the first resetData, so the initial fill is not repeated
        // by it.
        searchText.addTextChangedListener(new TextWatcher() {
			  
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each keystroke rebuilds every row from videoBeans, not just the changed ones.
				resetData(searchText.getText().toString());
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		initSideMenu();
	}
	/**
	 * The OK button finishes the activity, so the user returns to the previous screen instead of
	 * seeing an empty list.
	 */
	public void netWorkError(){
        new AlertDialog.Builder(this)
        .setTitle("Network Error")
        .setMessage("It seems you do not have Internet connection or no offline content is available. Kindly connect with active internet connection and try again.")
        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
           finish();
           }
       })
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
    }
	/**
	 * The drawer list is built in a fixed order. The entry for the current REQ_ID screen is left
	 * out, so the list differs slightly per screen.
	 */
	public void initSideMenu(){
		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
		ListView mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
        // adding nav drawer items to array
        navDrawerItems.add(new NavDrawerItem(Constants1.ABOUT_US, R.drawable.aboutus_icon_menu));
        if(REQ_ID!=Constants1.GALLARY_ID){navDrawerItems.add(new NavDrawerItem(Constants1.GALLERY, R.drawable.gallery_icon_menu));}
        if(REQ_ID!=Constants1.VIDEO_ID) navDrawerItems.add(new NavDrawerItem(Constants1.Video, R.drawable.video_icon_menu));
        if(REQ_ID!=Constants1.FEEDBACK_ID) navDrawerItems.add(new NavDrawerItem(Constants1.RECOGNITION, R.drawable.feedback_icon_menu));
        if(REQ_ID!=Constants1.SPEECHES_ID) navDrawerItems.add(new NavDrawerItem(Constants1.OUR_BRANCHES, R.drawable.speeches_icon_menu));
        navDrawerItems.add(new NavDrawerItem(Constants1.Contact_us, R.drawable.contactus_icon_menu));
		navDrawerItems.add(new NavDrawerItem(Constants1.About_Dev, R.drawable.developer_icon));
        navDrawerItems.add(new NavDrawerItem(Constants1.Rate, R.drawable.rateus_icon));
        navDrawerItems.add(new NavDrawerItem(Constants1.Share, R.drawable.share_icon));
        navDrawerItems.add(new NavDrawerItem(Constants1.Exit, R.drawable.exit_icon));
		NavDrawerListAdapter adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        mDrawerList.setAdapter(adapter);
      // Slidermenu item click listener
 		mDrawerList.setOnItemClickListener(new OnItemClickListener() {
 		 public void onItemClick(AdapterView<?> parent, View view,
 				int position, long id) {
 			  // The position indexes navDrawerItems directly, which works because the adapter was
 			  // built from this same list in this order.
 			  NavDrawerItem nav=navDrawerItems.get(position);
 			  String TITLE=nav.title;
 			  // Items are matched by their title text, ignoring case, so the Constants1 titles
 			  // must all differ.
 			  if(TITLE.equalsIgnoreCase(Constants1.ABOUT_US)){
                   Intent intent=new Intent(Intent.ACTION_VIEW);
                   intent.setClass(VideoListActivity.this, AboutUS.class);
                   startActivityForResult(intent,Constants1.START_ACT);
                   ActivityAnimator animator=new ActivityAnimator();
                   try {
                               // The animation is called by reflection. Any exception, including a
                               // missing method, is swallowed and navigation goes on without it.
                               animator.getClass().getMethod("appearTopLeftAnimation", Activity.class).invoke(animator, VideoListActivity.this);
                       } catch (Exception e) {}
 			  }else if(TITLE.equalsIgnoreCase(Constants1.GALLERY)){
                     callAct(Constants1.GALLARY_ID);
                     
 			  }else if(TITLE.equalsIgnoreCase(Constants1.Video)){
                    callAct(Constants1.VIDEO_ID);
                    
			  }else if(TITLE.equalsIgnoreCase(Constants1.RECOGNITION)){
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setClass(VideoListActivity.this, RecognitionActivity.class);
                    startActivityForResult(intent,Constants1.START_ACT);
                    ActivityAnimator animator=new ActivityAnimator();
                    try {
                                animator.getClass().getMethod("appearTopLeftAnimation", Activity.class).invoke(animator, VideoListActivity.this);
                        } catch (Exception e) {}
			  }else if(TITLE.equalsIgnoreCase(Constants1.OUR_BRANCHES)){
				  Intent intent=new Intent(Intent.ACTION_VIEW);	
				  intent.setClass(VideoListActivity.this, OurBranches.class);
				  startActivityForResult(intent,Constants1.START_ACT);
				  ActivityAnimator animator=new ActivityAnimator();
				  try {
							  animator.getClass().getMethod("appearTopLeftAnimation", Activity.class).invoke(animator, VideoListActivity.this);
					  } catch (Exception e) {}
			  }else if(TITLE.equalsIgnoreCase(Constants1.Contact_us)){
				  Intent intent=new Intent(Intent.ACTION_VIEW);
				  intent.setClass(VideoListActivity.this, ContactUs.class);
				  startActivityForResult(intent,Constants1.START_ACT);
				  ActivityAnimator animator=new ActivityAnimator();
				  try {
							  animator.getClass().getMethod("appearTopLeftAnimation", Activity.class).invoke(animator, VideoListActivity.this);
					  } catch (Exception e) {}
			  }else if(TITLE.equalsIgnoreCase(Constants1.Share)){
				  Constants1.startShareAct(VideoListActivity.this);
			  }else if(TITLE.equalsIgnoreCase(Constants1.Rate)){
				  Constants1.startRateUsAct(VideoListActivity.this);
			  }else if(TITLE.equalsIgnoreCase(Constants1.About_Dev)){
				  Constants1.showAboutDeveloper(VideoListActivity.this);
			  }else  if(TITLE.equalsIgnoreCase(Constants1.Exit)){
 				  // EXIT_APP is passed back to the caller, whose onActivityResult repeats it, so
 				  // the whole chain of these screens closes.
 				  setResult(Constants1.EXIT_APP);
 				  finish();
 			  }
 			  

              // The drawer is closed after every selection, including Exit and titles that match
              // no branch.
              drawer_layout.closeDrawer(Gravity.END);
 			
 		}});
		findViewById(R.id.sideicon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				drawer_layout.openDrawer(Gravity.END);
			}
		});
	}
    /**
     * Opens another instance of this same activity for a different id on top of this one. It is
     * started for a result so an EXIT_APP result can climb back through it.
     */
    public void callAct(int pos){
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setClass(VideoListActivity.this, VideoListActivity.class);
        intent.putExtra("id", pos);
        startActivityForResult(intent, Constants1.START_ACT);
        ActivityAnimator animator=new ActivityAnimator();
        try {
                    animator.getClass().getMethod("appearTopLeftAnimation", Activity.class).invoke(animator, VideoListActivity.this);
            } catch (Exception e) {}
    }
	/**
	 * Reads the CSV at the given path and appends one VideoBean per data row to videoBeans without
	 * clearing it. An exception keeps the rows already read and shows a toast.
	 */
	public void parseDataFile(String csvfileString){
		CSVReader reader = null;
		try {
			VideoBean temVideoBean;
			File csvfile = new File(csvfileString);
			reader = new CSVReader(new FileReader(csvfile));
			String[] nextLine;
			int count=0;
			while ((nextLine = reader.readNext()) != null) {
				// nextLine[] is an array of values from the line; the first line is the header
				if(count!=0){
					temVideoBean=new VideoBean();
					temVideoBean.setSR(nextLine[0]);
					temVideoBean.setTITLE(nextLine[1]);
					temVideoBean.setPUBLISHDATE(nextLine[2]);
					// Gallery rows pack columns 3 and 4 into VIDEOID with a '|' between them, e.g.
					// "A" and "7" become "A|7". resetData and MyCickListener split this value
					// again later.
					if(REQ_ID!=Constants1.GALLARY_ID){
						// A row needs at least 4 columns, or 5 for the gallery. Otherwise the
						// index exception is caught below with the same toast.
						temVideoBean.setVIDEOID(nextLine[3]);
					}else{
						temVideoBean.setVIDEOID(nextLine[3]+"|"+nextLine[4]);
					}
					System.out.println(nextLine[0] + " -------------------------------------------");
					System.out.println("Title : " +nextLine[1]);
					System.out.println("Publish Date : " +nextLine[2]);
					System.out.println("Publish Date : " +nextLine[2]);
					System.out.println("Video ID : " +nextLine[3]);
					System.out.println(" -------------------------------------------");
					videoBeans.add(temVideoBean);
				}
				count++;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(VideoListActivity.this, "The specified file was not found", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(VideoListActivity.this, "The specified file was not found", Toast.LENGTH_SHORT).show();
		} finally {
			try {
				// The reader is closed in finally so the file handle is released on both success
				// and failure; errors on close are ignored.
				if (reader != null) reader.close();
			} catch (Exception e) {
			}
		}
	}
	/**
	 * Rebuilds every row from videoBeans. Rows that don't match are set to GONE instead of being
	 * skipped, so row i always keeps its MyCickListener(i) index.
	 */
	public void resetData(String keyword){
		totalItem=videoBeans.size();
		viewView=new View[totalItem];
		dateText=new AxisTextView[totalItem];
		titleText=new AxisBoldTextView[totalItem];
		thumbImage=new ImageView[totalItem];
		// Old rows are removed first, or each search would add a full second copy of the list.
		contentLayout.removeAllViews();
		String THUMBURL="";
		for(int i=0;i<totalItem;i++){
			VideoBean tempVideoBean=videoBeans.get(i);
			viewView[i]=View.inflate(this, R.layout.inflate_video_view, null);
			titleText[i]=(AxisBoldTextView)viewView[i].findViewById(R.id.title);
			dateText[i]=(AxisTextView)viewView[i].findViewById(R.id.date);
			thumbImage[i]=(ImageView)viewView[i].findViewById(R.id.thumbimage);
			
			// A blank or whitespace-only keyword shows all rows. Otherwise the untrimmed keyword
			// must occur in the title ignoring case, so " ab" matches only with its leading space.
			if(keyword.trim().length()!=0){
				if(!tempVideoBean.getTITLE().toLowerCase().contains(keyword.toLowerCase())){
					viewView[i].setVisibility(View.GONE);
				}
			}
			titleText[i].setText(tempVideoBean.getTITLE());
			dateText[i].setText("Published on: "+tempVideoBean.getPUBLISHDATE());
			if(REQ_ID!=Constants1.GALLARY_ID){
				// The thumbnail is built from the YouTube id stored in VIDEOID.
				THUMBURL="https://img.youtube.com/vi/"+tempVideoBean.getVIDEOID()+"/0.jpg";
			}else{
				try {
					// The album folder is the part before '|', and the thumbnail is its first
					// image "1.jpg", e.g. "A|7" gives BASE_URL+"/content/Gallery/A/1.jpg". If this
					// throws, THUMBURL keeps the previous row's value.
					THUMBURL=Constants1.BASE_URL+"/content/Gallery/"+tempVideoBean.getVIDEOID().split("\\|")[0]+"/1.jpg";
					Log.v(Constants1.TAG, "THUMB URL--->"+THUMBURL);
				} catch (Exception e) {
					Log.v(Constants1.TAG, "Gallary Thumb --->"+e);
				}
			}
			viewView[i].setOnClickListener(new MyCickListener(i));
			
			try {
				// Glide shows default_image until the load finishes and caches the result on disk.
				// Exceptions are ignored so the row is still added.
				Glide.with(getApplicationContext())
		        .load(THUMBURL)
		        .apply(new RequestOptions().placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL))
		        .into( thumbImage[i]);
				} catch (Exception e) {
			}
			contentLayout.addView(viewView[i]);
		}
	}
    /**
     * Each row gets its own listener holding that row's index into videoBeans.
     */
    public class MyCickListener implements OnClickListener{
        int pos;
        public MyCickListener(int pos){
            this.pos=pos;
        }
        @Override
        public void onClick(View viw) {
            if(REQ_ID!=Constants1.GALLARY_ID){
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(VideoListActivity.this, YoutubePlayerActivity.class);
                // The video id and title are handed to the player screen as extras.
                intent.putExtra("id", videoBeans.get(pos).getVIDEOID());
                intent.putExtra("title",videoBeans.get(pos).getTITLE());
                startActivity(intent);
            }else{
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(VideoListActivity.this, GalleryActivity.class);
                // Splitting "A|7" gives the album folder "A" and the image count "7", which are
                // passed on as strings.
                String data[]=videoBeans.get(pos).getVIDEOID().split("\\|");
                intent.putExtra("category", data[0]);
                intent.putExtra("count", data[1]);
                intent.putExtra("title", videoBeans.get(pos).getTITLE());
                // It is started for a result so an EXIT_APP from the gallery reaches
                // onActivityResult below.
                startActivityForResult(intent, 100);
            }
            
        }
        
    }
	@Override
	public void onActivityResult(int REQ, int RES, Intent Data) {
		// Any other result code is ignored; only EXIT_APP is passed up and closes this screen too.
		if(RES==Constants1.EXIT_APP){
			setResult(RES);
			finish();
		}
	}
	public void backIconClick(View view){
        finish();
    }
	public void homeIconClick(View view){
	    // The HOME result code is left for the calling screen to act on after this one closes.
	    setResult(Constants1.HOME);
        finish();
    }
	/**
	 * Downloads the CSV off the main thread, then fills the list on the main thread.
	 */
	private class CsvDownloadTask extends AsyncTask<String, String, String>{
        String response="";
        @Override
        protected String doInBackground(String... params) {
            try {
                Log.v(Constants1.TAG, "BASE URL--->"+URL_PATH);
                // Any exception during the download makes the result the string "Error" instead of
                // crashing the task.
                response=HttpDownloadUtility.downloadFile(URL_PATH,FILE_PATH);
                Log.v(Constants1.TAG, "response--->"+response);
            } catch (Exception e) {
                Log.v(Constants1.TAG, ""+e);
                response="Error";
            }
            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            progressBar.setVisibility(View.GONE);
            // The result string is not used to decide. If the download fails but an older file
            // exists, that older file is shown.
            if(new File(FILE_PATH).exists()){
                parseDataFile(Constants1.BASE_PATH+Constants1.FILES_PATH[REQ_ID]);
                resetData("");
                contentLayout.setVisibility(View.VISIBLE);
                if(response.contains("false")){
                    
                }
            }else{
                // The error dialog appears only when no file exists and the device is now offline.
                // With a connection but no file, only the spinner is hidden.
                if(!Constants1.isNetworkAvailable(VideoListActivity.this)){
                    netWorkError();
                }
            }
        }
    }
}
