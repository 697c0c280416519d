/*
 * Checks the launcher flow. The package's launch intent must resolve to GuideActivity. On a first
 * run the guide shows five pages, and the last page's button finishes it and starts MainActivity.
 * On the next run, once the guide has been seen, it shows one page whose button text keeps the VIP
 * yellow after recreate. Each controller is taken through pause, stop and destroy before another
 * is built.
 */
package com.selnofen.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.selnofen.main.MainActivity;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ResourceUtils;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends WithStandInServer {


    @Test
    public void launcherGuideLastPageLeadsToTheMainScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<GuideActivity> first = Robolectric.buildActivity(GuideActivity.class, launch).setup();
        ViewPager pager = (ViewPager) first.get().findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Jumps to index 4, the last of the five pages, without animation so no scroll is left
        // pending.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        first.get().findViewById(R.id.btn_start_experience).performClick();
        // Lets the click's posted work run, such as the finish and the MainActivity start, before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.get().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
        // The first screen is torn down so the second build starts from a fresh activity that
        // reads the seen flag.
        first.pause().stop().destroy();

        // the guide was seen: the next start shows only its last page
        ActivityController<GuideActivity> again = Robolectric.buildActivity(GuideActivity.class, launch).setup();
        assertEquals(1, ((ViewPager) again.get().findViewById(R.id.viewpager)).getAdapter().getCount());
        // that page keeps its VIP look when the screen is built again
        again.recreate();
        assertEquals(ResourceUtils.getColorById(R.color.vip_yellow),
                ((Button) again.get().findViewById(R.id.btn_start_experience)).getCurrentTextColor());
        again.pause().stop().destroy();
    }
}
