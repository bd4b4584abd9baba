/*
 * Main menu: most tiles open a screen with startActivityForResult, one tile only shows a toast,
 * and a rotating banner pager sits at the top. onCreate starts CsvDownloadTask, which downloads
 * banner.csv into Constants1.BASE_PATH in the background and calls updateBanners again when it
 * finishes; until then, a copy kept from an earlier run is shown. updateBanners reads the CSV rows
 * into bannerBeans and turns them into BannerFragement pages through getFragments and
 * MyPageAdapter. The first time there is at least one page, it starts a handler timer that moves
 * to the next page every delay milliseconds. onDestroy stops that timer, and an EXIT_APP result
 * from any child closes this screen too.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVReader;

import com.app.animation.ActivityAnimator;
import com.app.beans.BannerBean;
import com.app.fragments.BannerFragement;
import com.app.utils.Constants1;
import com.app.utils.HttpDownloadUtility;

import java.io.File;
import java.io.FileReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MenuScreen extends FragmentActivity {

    ViewPager pager;
    /**
     * Parsed banner rows, refilled from the CSV on each updateBanners call; getFragments makes one
     * page per entry.
     */
    Vector<BannerBean> bannerBeans=new Vector<>();
    /**
     * Local copy written by CsvDownloadTask and read by updateBanners. Whether it exists decides
     * between the banner pager and the placeholder image.
     */
    String FILE_PATH=Constants1.BASE_PATH+"/banner.csv";
    String URL_PATH=Constants1.BASE_URL+"/content/banner.csv";
    Handler handler=new Handler();
    /**
     * Index of the page the timer shows. updateBanners resets it to 0 on every load, so rotation
     * restarts from the first page.
     */
    int page=0;
    /**
     * True until the auto-advance timer has started; after that, a reload does not start a second
     * timer.
     */
    boolean ifOffline=true;
    /**
     * Milliseconds between automatic page changes: 7000 means one change every seven seconds.
     */
    private int delay=7000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Added for make screen always ON
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_menu_screen);

        //Click Method---
        findViewById(R.id.menuItem1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(MenuScreen.this,LoginActivity.class);
                // LoginActivity receives the parent login type under the LOGINTYPE key; staffLogin
                // uses the same key for the staff types.
                intent.putExtra("LOGINTYPE",Constants1.LOGIN_PARENT);
                startActivityForResult(intent,Constants1.START_ACT);

            }
        });


        findViewById(R.id.menuItem2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile opens no screen and only shows a toast.
                Toast.makeText(getApplicationContext(),"You are not authorize to access this module.",Toast.LENGTH_SHORT).show();

            }
        });
        findViewById(R.id.staffLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                staffLogin();
            }
        });
        findViewById(R.id.menuItem3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery and video tiles both go through callAct and differ only in the id
                // they pass.
                callAct(Constants1.GALLARY_ID);
            }
        });
        findViewById(R.id.menuItem4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAct(Constants1.VIDEO_ID);
            }
        });
        findViewById(R.id.menuItem5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(MenuScreen.this,StandardListActivity.class);
                intent.putExtra("id",1);
                startActivityForResult(intent, Constants1.START_ACT);
            }
        });
        findViewById(R.id.menuItem6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(MenuScreen.this,FormMenuActivity.class);
                intent.putExtra("id",1);
                startActivityForResult(intent, Constants1.START_ACT);

            }
        });
        findViewById(R.id.menuItem7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(MenuScreen.this,OurBranches.class);
                startActivityForResult(intent, Constants1.START_ACT);
            }
        });
        findViewById(R.id.menuItem8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Contact US
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(MenuScreen.this,ContactUs.class);
                startActivityForResult(intent, Constants1.START_ACT);

            }
        });
        findViewById(R.id.menuItem9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //AboutUS
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(MenuScreen.this,AboutUS.class);
                startActivityForResult(intent, Constants1.START_ACT);
            }
        });


        //Initialization of file.

        //Create Directory----
        if (!new File(Constants1.BASE_PATH).exists())
        {
            // mkdir creates only the last folder of BASE_PATH, giving the CSV download a directory
            // to write into.
            new File(Constants1.BASE_PATH).mkdir();
        }
        //Async Task for download banner.csv---(Every time fetch from server for update
        // The download runs in the background. Until it finishes, the copy cached by a previous
        // run, if any, is shown.
        new CsvDownloadTask().execute();

        //If file exists then start pages----
        if (new File(FILE_PATH).exists())
        {
            // A banner.csv kept from an earlier run is shown at once; the download's onPostExecute
            // reloads it when it is done.
            updateBanners();
        }
        else
        {
            ((ImageView)findViewById(R.id.tempBanner)).setVisibility(View.VISIBLE);
            // pager is found here so that onPostExecute can hide it if no file turns up.
            pager=(ViewPager)findViewById(R.id.activity_main_pager);
            pager.setVisibility(View.GONE);
        }

        //Add Click view in Circular Icon. *************************

        ((LinearLayout)findViewById(R.id.circularIcon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(MenuScreen.this,StandardListActivity.class);
                intent.putExtra("id",1);
                startActivityForResult(intent, Constants1.START_ACT);

                //added animation in circular icon.
                final ActivityAnimator mActivityAnimator=new ActivityAnimator();
                try
                {
                    // The animation is looked up by name through reflection. Any failure,
                    // including a missing method, is ignored and the screen opens without it.
                    mActivityAnimator.getClass().getMethod(
                            "appearTopLeftAnimation", Activity.class).invoke(
                            mActivityAnimator , MenuScreen.this);
                } catch (Exception e)
                {

                }
            }
        });

        //Add Click view in Cirriculum Icon. *************************

           ((LinearLayout)findViewById(R.id.cirriculumLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                // Opens the same screen as the circular icon, but without the id extra.
                intent.setClass(MenuScreen.this,StandardListActivity.class);
                startActivityForResult(intent, Constants1.START_ACT);

                //added animation in cirriculum icon.
                final ActivityAnimator mActivityAnimator=new ActivityAnimator();
                try
                {
                    mActivityAnimator.getClass().getMethod(
                            "appearTopLeftAnimation", Activity.class).invoke(
                            mActivityAnimator , MenuScreen.this);
                } catch (Exception e)
                {

                }

            }
        });

        //Update Banners----
        updateBanners();


        //If from notification. All channels will be open.

        if (getIntent().getExtras()!=null)
        {
            // A launch from a notification goes straight to StandardListActivity with id 1 and
            // request code 300, and finishes the menu right after starting it.
            if (getIntent().getExtras().containsKey("isNotification"))
            {

                Intent notification=new Intent(Intent.ACTION_VIEW);
                notification.setClass(this,StandardListActivity.class);
                notification.putExtra("id",1);
                startActivityForResult(notification, 300);
                finish();
            }
        }

        //SHA Key Generator
        // "SHA" is the standard alias for SHA-1 in MessageDigest.
        getKeyHash("SHA");


    }

    /**
     * Asks which staff login to open (Admin, H.O, Teacher or RM) and opens LoginActivity for it.
     */
    public void staffLogin()
    {
        // This array is indexed by the tapped item, so its order must match the labels; for
        // example, item 2, Teacher, gives LOGIN_TEACHER.
        final int[] LOGIN_TYPES={Constants1.LOGIN_ADMIN,Constants1.LOGIN_HO,Constants1.LOGIN_TEACHER,Constants1.LOGIN_RM};
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Staff Login");
        builder.setItems(new String[]{"Admin","H.O","Teacher","RM"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(MenuScreen.this,LoginActivity.class);
                intent.putExtra("LOGINTYPE",LOGIN_TYPES[item]);
                startActivityForResult(intent,Constants1.START_ACT);
            }
        });
        builder.show();
    }

    /**
     * Logs a digest of each signing certificate of the package, using the algorithm name passed
     * in. Every failure is only logged.
     */
    private void getKeyHash(String hashStretagy) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.app.iqraschool", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance(hashStretagy);
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, so the logged text ends with a newline.
                String keyHash = new String(Base64.encode(md.digest(), 0));
                Log.e("KeyHash  -->>>>>>>>>>>>", keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

    }

    /**
     * Opens VideoListActivity with pos as the id extra, then tries the same reflective animation
     * that the icon handlers use.
     */
    public void callAct(int pos)
    {

        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setClass(this,VideoListActivity.class);
        intent.putExtra("id",pos);
        startActivityForResult(intent, Constants1.START_ACT);

        final ActivityAnimator mActivityAnimator=new ActivityAnimator();
        try
        {
            mActivityAnimator.getClass().getMethod(
                    "appearTopLeftAnimation", Activity.class).invoke(
                    mActivityAnimator , MenuScreen.this);
        } catch (Exception e)
        {

        }
    }

    /**
     * Reads FILE_PATH row by row, skips the first row as a header, and fills bannerBeans from
     * columns 0 to 3, then installs a new adapter with one fragment per row. Any exception, such
     * as a missing file or a row with fewer than four columns, ends the load with the not-found
     * toast. The reader is closed in finally.
     */
    public void updateBanners()
    {
        CSVReader reader = null;
        try
        {
            File csvfile=new File(FILE_PATH);
            reader = new CSVReader(new FileReader(csvfile));
            String [] nextLine;
            int count=0;
            // Clears the previous load so that a reload does not append duplicate pages.
            bannerBeans.removeAllElements();
            page=0;
            while ((nextLine = reader.readNext()) != null) {

                //nextLine[] is an array of values from the line

                if (count==0)
                {
                    //Skip Column header----
                }
                else
                {
                    // Columns are read in the order SR, TITLE, CATEGORY, IMAGEID; for example, a
                    // row 1,Sports,cat,img7 gives a bean whose IMAGEID is img7.
                    BannerBean tempBannerBean=new BannerBean();
                    tempBannerBean.setSR(nextLine[0]);
                    tempBannerBean.setTITLE(nextLine[1]);
                    tempBannerBean.setCATEGORY(nextLine[2]);
                    tempBannerBean.setIMAGEID(nextLine[3]);

                    System.out.println(nextLine[0]+" -------------------------------------------");
                    System.out.println("Title : "+nextLine[1]);
                    System.out.println("Category : "+nextLine[2]);
                    System.out.println("ID : "+nextLine[3]);
                    System.out.println(" -------------------------------------------");

                    bannerBeans.add(tempBannerBean);
                }


                count++;
            }

            List<Fragment> fragments=getFragments();
            pager=(ViewPager)findViewById(R.id.activity_main_pager);
            //Banner Visiblity------
            ((ImageView)findViewById(R.id.tempBanner)).setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            // A fresh adapter is made on each load; its getItemId keeps the pager from reusing the
            // fragments of an earlier set.
            final MyPageAdapter pageAdapter=new MyPageAdapter(getSupportFragmentManager(),fragments);
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            pager.setAdapter(pageAdapter);

            // The timer starts once, on the first load that has at least one page. Later loads
            // rely on the timer reading the count from whatever adapter is current.
            if (ifOffline)
            {
                if (pageAdapter.getCount()>0)
                {
                    ifOffline=false;
                    // Auto-advance the banner pager once per delay, wrapping back to the first page
                    Runnable runnable =new Runnable() {
                        @Override
                        public void run() {

                            // The pager's current adapter, as a reload replaces the one that started the timer.
                            System.out.println("Page count---"+pager.getAdapter().getCount()+"---"+page);
                            // With 3 pages, page runs 1, 2 and then returns to 0.
                            if (page>=pager.getAdapter().getCount()-1)
                            {
                                page=0;
                            }
                            else
                            {
                                page++;
                            }
                            pager.setCurrentItem(page,true);
                            // The runnable reposts itself, so it keeps running until onDestroy
                            // removes it from the handler.
                            handler.postDelayed(this,delay);
                        }
                    };
                    handler.postDelayed(runnable,delay);
                }

            }
            // Each load restarts from page 0. With a single page, count-1 is 0, so every tick sets
            // page back to 0.
            page=0;

        }
        catch (Exception e)
        {
            e.printStackTrace();
            // This same toast appears for every exception in the load, not only for a missing
            // file.
            Toast.makeText(this, "The specified file was not found", Toast.LENGTH_SHORT).show();
        }
        finally
        {
            try
            {
                // The reader is closed on every path, and any failure on close is ignored.
                if (reader != null) reader.close();
            } catch (Exception e)
            {
            }
        }

    }

    /**
     * Builds one BannerFragement per bean, in bannerBeans order, passing CATEGORY, an empty second
     * argument and IMAGEID.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<Fragment>();
        for(int i=0;i<bannerBeans.size();i++) {

            BannerBean bannerBean=bannerBeans.get(i);
            fList.add(BannerFragement.newInstance(bannerBean.CATEGORY,"",bannerBean.getIMAGEID()));
        }

        return fList;
    }

    @Override
    protected void onDestroy()
    {
        // Stops the banner timer, which would otherwise keep running for the closed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int req,int res ,Intent data)
    {
        // Any child that returns EXIT_APP makes the menu pass the same code up and close.
        if (res==Constants1.EXIT_APP)
        {
            setResult(res);
            finish();
        }
    }

    /**
     * Serves the fragment list of a single load; updateBanners makes a new instance each time it
     * runs.
     */
    class MyPageAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MyPageAdapter(FragmentManager manager, List<Fragment> fragments)
        {
            super(manager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position)
        {
            return this.fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return this.fragments.size();
        }

        @Override
        public long getItemId(int position)
        {
            // An id of this set's own fragment, so a reload does not reuse the earlier set's page.
            return this.fragments.get(position).hashCode();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets the same fixed title.
            return "title";
        }
    }

    /**
     * Downloads banner.csv to FILE_PATH off the main thread. Back on the main thread, it reloads
     * the banners if the file now exists, and shows the placeholder image otherwise.
     */
    private class CsvDownloadTask extends AsyncTask<String,String,String> {

        String response="";

        @Override
        protected String doInBackground(String... strings) {
            try
            {
                Log.v(Constants1.TAG,"BASE URL--->"+URL_PATH);
                // The result of downloadFile is only logged, and any exception becomes "Error".
                // onPostExecute ignores the result and checks for the file instead.
                response=HttpDownloadUtility.downloadFile(URL_PATH,FILE_PATH);
                Log.v(Constants1.TAG,"response--->"+response);
            }catch (Exception e)
            {
                Log.v(Constants1.TAG,""+e);
                response="Error";
            }
            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            //If file exists then start pages----
            if (new File(FILE_PATH).exists())
            {
                // Reparses the file, which may be new, and installs a fresh adapter; the running
                // timer picks up the new page count on its next tick.
                updateBanners();
            }
            else
            {
                ((ImageView)findViewById(R.id.tempBanner)).setVisibility(View.VISIBLE);
                // pager was already found, either in onCreate's else branch or by updateBanners.
                pager.setVisibility(View.GONE);
            }

        }
    }
}
