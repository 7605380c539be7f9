/*
 * Robolectric tests for the saved-cards slider: each test writes small PNG cards into an external
 * "Business Cards" folder, launches the screen at a given start item, then checks paging, the
 * no-cards toast, share intents and back handling.
 */
package syleVia.bussinesscardmaker.savedwork;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import syleVia.bussinesscardmaker.R;

@RunWith(RobolectricTestRunner.class)
public class MyCardsSliderTest {

    /**
     * Tests that write cards create this folder first with mkdirs.
     */
    File dir = new File(Environment.getExternalStorageDirectory(), "Business Cards");

    /**
     * Writes cards as 0.png to (cards-1).png, each an 8x5 PNG, then creates, starts and resumes
     * the activity with EXTRA_ITEM set; with cards above zero the folder must already exist or
     * FileOutputStream throws.
     */
    MyCardsSlider open(int item, int cards) throws Exception {
        for (int i = 0; i < cards; i++)
            Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(dir, i + ".png")));
        return Robolectric.buildActivity(MyCardsSlider.class, new Intent().putExtra("EXTRA_ITEM", item)).setup().get();
    }

    @Test
    public void opensOnePagePerCardAtTheGivenItem() throws Exception {
        dir.mkdirs();
        MyCardsSlider slider = open(1, 3);
        assertEquals(3, slider.pager.getAdapter().getCount());
        assertEquals(1, slider.pager.getCurrentItem());
        // The first page view added to the pager must hold a decoded image.
        assertNotNull(((ImageView) slider.pager.getChildAt(0)).getDrawable());
    }

    @Test
    public void withoutCardsShowsToastOnceAndSharesNothing() throws Exception {
        // Opened before the folder is created; the second open in the loop runs with the folder
        // present but empty.
        MyCardsSlider missing = open(0, 0);
        assertEquals("No item found", ShadowToast.getTextOfLatestToast());
        dir.mkdirs();
        for (MyCardsSlider slider : new MyCardsSlider[] {missing, open(0, 0)}) {
            slider.findViewById(R.id.facebook).performClick();
            assertNull(shadowOf(slider).getNextStartedActivity());
        }
        // Only one toast in total, so neither the second open nor any click adds another.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void eachIconSharesTheCardOnScreen() throws Exception {
        dir.mkdirs();
        MyCardsSlider slider = open(1, 2);
        for (int id : new int[] {R.id.facebook, R.id.instagram, R.id.twitter, R.id.snapchat,
                R.id.googleplus, R.id.chatmaster, R.id.pinterst, R.id.linkedin}) {
            slider.findViewById(id).performClick();
            Intent chooser = shadowOf(slider).getNextStartedActivity();
            assertEquals("send", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/png", send.getType());
            // With two cards and start item 1, every icon shares file[1], wrapped in a chooser
            // titled "send".
            assertEquals(Uri.fromFile(slider.file[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void backFinishesTheScreen() throws Exception {
        // No cards are needed; back alone must finish the activity.
        MyCardsSlider slider = open(0, 0);
        slider.onBackPressed();
        assertTrue(slider.isFinishing());
    }
}
