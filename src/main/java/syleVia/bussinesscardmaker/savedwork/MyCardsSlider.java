/*
 * Shows the saved business-card images in a swipeable pager and shares the card on screen.
 * onCreate lists the files in the "Business Cards" folder on external storage, gives that array to
 * the pager, and opens on the position passed in the launching intent. Each of the eight share
 * icons sends the current page's file through a system chooser. A banner ad loads on start, and an
 * interstitial ad loaded at the same time is shown when the user presses back.
 */
package syleVia.bussinesscardmaker.savedwork;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import syleVia.bussinesscardmaker.R;

public class MyCardsSlider extends AppCompatActivity implements View.OnClickListener {


    ViewPager pager;
    Button share;
    /**
     * Null when the folder cannot be listed; its order is whatever listFiles returns.
     */
    File[] file;
    InterstitialAd interstitialAd;
    ImageView linkin,pinterst,twitter,chatmaster,snapchat,googlplus,instagram,facebook;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_layout);


        pager = findViewById(R.id.viewPager);

        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "Business Cards");

        // An empty folder gives a zero-length array rather than null, so the adapter is still set
        // and shareItems then returns at once, since 0 >= 0.
        file = dir.listFiles();

        if (file != null) {
            // The pager pages and shareItems both index this same array, so a page position is
            // also the index of the file shared.
            pager.setAdapter(new SliderPagerAdapter(MyCardsSlider.this, file));

            // Defaults to 0 when the extra is absent; for example, 3 opens the fourth file of the
            // listing.
            int item = getIntent().getIntExtra("EXTRA_ITEM", 0);

            pager.setCurrentItem(item);
        }
        else
        {
            Toast.makeText(MyCardsSlider.this,"No item found",Toast.LENGTH_LONG).show();
        }

        // Share icons are wired even with no files; shareItems guards against that case.
        initializeSharingItems();

        loadAd();

    }
    /**
     * Loads both ads as soon as the screen is created.
     */
    public void loadAd()
    {
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // onBackPressed reads this field, so loadAd must run in onCreate before any back press.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void initializeSharingItems()
    {
        facebook=findViewById(R.id.facebook);
        instagram=findViewById(R.id.instagram);
        twitter=findViewById(R.id.twitter);
        snapchat=findViewById(R.id.snapchat);
        googlplus=findViewById(R.id.googleplus);
        chatmaster=findViewById(R.id.chatmaster);
        pinterst=findViewById(R.id.pinterst);
        linkin=findViewById(R.id.linkedin);

        facebook.setOnClickListener(this);
        instagram.setOnClickListener(this);
        twitter.setOnClickListener(this);
        snapchat.setOnClickListener(this);
        googlplus.setOnClickListener(this);
        chatmaster.setOnClickListener(this);
        pinterst.setOnClickListener(this);
        linkin.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only if it has finished loading, and back then continues either way.
        if(interstitialAd.isLoaded())
            interstitialAd.show();
        super.onBackPressed();
    }
    public void shareItems()
    {
        int item =pager.getCurrentItem();
        // nothing to share when no saved cards were found
        if (file == null || item >= file.length)
            return;
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);

        share.putExtra(Intent.EXTRA_SUBJECT, "Business Card");
        share.putExtra(Intent.EXTRA_TEXT, "Business Card Maker");

        // The MIME type is always image/png, whatever the file's extension.
        share.putExtra(Intent.EXTRA_STREAM, Uri
                .fromFile(file[item]));
        share.setType("image/png");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser lets the user pick the target app, so the icon tapped does not pick one.
        startActivity(Intent.createChooser(share, "send"));
    }

    @Override
    public void onClick(View view) {
        // Every branch makes the same call, so all eight icons behave alike, and a click from any
        // other view does nothing.
        if(view.equals(facebook))
            shareItems();
        else if(view.equals(instagram))
            shareItems();
        else if(view.equals(twitter))
            shareItems();
        else if(view.equals(snapchat))
            shareItems();
        else if(view.equals(googlplus))
            shareItems();
        else if(view.equals(chatmaster))
            shareItems();
        else if(view.equals(pinterst))
            shareItems();
        else if(view.equals(linkin))
            shareItems();
    }
}
