// Small stand-in for the PdfViewPager library, written for this build (not the library's code).
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private final File file;

    public PDFPagerAdapter(Context context, String path) {
        this.context = context;
        File f = new File(path);
        this.file = f.isAbsolute() ? f : new File(context.getCacheDir(), path);
    }

    // Shows only the file's name and size, so it holds no renderer to release.
    public void close() {
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setText(file.getName() + " (" + file.length() + " bytes)");
        container.addView(t);
        return t;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
