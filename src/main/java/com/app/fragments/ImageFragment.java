/*
 * Shows one gallery image full size in a TouchImageView, with no title. newInstance puts an int
 * index and the gallery folder into the arguments. onCreateView turns them into a one-based file
 * URL and loads it with Glide, which shows a placeholder until the image arrives. It matches
 * BannerFragement except for three things: the int ID, the +1 offset and the layout.
 */
package com.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.fonts.AxisTextView;
import com.app.iqraschool.R;
import com.app.utils.Constants1;
import com.app.utils.TouchImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageFragment extends Fragment {

	String message
	 = "" ;
	public static final String EXTRA_MESSAGE="EXTRA_MESSAGE";
	public static final String EXTRA_TYPE="TYPE";
	int type=0;
	View view;
	ListView mListView;

	int mSelposition = 0;
	String status="";
	int pos;
	int colorid = 0;
	AxisTextView title;
	AxisTextView desc;
	ImageView icon1,icon2,icon3,icon4;
	ImageView icon5,icon6,icon7;
	LinearLayout []  descriptionlayout = new LinearLayout[4];
	ImageView []sideicon = new ImageView[4];
	/**
	 * Opening HTML with CSS that maps the urdu, urdu_ref and arabic classes to fonts bundled in
	 * android_asset; m2 holds the matching closing tags.
	 */
	String m = "<html><head><title></title></head><style>.div{text-align: justify;  text-justify: inter-word;}"
			+ ".ref{font-size:10px;}"
			+ ".urdu_ref{font-size:13px;text-color: #FF7500;}"
			+ ".desc{font-size:18px;} @font-face {font-family: \"cipher\"; src: url(\"file:///android_asset/cipher.ttf\")}"
			+ ".mytitle{font-size:30px;color:#A7B43A;font-family:\"cipher\";}"
			+ "@font-face { font-family: \"MyFont1\"; src: url(\"file:///android_asset/1 MUHAMMADI QURANIC_0.ttf\")} "
			+ "  @font-face {font-family: \"MyFont\"; src: url(\"file:///android_asset/Jameel Noori Nastaleeq.ttf\")} .urdu,.urdu_ref"
			+ "{font-family:\"MyFont\";} .arabic{font-family:\"MyFont1\";font-size:20px;color: #5A7700; } body { height:\"100%\";width:\"100%\";padding:\"0\";margin:\"0\";}</style><body  style=\"text-align:left\" >";
	String m2 = "</body></head></html>";
	

	String[] images_TITLES = { "Student attending the lecture conducted by the teacher", "Visit the famous Mousque of Mumbai", "Madarasa programme attended by the teachers and Students" };
	
	/**
	 * ID is an int here, unlike the String ID in BannerFragement, because the code below adds 1 to
	 * it.
	 */
	int ID = 0;
	String IMAGE_URL = "";
	String CATEGORY="";
/**
 * ID is stored with putInt and read with getInt, so both sides must use the same int type. The
 * arguments Bundle keeps the values when the fragment is recreated.
 */
public static final ImageFragment newInstance(String PATH,String TITLE,int ID)
{
	ImageFragment f = new ImageFragment();
	Bundle bdl = new Bundle(1); 
	bdl.putInt("ID",ID);
	bdl.putString("PATH",PATH);
	bdl.putString("TITLE",TITLE);
	f.setArguments(bdl);
	return f;
} 
	@Override
	public View onCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		
		// newInstance stores no TYPE key, so this yields the Bundle default of 0.
		type = getArguments().getInt(EXTRA_TYPE);
		ID = getArguments().getInt("ID");
		// CATEGORY names the gallery folder. With CATEGORY "events" and ID 0, the URL built below
		// ends in /content/Gallery/events/1.jpg, and ID 4 gives 5.jpg.
		CATEGORY = getArguments().getString("PATH");

		view = inflater.inflate(R.layout.inflate_gallery, container, false);
		title=(AxisTextView) view.findViewById(R.id.title);
		// Only the image is shown, so the title view is hidden.
		title.setVisibility(View.GONE);

		// Image files on the server are numbered from 1
		IMAGE_URL = Constants1.BASE_URL+"/content/Gallery/"+CATEGORY+"/"+(ID+1)+".jpg";
		Log.v(Constants1.TAG, "IMAGE_URL--->"+IMAGE_URL);
		// The view with id image in inflate_gallery must be a TouchImageView, or this cast throws
		// ClassCastException. Glide then loads into it as an ImageView.
		TouchImageView img1 = (TouchImageView) view.findViewById(R.id.image);
		// Glide stops the request with this fragment's lifecycle and caches the downloaded image
		// on disk for later visits.
		Glide
				.with(this)
				.load(IMAGE_URL)
				.apply(	new RequestOptions()
						.placeholder(R.drawable.default_image)
						.diskCacheStrategy(DiskCacheStrategy.ALL)  )
				.into(img1);
		return view;
	}
}
