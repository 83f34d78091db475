/*
 * Shows one roadwork as four swipeable pages (work, material, photo and note) in a ViewPager tied
 * to a TabLayout, and goes back to the map screen on back press or toolbar navigation. On a fresh
 * start onCreate first clears leftover attachment files, the attachment keys in this activity's
 * preferences and the pictures in the app's external pictures folder. It then reads the roadwork
 * id, status id and done flag from the launching intent. The inner pager adapter builds each page
 * fragment once, hands it those three values as arguments and caches it in a field. Selecting a
 * page swaps the tab icons and the toolbar title.
 */
package nl.zaldanex.wowapp.workscreen;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

import nl.zaldanex.moorlibrary.BaseActivity;
import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Constants;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.mapscreen.MapActivity;
import nl.zaldanex.wowapp.workscreen.material.MaterialFragment;
import nl.zaldanex.wowapp.workscreen.note.NoteFragment;
import nl.zaldanex.wowapp.workscreen.photo.PhotoFragment;
import nl.zaldanex.wowapp.workscreen.photo.PhotoUploadHelper;
import nl.zaldanex.wowapp.workscreen.work.WorkFragment;

public class WorkActivity extends BaseActivity {

    @Keep
    private static final String TAG = "WorkActivity";

    /**
     * Kept as a field so onPageSelected can change the title later.
     */
    private Toolbar toolbar;

    /**
     * The four page fragments are created lazily by WorkPagerAdapter.getItem and cached in these
     * fields, so each position keeps a single instance.
     */
    private MaterialFragment materialFragment;

    private WorkFragment workFragment;

    private PhotoFragment photoFragment;

    private NoteFragment noteFragment;
    /**
     * Assigned near the end of onCreate, after the page listener that reads it has been
     * registered.
     */
    private TabLayout tabLayout;

    /**
     * Copied into every page fragment's arguments by getItem.
     */
    private int roadworkId;
    private int roadworkStatusId;

    private boolean doneButtonClicked;

    // First four are the inactive icons, last four the active ones (same tab order)
    private int[] tabIcons = {
            R.mipmap.roadwork_inactive,
            R.mipmap.material_inactive,
            R.mipmap.camera_inactive,
            R.mipmap.note_inactive,
            R.mipmap.roadwork_active,
            R.mipmap.material_active,
            R.mipmap.camera_active,
            R.mipmap.note_active
    };

    //region helpers
    private void returnToMap() {
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MapActivity in the task
        // and brings it forward instead of stacking a new copy on top.
        Intent intent = new Intent(WorkActivity.this, MapActivity.class);
        // this flag seems to remove previous activities
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // Finishing here removes this screen, so pressing back on the map does not return to it.
        finish();
    }

    // Clears the attachment folder, the stored attachment data and the camera pictures
    private void clearWorkData() {
        // delete work folder from internal
        PhotoUploadHelper photoUploadHelper = new PhotoUploadHelper(photoFragment);
        // getDir creates the private folder when it does not exist yet, so on a first run there is
        // only an empty folder to delete.
        ContextWrapper cw = new ContextWrapper(WorkActivity.this);
        File dir = cw.getDir("WoWAttachments", MODE_PRIVATE);
        if (dir != null) {
            photoUploadHelper.deleteRecursively(dir);
        }

        // Remove the stored amount of pictures from shared preferences
        SharedPreferences prefs = WorkActivity.this.getPreferences(MODE_PRIVATE);
        // getPreferences is the preference file private to this activity, so only keys written
        // through WorkActivity's own preferences are removed here; each apply writes the pending
        // removal in memory at once and to disk in the background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(Constants.GET_TOTAL_NUMBER_OF_PICTURES).apply();
        // Remove attachment data
        editor.remove("ListOfCreatedDates").apply();
        editor.remove("ListOfFileName").apply();
        editor.remove("ListOfLatLongs").apply();
        editor.remove("ListOfActualFileNames").apply();
        editor.remove("NumberOfCameraClickedImages").apply();

        // This is the cleaning of camera photos residing in the "PICTURES" folder in
        // application directory
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable; cleanDirectory
        // deletes the contents but keeps the folder, and an IOException is only printed so the
        // screen still opens.
        if (storageDir != null && storageDir.isDirectory()) {
            try {
                FileUtils.cleanDirectory(storageDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Sets all four tabs to their inactive icons (indices 0 to 3); callers then mark one tab
     * active. It needs tabLayout to be set up with four tabs, since getTabAt returns null for a
     * missing tab.
     */
    private void resetTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
    }
    //endregion

    @Override
    public void onBackPressed() {
        // Back always leads to the map instead of to whichever screen started this one.
        returnToMap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_work);

        // A recreated screen keeps the photos of the work in progress.
        if (savedInstanceState == null)
            clearWorkData();

        // Receive the Id and status of the Roadwork.
        Intent intent = getIntent();
        // Missing extras fall back to 0 for both ids and to false for the done flag.
        roadworkId = intent.getIntExtra("RoadworkId", 0);
        roadworkStatusId = intent.getIntExtra("RoadworkStatusId", 0);
        doneButtonClicked = intent.getBooleanExtra("DoneButtonClicked", false);

        toolbar = setupToolbar(R.id.toolbar, R.mipmap.back_arrow);

        // Navigation icon click listener to return to Maps page
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToMap();
            }
        });

