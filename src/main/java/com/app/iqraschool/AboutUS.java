/*
 * Full-screen screen that shows the about-us text from a raw resource in a WebView. It has buttons
 * that open the recognition screen and the admission brochure PDF. Every child screen is started
 * for a result with START_ACT, so onActivityResult sees each one's result code. An EXIT_APP result
 * from a child closes this screen as well. homeIconClick returns HOME to whoever started this one.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.app.animation.ActivityAnimator;
import com.app.fonts.AxisBoldTextView;
import com.app.utils.Constants1;

import java.lang.reflect.Method;

public class AboutUS extends Activity {
	WebView mWebView;
	AxisBoldTextView title;
	public int REQ_ID = -1;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Window features must be requested before setContentView; Android throws if this is done
	// after the content is set.
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove title bar
	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //Remove notification bar
	// Keeps the display awake while this screen is in the foreground.
	this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	setContentView(R.layout.activity_about_us);
	mWebView = (WebView) findViewById(R.id.webView);

	// Unlike the fragments' header, MyFont points at arial.ttf here, and the body itself uses
	// MyFont1 at 20px.
	String htmlHead = "<html><head><title></title></head><style>.div{text-align: justify;  text-justify: inter-word;}"
			+ ".ref{font-size:10px;}"
			+ ".urdu_ref{font-size:13px;text-color: #FF7500;}"
			+ ".desc{font-size:18px;} @font-face {font-family: \"cipher\"; src: url(\"file:///android_asset/cipher.ttf\")}"
			+ ".mytitle{font-size:30px;color:#186d96;font-family:\"cipher\";}"
			+ "@font-face { font-family: \"MyFont1\"; src: url(\"file:///android_asset/1 MUHAMMADI QURANIC_0.ttf\")} "
			+ "  @font-face {font-family: \"MyFont\"; src: url(\"file:///android_asset/arial.ttf\")} .urdu,.urdu_ref"
			+ "{font-family:\"MyFont\";} .arabic{font-family:\"MyFont1\";font-size:20px } body { height:\"100%\";width:\"100%\";padding:\"0\";margin:\"0\";font-family:\"MyFont1\";font-size:20px }</style><body  style=\"text-align:left\" >";
	String htmlTail = "</body></head></html>";

	mWebView.getSettings().setJavaScriptEnabled(true);
	// UTF-8 is set both as the WebView default and in the load call, so the Urdu and Arabic text
	// in the raw file is decoded the same way.
	mWebView.getSettings().setDefaultTextEncodingName("utf-8");
	// The drawable base URL lets relative image paths in the raw HTML load from app resources. The
	// fonts use absolute android_asset URLs instead. The raw file is inserted between the style
	// header htmlHead and the closing tags htmlTail.
	mWebView.loadDataWithBaseURL("file:///android_res/drawable/", htmlHead+Constants1.readRawTextFile(this, R.raw.abt_us)+htmlTail, "text/html", "utf-8","");


	// Started for a result, so an EXIT_APP from RecognitionActivity reaches onActivityResult and
	// closes this screen too.
	findViewById(R.id.btnRecognition).setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {

			Intent intent=new Intent(Intent.ACTION_VIEW);
			intent.setClass(AboutUS.this,RecognitionActivity.class);

			startActivityForResult(intent, Constants1.START_ACT);
		}
	});

	findViewById(R.id.btnBroucher).setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {

			Intent intent=new Intent(Intent.ACTION_VIEW);
			// These extras are all the input PDFViewGeneralActivity is given. The brochure is
			// named as the local file brochure.pdf under the sub path brochure, marked OFFLINE.
			intent.putExtra("FILE_NAME","brochure.pdf");
			intent.putExtra("MAIN_TITLE","Admission Brochure");
			intent.putExtra("FILE_TYPE","OFFLINE");
			intent.putExtra("SUB_PATH","brochure");
			intent.setClass(AboutUS.this,PDFViewGeneralActivity.class);

			startActivityForResult(intent, Constants1.START_ACT);
		}
	});
}

/**
 * Opens VideoListActivity, passing pos as "id". It then looks up appearTopLeftAnimation(Activity)
 * by name and calls it on this activity. Any exception from the lookup or the call is swallowed,
 * so the screen still opens if the animation is missing.
 */
public void callAct(int pos)
{
	Intent intent=new Intent(Intent.ACTION_VIEW);
	intent.setClass(this,VideoListActivity.class);
	intent.putExtra("id",pos);
	startActivityForResult(intent, Constants1.START_ACT);
	
	ActivityAnimator anim = new ActivityAnimator();
    try {
		Method method=anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
		method.invoke(anim, AboutUS.this);
	} catch (Exception e) {
	}
}

/**
 * The public (View) signature fits an android:onClick handler in the layout.
 */
public void backIconClick(View v)
{
	finish();
}

public void homeIconClick(View v) {
	// The result must be set before finish so the starting screen receives HOME.
	setResult(Constants1.HOME);
	finish();
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {

	// requestCode is ignored, so EXIT_APP from any child closes this screen as well and passes the
	// exit back down the stack. Any other code, HOME included, leaves this screen open.
	if (resultCode == Constants1.EXIT_APP) {
		finish();
	}
}

}
