// Stand-in for PdfViewPager (es.voghdev.pdfviewpager): pages of a PDF in the cache directory (given by file name). Nothing is rendered: the page count is read from
// the file's page objects and each page is a plain view with its number.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private final File file;
    private final int pageCount;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File f = new File(pdfPath);
        file = f.isAbsolute() ? f : new File(context.getCacheDir(), pdfPath);
        pageCount = countPages(file);
    }

    static int countPages(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
            int n = 0;
            while (m.find()) n++;
            return Math.max(n, 1);
        } catch (Exception e) {
            return 0;
        }
    }

    public File getFile() {
        return file;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setText(file.getName() + " " + (position + 1) + "/" + pageCount);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Does nothing in this stub, since no renderer or page bitmaps are held. The library's close
     * releases its PdfRenderer and cached page bitmaps.
     */
    public void close() {
    }
}
