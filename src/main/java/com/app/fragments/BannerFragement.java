/*
 * Shows one remote banner image, with no title. newInstance stores the image's ID, PATH and TITLE
 * in the fragment's arguments. onCreateView reads ID and PATH back, builds the gallery URL from
 * them and hands it to Glide, which shows a placeholder until the image arrives. The HTML style
 * strings and most view fields play no part in that path.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class BannerFragement extends Fragment {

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
	
	String ID = "";
	String IMAGE_URL = "";
	String CATEGORY="";
/**
 * The values go into the arguments Bundle rather than fields, so the fragment can read them again
 * when the system recreates it. Bundle(1) is only a starting capacity, and the Bundle grows to
 * hold all three keys.
 */
public static final BannerFragement newInstance(String PATH,String TITLE,String ID)
{
	BannerFragement f = new BannerFragement();
	Bundle bdl = new Bundle(1); 
	bdl.putString("ID",ID);
	bdl.putString("PATH",PATH);
	bdl.putString("TITLE",TITLE);
	f.setArguments(bdl);
	return f;
} 
	@Override
	public View onCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		
		// newInstance stores no TYPE key, so for fragments built through it this reads the Bundle
		// default of 0.
		type = getArguments().getInt(EXTRA_TYPE);
		ID = getArguments().getString("ID");
		CATEGORY = getArguments().getString("PATH");

		view = inflater.inflate(R.layout.inflate_banner, container, false);
		title=(AxisTextView) view.findViewById(R.id.title);
		// The banner shows only the image, so the title view is hidden.
		title.setVisibility(View.GONE);

		// ID is used exactly as passed, with no offset. With CATEGORY "events" and ID "3" this
		// gives BASE_URL/content/Gallery/events/3.jpg, and a missing ID or PATH becomes the text
		// "null" in the path.
		IMAGE_URL = Constants1.BASE_URL+"/content/Gallery/"+CATEGORY+"/"+ID+".jpg";
		Log.v(Constants1.TAG, "IMAGE_URL--->"+IMAGE_URL);
		ImageView img1 = (ImageView) view.findViewById(R.id.image);
		// with(this) ties the request to this fragment's lifecycle. The placeholder shows until
		// the download finishes, and DiskCacheStrategy.ALL keeps the image on disk for later
		// views.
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
