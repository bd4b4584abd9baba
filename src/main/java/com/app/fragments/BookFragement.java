/*
 * Shows a shelf of twelve book covers fetched from the server, and opens PDFViewActivity when one
 * is tapped. onCreateView builds the cover URLs from the shared Constants1 values and gives them
 * to ShelfView. The fragment registers itself as the shelf's click listener, so taps come back to
 * onBookClicked. The TYPE argument, read in onCreateView, is kept in a field and travels with each
 * tap as the category.
 */
package com.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.iqraschool.PDFViewActivity;
import com.app.iqraschool.R;
import com.app.shelfview.BookModel;
import com.app.shelfview.ShelfView;
import com.app.utils.Constants1;

import java.util.ArrayList;

public class BookFragement extends Fragment implements ShelfView.BookClickListener {

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	public static final String EXTRA_TYPE = "TYPE";
	String type = "";
	View view;
	ShelfView shelfView;
	ArrayList<BookModel> models;

	/**
	 * Of the three values stored, this fragment reads back only TYPE. The page parameter is stored
	 * under the key "ID".
	 */
	public static final BookFragement newInstance(String PATH, String TYPE, String page) {
		BookFragement f = new BookFragement();
		Bundle bdl = new Bundle(1);
		bdl.putString("ID", page);
		bdl.putString("PATH", PATH);
		bdl.putString("TYPE", TYPE);
		f.setArguments(bdl);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		
		// This must run before any tap, because onBookClicked forwards this value as "cat".
		type = getArguments().getString(EXTRA_TYPE);

		view = inflater.inflate(R.layout.fragement_book, container, false);
		shelfView = (ShelfView) view.findViewById(R.id.shelfView);
		shelfView.setOnBookClicked(this);
		
		models = new ArrayList<BookModel>();

		// Picks the folder by using USER_STANDARD as an array index. For example, "2" selects
		// FOLDER_NAME[2]. A non-numeric value throws NumberFormatException, and an index outside
		// the array throws ArrayIndexOutOfBoundsException.
		String uRLPATH = Constants1.BASE_URL+"/"+Constants1.FOLDER_NAME[Integer.parseInt(Constants1.USER_STANDARD)]+"/"+Constants1.VIEW_TYPE;
		Log.v(Constants1.TAG, "uRLPATH---->"+uRLPATH);
		
		// The covers are 1.png to 12.png in that folder. All of them share book id "1" and one
		// title, so only the list position tells them apart.
		models.add(new BookModel(uRLPATH+"/1.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/2.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/3.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/4.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/5.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/6.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/7.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/8.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/9.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/10.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/11.png", "1", "Beginning Android"));
		models.add(new BookModel(uRLPATH+"/12.png", "1", "Beginning Android"));

		Log.v(Constants1.TAG, "TOTAL SIZE------"+models.size());
	
		shelfView.loadData(models, ShelfView.BOOK_SOURCE_URL);

		
		return view; 
	}
 
	@Override
	public void onBookClicked(int position, String bookId, String strBookTitle) {
 
		// Only position is forwarded, because bookId and the title are the same for every cover.
		// The explicit class sends the intent straight to PDFViewActivity even though the action
		// is ACTION_VIEW.
		Intent showPdf = new Intent(Intent.ACTION_VIEW);
		showPdf.setClass(getActivity(),PDFViewActivity.class);
		showPdf.putExtra("pos", position);
		showPdf.putExtra("cat", type);
		getActivity().startActivity(showPdf);	
		
	}
}
