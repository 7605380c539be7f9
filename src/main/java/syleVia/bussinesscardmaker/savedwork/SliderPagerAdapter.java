/*
 * Shows one image per file in a ViewPager, decoding a file into a bitmap only when the pager
 * builds its page and removing that view when the pager destroys it.
 */
package syleVia.bussinesscardmaker.savedwork;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

public class SliderPagerAdapter extends PagerAdapter {

    Context context;
    File[] file;

    public SliderPagerAdapter(Context context, File[] file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public int getCount() {
        // Page count follows the array length, so an empty array gives no pages and a null one
        // throws here.
        return file.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the ImageView itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // decodeFile returns null for a file it cannot decode, which leaves the page blank.
        image.setImageBitmap(BitmapFactory.decodeFile(file[position].getPath()));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
