/*
 * Shows one stored picture full screen. onCreateView inflates a grid item layout and stretches it
 * to fill its parent. It reads the image name from the "FullScreenImageName" argument, decodes
 * that file from the app's external pictures directory and places it in the background image view.
 * Tapping the close image pops the back stack. The result and error callbacks and onCreate add
 * nothing beyond the base class.
 */
package nl.zaldanex.wowapp.workscreen.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.R;

public class FullScreenImageFragment extends BaseFragment {


    @Override
    public void showResult(ResponseHolder response) {

    }

    @Override
    public void showError(ResponseHolder response) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Joins the directory path and the name into a file and decodes it. If the file can't be
     * opened, the exception is swallowed and null is returned, so the image view is then given a
     * null bitmap.
     */
    private Bitmap loadBitmap(String url, String Name) {
        Bitmap bitmap = null;
        File imageFile = new File(url, Name);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imageFile);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
        }
        // Closing after the try covers both outcomes; closeQuietly returns at once for the null
        // stream left by a missing file.
        PhotoFragment.closeQuietly(fis);
        return bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.grid_item, container, false);

        // The grid item layout is reused here, so its params are replaced to make it fill the
        // container.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(layoutParams);
        String ImageName = getArguments().getString("FullScreenImageName");
        Bitmap photoBitmap = loadBitmap(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath(), ImageName);
        ImageView imageView = v.findViewById(R.id.ivBackground);
        imageView.setImageBitmap(photoBitmap);
        ImageView closeButton = v.findViewById(R.id.closeImage);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the fragment manager's back stack to close the full-screen view.
                getFragmentManager().popBackStack();
            }
        });
        return v;
    }
}
