/*
 * Stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer), a PDF renderer, which is
 * not rebuilt: this view opens the given file and shows that it is loaded, with its name and page
 * count. Only the members the app calls.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * Like scrollHandle and spacing below, this returns the configurator without keeping its
         * argument, whereas the library's configurator stores each setting and applies it when the
         * document is rendered.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            try (InputStream in = new FileInputStream(file)) {
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                String text = new String(data, 0, read, StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF")) {
                    throw new IOException("not a PDF file");
                }
                int pages = 0;
                Matcher m = PAGE.matcher(text);
                while (m.find()) {
                    pages++;
                }
                setText(file.getName() + ": " + pages + (pages == 1 ? " page" : " pages"));
            } catch (IOException e) {
                setText("Cannot open " + file.getName() + ": " + e.getMessage());
            }
        }
    }
}