        // Create the adapter that will return a fragment for each of the viewpager pages
        WorkPagerAdapter workPagerAdapter = new WorkPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter
        final ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(workPagerAdapter);

        // Only onPageSelected does work; the two scroll callbacks are empty but required by the
        // interface.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                resetTabIcons();
                // Page p takes its active icon from p + 4; for example, selecting the photo page
                // (2) sets tabIcons[6], the active camera icon.
                tabLayout.getTabAt(position).setIcon(tabIcons[position + 4]);
                switch (position) {
                    case 0: {
                        toolbar.setTitle(getString(R.string.title_activity_work));
                        break;
                    }
                    case 1: {
                        toolbar.setTitle(getString(R.string.title_activity_work_streetwork));
                        break;
                    }
                    case 2: {
                        toolbar.setTitle(getString(R.string.title_activity_work_photo));
                        break;
                    }
                    case 3: {
                        toolbar.setTitle(getString(R.string.title_activity_work_note));
                        break;
                    }
                    // While getCount returns 4 only positions 0 to 3 occur, so this branch simply
                    // falls back to the work title.
                    default: {
                        toolbar.setTitle(getString(R.string.title_activity_work));
                        break;
                    }
                }
                // hide the soft keypad
                Utils.hideSoftKeypad(viewPager);
            }
        });

        // Initialize tablayout and add icons
        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page, so the tabs, and resetTabIcons,
        // only work after this call.
        tabLayout.setupWithViewPager(viewPager);
        resetTabIcons();
        // Page 0 is shown first, so its tab is marked active here with icon index 4.
        tabLayout.getTabAt(0).setIcon(tabIcons[4]);
    }



    /**
     * Non-static inner class, so getItem can read the activity's roadwork fields and fill its
     * fragment fields; FragmentPagerAdapter calls getItem only when no fragment exists yet for a
     * position.
     */
    public class WorkPagerAdapter extends FragmentPagerAdapter {

        WorkPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // Create bundle to set roadworkid and status so frags can use if they want
            Bundle args = new Bundle();
            args.putInt("RoadworkId", roadworkId);
            args.putInt("RoadworkStatusId", roadworkStatusId);
            args.putBoolean("DoneButtonClicked", doneButtonClicked);

            // During the instantiation set the arguments here and retrieve in each fragment.
            switch (position) {
                case 0: {
                    // Arguments are set once, on the new instance only, because setArguments may
                    // not be called once a fragment has been added and its state saved.
                    if (workFragment == null) {
                        workFragment = new WorkFragment();
                        workFragment.setArguments(args);
                    }
                    return workFragment;
                }
                case 1: {
                    if (materialFragment == null) {
                        materialFragment = new MaterialFragment();
                        materialFragment.setArguments(args);
                    }
                    return materialFragment;
                }
                case 2: {
                    if (photoFragment == null) {
                        photoFragment = new PhotoFragment();
                        photoFragment.setArguments(args);
                    }
                    return photoFragment;
                }
                case 3: {
                    if (noteFragment == null) {
                        noteFragment = new NoteFragment();
                        noteFragment.setArguments(args);
                    }
                    return noteFragment;
                }
                default: {
                    // Only reached for positions outside 0 to 3, which getCount rules out; the
                    // method then returns null.
                    AppLogger.log(TAG, "In default case");
                    break;
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the tabIcons layout of four inactive icons followed by four active ones,
            // and the four getItem cases.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null title gives each tab no text, so the tab shows only the icon set in onCreate.
            return null;
        }
    }
}
