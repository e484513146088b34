/*
 * Shows picture pages held in the app's assets in a ViewPager that pages right to left. onCreate
 * reads the "status" extra, then either uses the image-number list saved by PreferenceStore or, on
 * first use, runs LoadImagesTask. That task opens a progress dialog in onPreExecute, scans the
 * assets off the main thread in doInBackground, and calls onImagesLoaded from onPostExecute to
 * save the list and build the pager. currentPage follows the selected page and is saved on back or
 * up navigation, so a later "resume" can return to it.
 */
package com.ixvovel.sixteenmojezay.ui.activities;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.ixvovel.sixteenmojezay.R;
import com.ixvovel.sixteenmojezay.navigation.BannerAds;
import com.ixvovel.sixteenmojezay.navigation.PreferenceStore;
import com.ixvovel.sixteenmojezay.ui.slider.ImagePagerAdapter;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ReadingActivity extends BaseActivity {
    /**
     * Set to this in onCreate before anything else uses it; serves as the Context for dialogs,
     * preferences and the adapter.
     */
    private ReadingActivity activity;
    /**
     * Numbers taken from asset file names, e.g. "12.jpg" gives 12.
     */
    private ArrayList<Integer> imageList;
    private ImagePagerAdapter adapter;
    private ProgressDialog progressDialog;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Counts decoded images and is raised only on the UI thread inside the posted progress update.
     */
    private int loadedCount = 0;
    /**
     * True only for status "resume"; it makes setupViewPager jump to the saved page.
     */
    private boolean resumeRequested;
    private boolean progressInitialized;
    private int currentPage;

    /**
     * Static with a weak reference, so a running scan does not keep a finished activity reachable.
     */
    public static class LoadImagesTask extends AsyncTask<Void, Integer, Void> {
        private WeakReference<ReadingActivity> activityRef;

        LoadImagesTask(ReadingActivity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... params) {
            activityRef.get().loadImageList();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activityRef.get().showProgressDialog();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // null once the activity has been destroyed and collected during the scan
            ReadingActivity activity = activityRef.get();
            if (activity != null) {
                activity.onImagesLoaded();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }
    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupViewPager() {
        // The adapter sorts imageList in place, so this list is in ascending order afterwards.
        adapter = new ImagePagerAdapter(activity, imageList);
        viewPager.setAdapter(adapter);
        // mirrored so that pages advance right to left
        viewPager.setRotationY(180);
        // Without resume, currentPage stays 0, matching the pager's first item.
        if (resumeRequested) {
            currentPage = PreferenceStore.loadPageNumber(activity);
            viewPager.setCurrentItem(currentPage);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadImageList() {
        imageList = new ArrayList<>();
        final AssetManager assets = getAssets();
        try {
            // Root asset entries may include names that are not images; the null check after
            // decoding skips those.
            String[] files = assets.list("");
            Log.e("ReadingActivity", files.length + " file available");
            // The max becomes the entry count, replacing the placeholder 100 from
            // showProgressDialog.
            if (!progressInitialized) {
                progressDialog.setMax(files.length);
                progressInitialized = true;
            }

            for (String fileName : files) {
                try {
                    InputStream ims = assets.open(fileName);
                    Bitmap bitmap = BitmapFactory.decodeStream(ims);
                    ims.close();
                    if (bitmap != null) {
                        // The part before the first dot is the page number: "7.jpg" gives 7, while
                        // a name like "cover.jpg" throws NumberFormatException into the catch
                        // below.
                        String imgNo = fileName.split("\\.")[0];
                        imageList.add(Integer.parseInt(imgNo));
                        Log.e("ReadingActivity", "File name --- " + fileName);
                        // The dialog is a view, so progress changes are posted to the UI thread.
                        // setProgress(loadedCount++) shows 0 for the first image, then 1, 2 and so
                        // on.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // loadedCount counts images only, so it never reaches the number
                                // of asset entries; onImagesLoaded dismisses the dialog.
                                if (loadedCount != files.length) {
                                    progressDialog.setProgress(loadedCount++);
                                } else {
                                    progressDialog.dismiss();

                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // A failure on one file is logged and closes the dialog, but the loop moves on
                    // to the next file.
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // If the asset listing itself fails, imageList stays empty and onImagesLoaded still
            // runs with it.
            e.printStackTrace();

        }
    }

    private void onImagesLoaded() {
        // Saving here lets later launches skip the scan.
        PreferenceStore.saveImageList(activity, imageList);
        progressDialog.dismiss();
        setupViewPager();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Stored so that opening with status "resume" returns to this page.
        PreferenceStore.savePageNumber(activity, currentPage);
        return super.onSupportNavigateUp();
    }

    public void showProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        // Not cancelable, so a tap or back press cannot hide the dialog before the pager is ready.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        PreferenceStore.savePageNumber(activity, currentPage);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        setupActionBar();
        activity = this;

        // Binding must come before loadBanner, which needs adView.
        ButterKnife.bind(activity);
        BannerAds.loadBanner(activity, adView);
        // Checked first because a switch on a null String throws NullPointerException.
        if (getIntent().getStringExtra("status") != null) {
            switch (getIntent().getStringExtra("status")) {
                case "start":
                    resumeRequested = false;
                    break;
                case "resume":
                    resumeRequested = true;
                    break;
            }
        }
        // Null means no list has been saved yet, so the assets are scanned; otherwise the saved
        // list is read again and used directly.
        if (PreferenceStore.loadImageList(activity) == null) {
            new LoadImagesTask(ReadingActivity.this).execute();
        } else {
            imageList = PreferenceStore.loadImageList(activity);
            setupViewPager();
        }
    }
}
