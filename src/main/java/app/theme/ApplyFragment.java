/*
 * Shows a page with one apply image and gives its clicks to ApplyClickListener. The listener reads
 * the package name back through getAppPackageName and sends it in a set-theme broadcast.
 */
package app.theme;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrivan.evrivan.sunset.R;

public class ApplyFragment extends Fragment {

    ImageView applyButton;
    /**
     * Reads the package from the fragment's context, so it works only while the fragment is
     * attached.
     */
    public String getAppPackageName(){
        return getContext().getPackageName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.livethememine_fragment_scrollview_noheader, container, false);
        applyButton = (ImageView) rootView.findViewById(R.id.ivapply);
        applyButton.setOnClickListener(new ApplyClickListener(this));
        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
