/*
 * Seeds the fake server with one nine-grid entry for a native page and one banner for a web page,
 * then opens MainActivity on its second tab. The grid item must start ThermalMapNewActivity. The
 * banner must start BaseWebActivity carrying the banner's link.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.mvp.thermal.ThermalMapNewActivity;
import com.braleno.taxidriver.mvp.web.BaseWebActivity;
import com.braleno.taxidriver.support.Backend;
import com.braleno.taxidriver.utils.ToastUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The service tab shows the operator's nine-grid and banners and opens their links. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    @Test
    public void nineGridAndBannersComeFromTheServerAndOpenTheirLinks() {
        Backend.rxOnTestThread();
        // The "original" entry names a page key and must open a native screen; the "h5" entry
        // carries a URL and must open the web screen.
        Backend.SERVER.addBanner("service_nine", "热力图", "", "original", "DriverThermalDiagram");
        Backend.SERVER.addBanner("service_banner", "司机之家", "", "h5", "https://h5.example/driver-home");
        Backend.loginNewDriver("周师傅", "S951");
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils.init(app);
        ARouter.init(app);   // as the consent-gated start does
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Index 1 of the view pager is the service tab; idling the main looper lets its fragment
        // be created and start loading.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        RecyclerView grid = main.findViewById(R.id.rvServiceContent);
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        // The grid is measured and laid out by hand at 1080 by 1920, so that child 0 exists to be
        // clicked.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        Intent heatMap = shadowOf(app).getNextStartedActivity();
        assertEquals(ThermalMapNewActivity.class.getName(), heatMap.getComponent().getClassName());

        Banner<?, ?> banner = main.findViewById(R.id.banner_service_ad);
        Backend.waitFor(() -> banner.getVisibility() == android.view.View.VISIBLE);
        ServiceBannerAdapter adapter = (ServiceBannerAdapter) banner.getAdapter();
        // The banner's adapter is driven directly: a holder is created under a throwaway parent,
        // bound to item 0 of a count of 1, and clicked.
        com.chad.library.adapter.base.viewholder.BaseViewHolder holder = adapter.onCreateHolder(new FrameLayout(main), 0);
        adapter.onBindView(holder, adapter.getData(0), 0, 1);
        holder.itemView.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The extra's key is not named; the first key in the bundle is read. The check therefore
        // holds only while the link is the intent's sole extra.
        assertEquals("https://h5.example/driver-home", web.getExtras().get(web.getExtras().keySet().iterator().next()).toString());
        controller.destroy();
    }
}
