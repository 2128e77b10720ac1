/*
 * Base activity giving subclasses a shared shell: onCreate sets the activity_base layout, then,
 * unless the activity is a SplashActivity, inflates a light or dark toolbar into a view stub,
 * installs it as the action bar and lets content draw under a transparent status bar. Styling
 * follows two overridable checks, hasBackButton and isLightTheme, which by default single out
 * DisplayActivity. Subclasses add their screen through setContentLayout once onCreate has run.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import repost.share.whatsapp.statussaver.videosave.photosaver.R;
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.display.DisplayActivity;
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.splash.SplashActivity;

public class BaseActivity extends AppCompatActivity {

    /**
     * Stays null for SplashActivity, whose onCreate skips toolbar inflation; setToolbarTitleColor
     * checks for that case.
     */
    public Toolbar toolbar;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set first for every subclass; from Lollipop on, non-splash screens clear it again below,
        // so it stays only for SplashActivity and older versions.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Must precede the findViewById calls, since stub_toolbar and contentFrame come from this
        // layout.
        setContentView(R.layout.activity_base);
        if (!(this instanceof SplashActivity)) {
            ViewStub viewStub = findViewById(R.id.stub_toolbar);
            if (isLightTheme()) {
                setStatusBarDarkMode(true);
                viewStub.setLayoutResource(R.layout.view_toolbar);
            } else {
                viewStub.setLayoutResource(R.layout.view_toolbar_dark);
            }
            // The chosen toolbar layout must have an AppBarLayout root containing R.id.toolbar, or
            // this cast or lookup fails.
            toolbar = ((AppBarLayout) viewStub.inflate()).findViewById(R.id.toolbar);
            getDelegate().setSupportActionBar(toolbar);

            if (hasBackButton()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // The translucent flag is swapped for a transparent bar background drawn by the
                // window, so content shows under the bar.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            if (isLightTheme()) {
                // Repeated because the visibility set above replaced the light-status-bar flag
                // from the first call; this call in turn replaces that visibility, dropping the
                // stable-layout flag.
                setStatusBarDarkMode(true);
                setToolbarTitleColor(Color.BLACK);
                toolbar.setBackgroundColor(Color.WHITE);
                Drawable tmp = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
                tmp.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(tmp);
                toolbar.requestLayout();
            }
        }
    }

    public void setToolbarTitleColor(int color) {
        if (!(this instanceof SplashActivity)) {
            toolbar.setTitleTextColor(color);
        }
    }

    public static void launchActivity(Context context, Class cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Inflates with no parent and adds the view with MATCH_PARENT (-1) both ways; each call adds
     * another child, and contentFrame exists only after onCreate.
     */
    public void setContentLayout(int layoutId) {
        ((FrameLayout) findViewById(R.id.contentFrame)).addView(LayoutInflater.from(this).inflate(layoutId, null), new FrameLayout.LayoutParams(-1, -1));
    }

    public boolean hasBackButton() {
        return this instanceof DisplayActivity;
    }

    public boolean isLightTheme() {
        return !(this instanceof DisplayActivity);
    }

    // Applies MIUI and Meizu specific dark status bar flags through reflection.
    public void setStatusBarDarkMode(boolean darkmode) {
        // Each attempt has its own try, so when a vendor class or field is absent the exception is
        // printed and the next step still runs.
        try {
            Window window = getWindow();
            Class<?> clazz = getWindow().getClass();
            Class<?> clazz2 = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int i = clazz2.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(clazz2);
            Method method = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            if (darkmode) {
                // Both calls pass the flag as the second argument; the first is the flag when dark
                // and 0 otherwise.
                method.invoke(window, i, i);
            } else {
                method.invoke(window, 0, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            Field field = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field field2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            field.setAccessible(true);
            field2.setAccessible(true);
            int i = field.getInt(null);
            int i2 = field2.getInt(attributes);
            if (darkmode) {
                // Sets or clears just that bit: with flags 0b0101 and bit 0b0100, dark mode keeps
                // 0b0101 and light mode gives 0b0001.
                i2 |= i;
            } else {
                i2 &= ~i;
            }
            field2.setInt(attributes, i2);
            // Writing the field changes only the attributes object; setAttributes applies it to
            // the window.
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the dark case is handled here; passing false leaves the system UI visibility
        // unchanged on these versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && darkmode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
