package kotlinx.android.synthetic.main;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Finds a view of a fragment's layout, or null while the fragment has no view, as the removed
 * kotlinx.android.synthetic plugin did; the result keeps a platform type, as the plugin's did.
 */
public final class SyntheticViews {
    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.findViewById(id);
    }
}
