/*
 * Click listener that forwards a click to the owning activity's onBackPressed, used for the
 * toolbar's navigation icon.
 */
package app.ui2;

import android.view.View;

public class BackNavigationListener implements View.OnClickListener {
    public final BaseActivity mActivity;

    public BackNavigationListener(BaseActivity baseActivity) {
        this.mActivity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        this.mActivity.onBackPressed();
    }
}
