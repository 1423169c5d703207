/*
 * Checks that both web-view screens turn each weburl extra into the expected address, built from
 * the city and login saved in preferences and the agent and address extras of the intent. pages()
 * holds the expected address for each key. intent() builds a launch intent that carries all
 * address extras. load() builds and sets up a screen and reads back the address it loaded. Two
 * more tests check that a volume key press leaves the screen open and that the panorama page's
 * close button finishes it once the page title has arrived.
 */
package com.obvator.bqfang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity2;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The two web screens: each weburl value loads its page, built from the saved city, the logged-in
 * user and the intent's extras, in the web view (which fetches nothing under test).
 */
public class WebPagesTest extends AppTest {

    /** The page of each weburl value for user 100001 in 北京 (110100), agent 6001. */
    private Map<String, String> pages() {
        // The pages whose address comes with the intent sit under the server's base URL, so what
        // the screen loads is compared against that server's own paths.
        String h5 = server.baseUrl() + "h5/";
        // The insertion order is kept so the loop checks the keys, and reports failures, in the
        // order they are listed here.
        Map<String, String> pages = new LinkedHashMap<>();
        pages.put("VR", "https://www.house-portal.example/my/est?city=110100&cityname=北京&sellrent=2&tag=4");
        pages.put("maifang", "http://www.house-portal.example/customer/weituo?city=110100");
        pages.put("chuzu", "http://www.house-portal.example/customer/weituo?city=110100");
        // Only the query values change with state: this key takes the logged-in user id, while
        // rongyu and pingjia below also take the agent id from the intent.
        pages.put("myweituo", "http://www.house-portal.example/customer/myest?userid=100001");
        pages.put("bangong", "https://www.house-portal.example/my/est?city=110100&cityname=北京&sellrent=2&type=1");
        pages.put("zufang", "http://www.house-portal.example/customer/weituo?city=110100");
        pages.put("loginagreement1", "https://www.house-portal.example/declare1.html");
        pages.put("loginagreement2", "https://www.house-portal.example/declare2.html");
        pages.put("haiwai", "http://gl.agency-net.example/organization/EmpInduction/induction_agreement.aspx?method=agreement&regId=11&applyId=139");
        pages.put("dingzhi", "http://www.house-portal.example/m/reqlist?city=110100");
        pages.put("fangdai", "https://www.house-portal.example/my/fangdai?dk=");
        pages.put("guangchang", "http://shenghuo.house-portal.example/shenghuo/index.html");
        pages.put("mapfind", "http://www.house-portal.example/home/map_m?&city=110100");
        pages.put("rongyu", "https://h5.agency-web.example/#/ry?userid=100001&empid=6001");
        pages.put("pingjia", "https://h5.agency-web.example/#/pl?userid=100001&empid=6001");
        // The pages whose whole address comes with the intent.
        pages.put("quanjing", h5 + "vr.html?leixing=ershoufang&index=20001");
        pages.put("mubiao", h5 + "mubiao.html");
        pages.put("contract", h5 + "contract.html");
        pages.put("zhaopin", h5 + "zhaopin.html");
        pages.put("jisuanqi", h5 + "daikuan.html");
        return pages;
    }

    /** The intent a caller builds for that weburl value (with the address extra it needs). */
    private Intent intent(Class<? extends Activity> screen, String weburl, String page) {
        // Every address extra gets the same page, so one builder serves each key without knowing
        // which extra that key reads.
        Intent intent = new Intent(app(), screen);
        intent.putExtra("weburl", weburl);
        // This agent id is the 6001 expected as empid in the rongyu and pingjia addresses.
        intent.putExtra("jingjirenid", "6001");
        intent.putExtra("quanjingurl", page);
        intent.putExtra("mubiao_url", page);
        intent.putExtra("contracturl", page);
        intent.putExtra("zhaopinurl", page);
        intent.putExtra("jisuanqiurl", page);
        return intent;
    }

    private String load(Class<? extends Activity> screen, String weburl, String page) {
        // setup() runs the screen through create, start and resume, so its page is already loaded
        // when this returns.
        Activity web = Robolectric.buildActivity(screen, intent(screen, weburl, page)).setup().get();
        return HomeScreen.loadedUrl(web);
    }

    @Test
    public void eachWebUrlLoadsItsPageInBothScreens() {
        // The login and the city have to be saved before any screen is built, because the expected
        // addresses carry userid 100001 and city 110100.
        loginAs("100001");
        SharedPreferencesUtil.setParam(app(), "citycode", "110100");
        SharedPreferencesUtil.setParam(app(), "cityname", "北京");
        for (Class<? extends Activity> screen : Arrays.asList(LoadingdWebViewActivity.class, LoadingdWebViewActivity2.class)) {
            for (Map.Entry<String, String> page : pages().entrySet()) {
                String loaded = load(screen, page.getKey(), page.getValue());
                // Two of the code's addresses start with a space, which a web view ignores.
                assertEquals(screen.getSimpleName() + " " + page.getKey(), page.getValue(), loaded.trim());
            }
            // An unknown weburl key loads nothing (null), even though the address extras still
            // hold a valid page.
            assertNull(load(screen, "nosuchpage", server.baseUrl() + "h5/daikuan.html"));
        }
    }

    @Test
    public void aVolumeKeyLeavesThePageOpen() {
        for (Class<? extends Activity> screen : Arrays.asList(LoadingdWebViewActivity.class, LoadingdWebViewActivity2.class)) {
            // The jisuanqi key is used because its page comes from the intent's jisuanqiurl extra
            // and is served under the server's h5 path.
            Activity web = Robolectric.buildActivity(screen, intent(screen, "jisuanqi", server.baseUrl() + "h5/daikuan.html")).setup().get();
            // A full press, down then up, is sent because a screen may act on either event.
            web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
            assertFalse(screen.getSimpleName(), web.isFinishing());
        }
    }

    @Test
    public void thePanoramaPageIsLeftByItsCloseButton() {
        for (Class<? extends Activity> screen : Arrays.asList(LoadingdWebViewActivity.class, LoadingdWebViewActivity2.class)) {
            // The web view is expected as the first child of the home_to_more_webview container,
            // not as a view with its own id.
            Activity web = Robolectric.buildActivity(screen, intent(screen, "quanjing", server.baseUrl() + "h5/vr.html")).setup().get();
            WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.home_to_more_webview)).getChildAt(0);
            // The page's title arrives: the title bar goes and the close button stays.
            shadowOf(page).getWebChromeClient().onReceivedTitle(page, "全景");
            // Idling the main looper runs any UI work the title callback posted before the layout
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            ImageView close = web.findViewById(R.id.iv_close);
            // Below the status bar's padding, the icon has room to show.
            assertTrue(close.isShown() && close.getWidth() > 0 && close.getHeight() - close.getPaddingTop() > 0);
            close.performClick();
            // A tap on the close button alone must finish the screen.
            assertTrue(web.isFinishing());
        }
    }
}
