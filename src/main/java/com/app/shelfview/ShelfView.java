/*
 * Lays out book covers in a three-column grid. loadData replaces all children with one ImageView
 * per BookModel, and Glide fills each cover from its source, showing a placeholder until it loads.
 * A tap on a cover passes that book's position, id and title to the listener set by
 * setOnBookClicked.
 */
package com.app.shelfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.app.iqraschool.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * A book shelf: the books' covers in rows of three; a tapped cover is reported to the
 * BookClickListener.
 */
public class ShelfView extends GridLayout {

    public static final String BOOK_SOURCE_URL = "url";

    public interface BookClickListener {
        void onBookClicked(int position, String bookId, String bookTitle);
    }

    private BookClickListener bookClickListener;

    public ShelfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three columns make the GridLayout wrap every fourth cover onto a new row.
        setColumnCount(3);
    }

    public void setOnBookClicked(BookClickListener bookClickListener) {
        this.bookClickListener = bookClickListener;
    }

    /**
     * Shows one cover per book, loaded from its source (the only source the app uses is a URL).
     */
    public void loadData(ArrayList<BookModel> books, String bookSource) {
        removeAllViews();
        // Each cover is a third of the screen width wide and four thirds of that tall, e.g. a 1080
        // px screen gives 360 by 480 px.
        int width = getResources().getDisplayMetrics().widthPixels / 3;
        for (int i = 0; i < books.size(); i++) {
            final int position = i;
            final BookModel book = books.get(i);
            ImageView cover = new ImageView(getContext());
            cover.setPadding(8, 8, 8, 8);
            cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(getContext())
                    .load(book.bookCoverSource)
                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                    .into(cover);
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set before a cover is tapped; position and book are
                    // final copies captured for each cover.
                    bookClickListener.onBookClicked(position, book.bookId, book.bookTitle);
                }
            });
            addView(cover, width, width * 4 / 3);
        }
    }
}
