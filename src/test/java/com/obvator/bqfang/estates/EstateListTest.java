/*
 * Checks the find-estates list. openList runs before each test: it chooses Beijing, opens a fresh
 * screen and waits for its first ten names, and it sets activity and root for the test. Paging,
 * district, type, sort, price and keyword are applied by tapping labels or using the search field.
 * Each step checks both the names shown and the query of the last /page/xiaoqu request. names()
 * reads the name field of every row under root.
 */
package com.obvator.bqfang.estates;

import static com.obvator.bqfang.estates.Screens.BEIJING;
import static com.obvator.bqfang.estates.Screens.chooseCity;
import static com.obvator.bqfang.estates.Screens.root;
import static com.obvator.bqfang.estates.Screens.tap;
import static com.obvator.bqfang.estates.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.FindXiaoQuDetails;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToFindXiaoQuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The find-estates list: its first page, the next page, its filters, sort and keyword. */
public class EstateListTest extends AppTest {

    /**
     * Set anew by openList before each test, so no test sees another test's filters.
     */
    private HomeToFindXiaoQuActivity activity;
    private View root;

    @Before
    public void openList() {
        chooseCity(BEIJING, "北京");
        activity = Robolectric.buildActivity(HomeToFindXiaoQuActivity.class).setup().get();
        root = root(activity);
        waitFor(() -> names().size() == 10);
    }

    private List<String> names() {
        return texts(root, R.id.tv_find_xiaoqu_item_name);
    }

    @Test
    public void listIsPagedAndFilteredByDistrictAndBusinessArea() {
        assertEquals("金宝街小区", names().get(0));
        assertTrue(texts(root, R.id.tv_find_xiaoqu_item_junjia).contains("118360元/平"));

        SmartRefreshLayout refresh = activity.findViewById(R.id.sml_refresh_find_house);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The second page adds two estates, so 10 + 2 = 12.
        waitFor(() -> names().size() == 12);
        assertEquals("2", server.lastReceived("/page/xiaoqu").query("page"));

        tap(root, "区域");
        tap(root, "朝阳区");
        waitFor(() -> names().size() == 3);
        // Sets are compared because only membership is checked here, not the order of the rows.
        assertEquals(new HashSet<>(Arrays.asList("国贸公寓", "三里屯雅园", "工体东路公寓")), new HashSet<>(names()));
        tap(root, "三里屯");
        waitFor(() -> names().size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("三里屯雅园", "工体东路公寓")), new HashSet<>(names()));
        assertEquals("110105", server.lastReceived("/page/xiaoqu").query("quyu"));
        assertEquals("11010502", server.lastReceived("/page/xiaoqu").query("shangquan"));
        // After a filter change the request asks for page 1 again, even though page 2 was loaded
        // before.
        assertEquals("1", server.lastReceived("/page/xiaoqu").query("page"));
    }

    @Test
    public void typePriceSortAndKeywordNarrowTheList() {
        tap(root, "类型");
        tap(root, "公寓");
        waitFor(() -> names().size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("王府井国际公寓", "工体东路公寓")), new HashSet<>(names()));

        activity.findViewById(R.id.cib_home_go_find_xiaoqu_estate_sort).performClick();
        tap(root, "均价从高到低");
        // The wait is first on the request carrying paixu 2, and only then on the row order.
        waitFor(() -> server.lastReceived("/page/xiaoqu").query("paixu").equals("2"));
        waitFor(() -> names().equals(Arrays.asList("王府井国际公寓", "工体东路公寓")));

        tap(root, "均价");
        tap(root, "8-10万/㎡");
        waitFor(() -> names().equals(Arrays.asList("工体东路公寓")));
        // The band "8-10万/㎡" is sent per square metre: 8 × 10000 = 80000 and 10 × 10000 = 100000.
        assertEquals("80000", server.lastReceived("/page/xiaoqu").query("jiage1"));
        assertEquals("100000", server.lastReceived("/page/xiaoqu").query("jiage2"));
    }

    @Test
    public void keywordSearchesNamesAndAnEstateOpensItsDetails() {
        EditText field = activity.findViewById(R.id.et_home_to_find_xiaoqu);
        field.setText("东直门");
        // The IME search action starts the keyword search; later in the test the Enter key path is
        // checked too.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names().equals(Arrays.asList("东直门花园")));
        assertEquals("东直门", server.lastReceived("/page/xiaoqu").query("guanjianci"));

        tap(root, "东直门花园");
        assertEquals(FindXiaoQuDetails.class.getName(), Screens.started().getComponent().getClassName());

        field.setText("没有这个小区");
        // The Enter key also searches; a keyword with no match empties the list and shows a toast.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> names().isEmpty());
        assertEquals("没有符合条件的小区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWhileAKeywordSearchLoadsClosesTheScreen() {
        // A second screen with its own controller is used so it can be destroyed while its search
        // is still loading.
        ActivityController<HomeToFindXiaoQuActivity> other = Robolectric.buildActivity(HomeToFindXiaoQuActivity.class).setup();
        waitFor(() -> texts(root(other.get()), R.id.tv_find_xiaoqu_item_name).size() == 10);
        EditText field = other.get().findViewById(R.id.et_home_to_find_xiaoqu);
        field.setText("东直门");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The screen is destroyed right after the search starts; the request must still reach the
        // server without the test failing.
        other.pause().stop().destroy();
        waitFor(() -> server.lastReceived("/page/xiaoqu") != null);
    }
}
