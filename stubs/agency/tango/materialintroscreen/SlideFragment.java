package agency.tango.materialintroscreen;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the intro-slides library's slide (not served): a support Fragment that gives its
 * host its colours (colour resources) and says whether Next may leave it.
 */
public abstract class SlideFragment extends Fragment {

    public abstract int backgroundColor();

    public abstract int buttonsColor();

    public abstract boolean canMoveFurther();

    public String cantMoveFurtherErrorMessage() {
        return "";
    }
}
