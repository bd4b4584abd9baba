package com.app.shelfview;

/**
 * One book on the shelf: where its cover comes from, its id and its title.
 */
public class BookModel {

    String bookCoverSource;
    String bookId;
    String bookTitle;

    public BookModel(String bookCoverSource, String bookId, String bookTitle) {
        this.bookCoverSource = bookCoverSource;
        this.bookId = bookId;
        this.bookTitle = bookTitle;
    }
}
