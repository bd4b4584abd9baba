/*
 * Shows a grid of e-book entries for the user's standard and view type. The entries are read from
 * a CSV file kept on external storage, which is downloaded again on each launch when a network is
 * available. onCreate builds the local and remote paths from Constants1, creates the folders,
 * shows any cached list at once and starts CsvDownloadTask. That task writes the file, and its
 * onPostExecute parses and shows it only if nothing was shown yet. parseDataFile fills the shared
 * videoBeans list, which CustomGrid renders and the grid click handler reads by position. A
 * right-side drawer links to other screens, and an EXIT_APP result is passed back up so the chain
 * of activities can close.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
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

public class EBookActivity extends Activity{
	
	
	GridView grid;
	
	ProgressBar progressBar;
	AxisBoldTextView title;
	DrawerLayout drawer_layout;
	int position=0;
	
	LinearLayout contentLayout;
	
	
	
	
	String FILE_NAME="";
	String SDCARD_PATH="";
	String BASE_SERVERFILEPATH="";
	String LOAD_FILE_PATH="";
	String DOWNLOAD_SERVERPATH="";
	
	/**
	 * Rows parsed from the CSV, in file order minus the header; grid positions index straight into
	 * this list, so adapter and click handler must see the same list.
	 */
	ArrayList<VideoBean> videoBeans=new ArrayList<VideoBean>();
	VideoBean temVideoBean;
	
	/**
	 * Rebuilt on every getView call, so it only ever holds the thumbnail URL of the row drawn
	 * last.
	 */
	String THUMBURL="";
	
	 
	
	/**
	 * Compared against menu ids in initSideMenu to leave out the entry for the current screen; it
	 * is -1 unless changed before onCreate reaches initSideMenu.
	 */
	int REQ_ID=-1;
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or Android throws when
		// content is already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		   
		   getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_ebook);
		progressBar=(ProgressBar)findViewById(R.id.progressBar);
		title=(AxisBoldTextView)findViewById(R.id.title);
		// USER_STANDARD is parsed as an index into STANDARD, so a non-numeric value throws
		// NumberFormatException and an out-of-range one throws an index error.
		if(Constants1.VIEW_TYPE.equalsIgnoreCase(Constants1.TYPE_VIEW_ACADEMIC)){
			title.setText(Constants1.STANDARD[Integer.parseInt(Constants1.USER_STANDARD)]+" (Academic)");
		}
		else{
			title.setText(Constants1.STANDARD[Integer.parseInt(Constants1.USER_STANDARD)]+" (Arabic)");
		}
		
		Log.v(Constants1.TAG,"FILE PATH FOR SERVER: "+Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+
				"/"+Constants1.VIEW_TYPE+"/ebook.csv");
		
		
		
		FILE_NAME="video.csv";
		// With a folder entry F and view type T, the local file becomes
		// <external>/IQRAApp/F/T/video.csv and the download URL becomes
		// BASE_URL/pdf/F/T/ebook.csv.
		BASE_SERVERFILEPATH="/IQRAApp/"+Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+"/"+Constants1.VIEW_TYPE;
		DOWNLOAD_SERVERPATH=Constants1.BASE_URL+"/pdf/"+
		Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+"/"+Constants1.VIEW_TYPE+"/ebook.csv";
		
		// Each level is created separately because File.mkdir only makes the last path component
		// and fails if its parent is missing.
		if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/IQRAApp").exists()) {
			new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/IQRAApp").mkdir();
		}
		if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/IQRAApp/"+
				Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]).exists()) {
			new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/IQRAApp/"+Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]).mkdir();
		}
		if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/IQRAApp/"+Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+"/"+Constants1.VIEW_TYPE).exists()) {
			new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/IQRAApp/"+Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+"/"+Constants1.VIEW_TYPE).mkdir();
		}
		// The local path reuses BASE_SERVERFILEPATH, so the file lands in the folder tree created
		// just above.
		SDCARD_PATH=Environment.getExternalStorageDirectory().getAbsolutePath()+BASE_SERVERFILEPATH;
		LOAD_FILE_PATH=SDCARD_PATH+"/"+FILE_NAME;
		Log.v(Constants1.TAG,"FILE_NAME--->"+FILE_NAME);
		Log.v(Constants1.TAG,"BASE_SERVERFILEPATH--->"+BASE_SERVERFILEPATH);
		Log.v(Constants1.TAG,"SDCARD_PATH--->"+SDCARD_PATH);
		Log.v(Constants1.TAG,"LOAD_FILE_PATH--->"+LOAD_FILE_PATH);
		Log.v(Constants1.TAG,"DOWNLOAD_SERVERPATH--->"+DOWNLOAD_SERVERPATH);
		// A cached file is shown at once without waiting for the network; otherwise the spinner
		// stays until the download task finishes.
		if(new File(LOAD_FILE_PATH).exists()){
			progressBar.setVisibility(View.GONE);
			parseDataFile(LOAD_FILE_PATH);
			resetData("");
		}
		else{
			progressBar.setVisibility(View.VISIBLE);
		}
		
		
		// The download runs even when a cached copy exists; offline, the toast only appears if
		// there is nothing cached to show.
		if(Constants1.isNetworkAvailable(this)){
			new CsvDownloadTask().execute();
		}
		else{
			if(!(new File(LOAD_FILE_PATH).exists())){
				netWorkError();
			}
		}

		
		
		// The drawer is built once here, so REQ_ID must already hold its final value.
		initSideMenu();
	}
	
	
	  /**
	   * Creates a fresh adapter over videoBeans on each call, so it must run after parseDataFile
	   * has filled the list.
	   */
	  public void resetData(String value){
		  CustomGrid adapter = new CustomGrid(this);
		  grid=(GridView)findViewById(R.id.grid);
		  grid.setAdapter(adapter);
		  
		  grid.setOnItemClickListener(new OnItemClickListener() {

	            @Override
	            public void onItemClick(AdapterView<?> parent, View view,
	                    int position, long id) {
	            	
	            	Intent intent=new Intent(Intent.ACTION_VIEW);
    	        	// A value starting with "http" is handed to the system as a URI so any app
    	        	// that can view it opens it; anything else is treated as a YouTube video id
    	        	// and passed with its title to YoutubePlayerActivity.
    	        	if(videoBeans.get(position).getVIDEOID().startsWith("http")){
    	        		intent.setData(Uri.parse(videoBeans.get(position).getVIDEOID()));
    	        		startActivity(intent);
    	        	}
    	        	else{
    	        		intent.setClass(EBookActivity.this,YoutubePlayerActivity.class);
    	        		intent.putExtra("id", videoBeans.get(position).getVIDEOID());
    	    			intent.putExtra("title", videoBeans.get(position).getTITLE());
    	    			startActivity(intent);
    	        	}
	            
	            }
	        });

	  }
	  
	  
	  /**
	   * Inner class so it reads the activity's videoBeans directly; getCount follows the list size
	   * at the time the grid asks.
	   */
	  public class CustomGrid extends BaseAdapter{
		  private Context mContext;
		  public CustomGrid(Context c) {
			  mContext = c;
			  }
		  @Override
		  public int getCount() {
			  return videoBeans.size();
		  }
		  @Override
		  public Object getItem(int position) {
			  return null;
		  }
		  @Override
		  public long getItemId(int position) {
			  return 0;
		  }
		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		  View grid;
		  LayoutInflater inflater = (LayoutInflater) mContext
		  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		  // A recycled cell is reused as is, so every field in it is overwritten below for the new
		  // position.
		  if (convertView == null) {
		  grid = new View(mContext);
		  grid = inflater.inflate(R.layout.grid_item_ebook, null);
		  } else {
		  grid = convertView;
		  }

		  VideoBean videoBean_Temp=videoBeans.get(position);
		  AxisBoldTextView textView = (AxisBoldTextView) grid.findViewById(R.id.grid_text);
		  ImageView imageView = (ImageView)grid.findViewById(R.id.grid_image);
		  THUMBURL="https://img.youtube.com/vi/"+videoBean_Temp.getVIDEOID()+"/0.jpg";
		  textView.setText(videoBean_Temp.getTITLE());
		  // direct links get the app icon, YouTube ids get their thumbnail
		  if(videoBean_Temp.getVIDEOID().startsWith("http")){
			  imageView.setImageResource(R.drawable.ic_launcher);
		  }
		  else{
			  // Glide loads asynchronously into the view, shows default_image until the image
			  // arrives, and caches both original and resized images on disk; any exception it
			  // throws here is swallowed and the cell keeps its old image.
			  try{
				  Glide.with(getApplicationContext())
		          .load(THUMBURL)
		          .apply(new RequestOptions()
		                  .placeholder(R.drawable.default_image)
		                  .diskCacheStrategy(DiskCacheStrategy.ALL))
		          .into(imageView);
				  
			  }
			  catch(Exception ex){
				  
			  }
		  
			  }
		  
		  return grid;
		  }
		  }
	  public void netWorkError(){
	    	Toast.makeText(EBookActivity.this, "Is seems you donot have active internet connection; pls try with active internet connectivity", Toast.LENGTH_SHORT).show();
	    }
	    /**
	     * Appends one VideoBean per data row to videoBeans without clearing it, so callers guard
	     * against calling it on a filled list.
	     */
	    public void parseDataFile(String csvfileString) {
	        CSVReader reader = null;
	        try {
	            File csvfile = new File(csvfileString);

	            reader = new CSVReader(new FileReader(csvfile));
	            String[] line;
	            int count = 0;
	            while ((line = reader.readNext()) != null) {
	                // the first row is the CSV header
	                if (count != 0) {
	                    VideoBean temVideoBean = new VideoBean();
	                    // Column 0 is the serial, column 1 the video id or link, column 2 the
	                    // title; publish date is left empty.
	                    temVideoBean.setSR(line[0]);
	                    temVideoBean.setTITLE(line[2]);
	                    
	                    temVideoBean.setPUBLISHDATE("");
	                    temVideoBean.setVIDEOID(line[1]);
	                    System.out.println(line[0]
	                            + " -------------------------------------------");
	                    System.out.println("Sr : " + line[1]);
	                    System.out.println("VideoID : " + line[2]);
	                    System.out
	                            .println(" -------------------------------------------");
	                    videoBeans.add(temVideoBean);

	                }
	                count++;

	            }

	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	            Toast.makeText(EBookActivity.this,
	                    "The specified file was not found",
	                    Toast.LENGTH_SHORT).show();

	        } catch (Exception e) {
	            e.printStackTrace();
	            // Any other failure, such as a row with fewer than three columns, lands here with
	            // the same message; rows read before the failure stay in the list.
	            Toast.makeText(EBookActivity.this,
	                    "The specified file was not found",
	                    Toast.LENGTH_SHORT).show();		            }
	        finally {
	            try {
	                // Closed in finally so the file handle is released on both success and
	                // failure.
	                if (reader != null) reader.close();
	            } catch (Exception e) {
	            }
	        }
	        
	    }

	    /**
	     * Builds the drawer entries, wires their clicks and hooks the side icon to open the drawer
	     * from the right.
	     */
	    public void initSideMenu(){
	    	drawer_layout=(DrawerLayout)findViewById(R.id.drawer_layout);
	        ListView mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
	         
	        
	        final ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
	        
	        
	 
	        navDrawerItems.add(new NavDrawerItem(Constants1.ABOUT_US,R.drawable.aboutus_icon_menu));
	        // Each of these four entries is dropped only when REQ_ID equals its id, so one screen
	        // never links to itself.
	        if(REQ_ID!=Constants1.GALLARY_ID){
	        	navDrawerItems.add(new NavDrawerItem(Constants1.GALLERY,R.drawable.gallery_icon_menu));	
	        }
	        if(REQ_ID!=Constants1.VIDEO_ID){
	        	navDrawerItems.add(new NavDrawerItem(Constants1.Video,R.drawable.video_icon_menu));
	        }
	        if(REQ_ID!=Constants1.FEEDBACK_ID){
	        	navDrawerItems.add(new NavDrawerItem(Constants1.RECOGNITION,R.drawable.feedback_icon_menu));
	        }
	        if(REQ_ID!=Constants1.SPEECHES_ID){
	        	navDrawerItems.add(new NavDrawerItem(Constants1.OUR_BRANCHES,R.drawable.speeches_icon_menu));
	        }

	        navDrawerItems.add(new NavDrawerItem(Constants1.Contact_us,R.drawable.contactus_icon_menu));
	        navDrawerItems.add(new NavDrawerItem(Constants1.About_Dev,R.drawable.developer_icon));
	        navDrawerItems.add(new NavDrawerItem(Constants1.Rate,R.drawable.rateus_icon));
	        navDrawerItems.add(new NavDrawerItem(Constants1.Share,R.drawable.share_icon));
	        navDrawerItems.add(new NavDrawerItem(Constants1.Exit,R.drawable.exit_icon));
	 

	        NavDrawerListAdapter adapter = new NavDrawerListAdapter(getApplicationContext(),
	                 navDrawerItems);
	        mDrawerList.setAdapter(adapter);
	        
	        
	        mDrawerList.setOnItemClickListener(new OnItemClickListener() {
	        	            @Override
	            public void onItemClick(AdapterView<?> parent, View view,
	                    int position, long id) {

	            	// The action is chosen by comparing the entry title case-insensitively against
	            	// the Constants1 labels, first match wins.
	            	NavDrawerItem nav=navDrawerItems.get(position);
	            	String TITLE=nav.title;
	            	if(TITLE.equalsIgnoreCase(Constants1.ABOUT_US)){
                        Intent intent=new Intent(Intent.ACTION_VIEW);
                        intent.setClass(EBookActivity.this,AboutUS.class);
                        startActivityForResult(intent, Constants1.START_ACT);
                        
                        ActivityAnimator anim=new ActivityAnimator();
                        try{
                        	// The animation is called by reflection; if the method cannot be found
                        	// or fails, the exception is swallowed and the screen opens without
                        	// it.
                        	anim.getClass().getMethod("appearTopLeftAnimation", new Class[]{Activity.class}).invoke(anim, new Object[]{EBookActivity.this});        
                        }
                        catch (Exception e) {
                        }
                     }
 					else if(TITLE.equalsIgnoreCase(Constants1.GALLERY)){
 						callAct(Constants1.GALLARY_ID);
 					}
 					else if(TITLE.equalsIgnoreCase(Constants1.Video)){
 						callAct(Constants1.VIDEO_ID);
 					}
                     else if(TITLE.equalsIgnoreCase(Constants1.RECOGNITION)){
 						Intent intent=new Intent(Intent.ACTION_VIEW);
 						intent.setClass(EBookActivity.this,RecognitionActivity.class);
 						startActivityForResult(intent, Constants1.START_ACT);
 						ActivityAnimator anim=new ActivityAnimator();
                        try{
                        	anim.getClass().getMethod("appearTopLeftAnimation", new Class[]{Activity.class}).invoke(anim, new Object[]{EBookActivity.this});        
                        }
                        catch (Exception e) {
                        }
 					}
 					
                     else if(TITLE.equalsIgnoreCase(Constants1.OUR_BRANCHES)){
                     	Intent intent=new Intent(Intent.ACTION_VIEW);
                     	intent.setClass(EBookActivity.this,OurBranches.class);
                     	startActivityForResult(intent, Constants1.START_ACT);
                     	ActivityAnimator anim=new ActivityAnimator();
                        try{
                        	anim.getClass().getMethod("appearTopLeftAnimation", new Class[]{Activity.class}).invoke(anim, new Object[]{EBookActivity.this});        
                        }
                        catch (Exception e) {
                        }
                     }
                    
                    else if(TITLE.equalsIgnoreCase(Constants1.Contact_us)){
                        Intent intent=new Intent(Intent.ACTION_VIEW);
                        intent.setClass(EBookActivity.this,ContactUs.class);
    					startActivityForResult(intent, Constants1.START_ACT);
    					ActivityAnimator anim=new ActivityAnimator();
                        try{
                        	anim.getClass().getMethod("appearTopLeftAnimation", new Class[]{Activity.class}).invoke(anim, new Object[]{EBookActivity.this});        
                        }
                        catch (Exception e) {
                        }
                    }
                    else if(TITLE.equalsIgnoreCase(Constants1.Share)){
                        Constants1.startShareAct(EBookActivity.this);
                    }
                    else if(TITLE.equalsIgnoreCase(Constants1.Rate)){
                        Constants1.startRateUsAct(EBookActivity.this);
                    }
                    else if(TITLE.equalsIgnoreCase(Constants1.About_Dev)){
                        Constants1.showAboutDeveloper(EBookActivity.this);
                    }
                    else if(TITLE.equalsIgnoreCase(Constants1.Exit)){
                        // EXIT_APP is returned so the caller's onActivityResult can close itself
                        // too.
                        setResult(Constants1.EXIT_APP);
                        finish();
                    }
	            	
	            	
	            	// Runs after every entry, including Exit, so the drawer is closed whatever was
	            	// picked.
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
	     * Opens VideoListActivity with the given menu id in the "id" extra and waits for its
	     * result like the other drawer screens.
	     */
	    public void callAct(int pos){
    		Intent intent=new Intent(Intent.ACTION_VIEW);
    		intent.setClass(this,VideoListActivity.class);
    		intent.putExtra("id", pos);
    		startActivityForResult(intent, Constants1.START_ACT);

			ActivityAnimator anim=new ActivityAnimator();
			try{
            	anim.getClass().getMethod("appearTopLeftAnimation", new Class[]{Activity.class}).invoke(anim, new Object[]{this});        
            }
            catch (Exception e) {
            }
    	}  
	    
	    @Override
	    public void onActivityResult(int requestCode, int resultCode,Intent data){
	    	// Only EXIT_APP is acted on: it is passed up unchanged and this screen finishes, so
	    	// the exit travels through every activity in the chain; other results are ignored.
	    	if(resultCode==Constants1.EXIT_APP){
	    		setResult(resultCode);
				finish();
			}
	    }
	    /**
	     * Downloads the CSV off the main thread and then updates the grid or reports failure on
	     * the UI thread.
	     */
	    private class CsvDownloadTask extends AsyncTask<String, String, String> {

	        String response = "";

	        @Override
	        protected String doInBackground(String... params) {
	            try {
	            	
	            	Log.v(Constants1.TAG,"BASE URL--->"+BASE_SERVERFILEPATH);
	            	Log.v(Constants1.TAG,"LOAD_FILE_PATH--->"+LOAD_FILE_PATH);
	            	// Writes the remote CSV straight to LOAD_FILE_PATH; any exception turns the
	            	// response into "Error" rather than failing the task.
	            	response = HttpDownloadUtility.downloadFile(DOWNLOAD_SERVERPATH, LOAD_FILE_PATH);
	            	  Log.v(Constants1.TAG,"response--->"+response);

	            } catch (Exception e) {
	                Log.v(Constants1.TAG, "" + e);
	                response = "Error";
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

	            // Whether the download worked is judged by the file existing, not by the response
	            // text.
	            progressBar.setVisibility(View.GONE);
	            if(new File(LOAD_FILE_PATH).exists()){
	            	// Only parses when nothing was shown yet; if the cached copy was already
	            	// displayed, the newly downloaded file is read on the next launch.
	            	if(videoBeans.size()==0){
	            		parseDataFile(LOAD_FILE_PATH);
	            		resetData("");
	            	}
	            	if(response.contains("false")){
	            		
	                }
	            }
	            else{
	            	// No file and no rows: offline gets a toast, online means the server had
	            	// nothing, so a dialog is shown instead.
	            	if(videoBeans.size()==0){
	            		if(!Constants1.isNetworkAvailable(EBookActivity.this)){
			        		netWorkError();
			        	}
	            		else{
	            			new AlertDialog.Builder(EBookActivity.this)
	        			    .setTitle("EBook not available")
	        			    .setMessage("EBook you are looking for is not available. Sorry for the inconvenience we will made this available soon!!")
	        			    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	        			        public void onClick(DialogInterface dialog, int which) { 
	        			            // Leaves the screen, since there is nothing to list.
	        			            finish();
	        			        }
	        			     })
	        			    .setIcon(android.R.drawable.ic_dialog_alert)
	        			    .show();
	            		}
	            	}
	            }
	            
	        }
	    }


	    
		/**
		 * Finishes without setting a result, so the caller receives none of the EXIT_APP or HOME
		 * codes.
		 */
		public void backIconClick(View v){
			finish();
		}
		/**
		 * HOME is returned to the caller so it can act on it after this screen closes.
		 */
		public void homeIconClick(View v){
			setResult(Constants1.HOME);
			finish();
		}
}
