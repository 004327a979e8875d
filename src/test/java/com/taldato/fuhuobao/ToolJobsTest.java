/*
 * Drives the app's map navigation, developer-test upload, Alipay demo and shop-location screens
 * under Robolectric, one scenario per test, and checks what each one ends in: toasts, window
 * texts, started intents and rows the server stored. Each test starts from a plain caller Activity
 * that is set up in @Before. From there a screen is launched through its static show method or an
 * explicit Intent. Views are then clicked and the main looper is idled so that posted work runs
 * before the asserts. The device location comes from system properties written by locatedAt, while
 * Account keeps its own location. The @Before and @After pair saves and restores that location
 * around every test. Both shop-location tests get their address form from storeAddress.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrino.factory.model.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldato.fuhuobao.activitys.account.setting.StoreInfoUpdateActivity;
import com.taldato.fuhuobao.activitys.address.ChoseAreaMapActivity;
import com.taldato.fuhuobao.activitys.address.ChoseCityMapActivity;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.tools.HelpertestActivity;
import com.taldato.fuhuobao.tools.alipay.AlipayDemoActivity;
import com.taldato.fuhuobao.tools.mapnavigation.NavigationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Map app choice, the developer test and Alipay screens, picking a shop location on the map. */
public class ToolJobsTest extends AppTest {

    /** The screen a caller starts from: the callers' static show(caller, ...) sends their intent through it. */
    private Activity caller;
    /** The location the account held before the test (it outlives a test). */
    private double lat;
    /**
     * Saved together with lat; restoreLocation writes all three values back after it clears the
     * properties.
     */
    private double lon;
    private String city;

    /**
     * Runs before each test, so every test gets a caller that is already created and resumed, and
     * the Account location is read before any test can change it.
     */
    @Before
    public void startCaller() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        lat = Account.getLat();
        lon = Account.getLon();
        city = Account.getCity();
    }

    /**
     * Clears the properties first so that no device location carries into the next test, then puts
     * back the saved Account values through their setters.
     */
    @After
    public void restoreLocation() {
        System.clearProperty("fuhuobao.location.lat");
        System.clearProperty("fuhuobao.location.lon");
        System.clearProperty("fuhuobao.location.city");
        Account.setLat(lat);
        Account.setlongitude(lon);
        Account.setCity(city);
    }

    /** The device location the location stand-in reports. */
    private static void locatedAt(double lat, double lon, String city) {
        // Values are stored as text, so whoever reads them must parse them back;
        // String.valueOf(39.9160) gives "39.916", which is why the Baidu URL below expects 39.916.
        System.setProperty("fuhuobao.location.lat", String.valueOf(lat));
        System.setProperty("fuhuobao.location.lon", String.valueOf(lon));
        System.setProperty("fuhuobao.location.city", city);
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here instead of passing silently.
        assertTrue(view.performClick());
        // Idling runs whatever the click posted, such as a dialog commit or a toast, before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Only the activity's own window is read; a DialogFragment's views live in their own window,
     * so those tests read dialog.getView() instead.
     */
    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The row view at the position, the list laid out. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080×1920 makes the list bind its rows now;
        // findViewHolderForAdapterPosition only finds holders that are laid out, so without this,
        // or for a position below the visible area, the lookup gives null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // from the goods details no map app is installed: Tencent says so, Baidu falls back to the browser route
    @Test
    public void navigationFromGoodsOffersOnlyTheBrowserRoute() {
        // These coordinates become the route origin that the Baidu URL is checked against.
        locatedAt(39.9160, 116.4045, "北京市");
        GoodsInfoActivity.show(caller, 1, false);
        GoodsInfoActivity info = next(caller, GoodsInfoActivity.class);
        until(() -> info.findViewById(R.id.goods_info_head).getVisibility() == View.VISIBLE);

        click(info.findViewById(R.id.tv_store_dhdd));
        // The first tap both shows this toast and adds the dialog under the tag "map".
        assertEquals("请安装地图导航APP", toast());
        NavigationDialog dialog = (NavigationDialog) info.getSupportFragmentManager().findFragmentByTag("map");
        // Both app rows are marked as not installed; only the browser row still leads to a route.
        assertTrue(texts(dialog.getView()).containsAll(List.of("高德地图(未安装)", "腾讯地图(未安装)", "浏览器导航\n(power Baidu map)")));
        click(dialog.getView().findViewById(R.id.dh_layout_tx));
        // Choosing Tencent without the app only toasts, and the dialog is gone afterwards, so the
        // second tap must open a new one.
        assertEquals("未发现腾讯地图 o(╯□╰)o", toast());
        assertNull(info.getSupportFragmentManager().findFragmentByTag("map"));

        // the tap refreshed the location: the second route starts there, a short way from the store: walking
        click(info.findViewById(R.id.tv_store_dhdd));
        // Looked up again because the first dialog was removed.
        dialog = (NavigationDialog) info.getSupportFragmentManager().findFragmentByTag("map");
        click(dialog.getView().findViewById(R.id.dh_layout_bd));
        // The browser route is the next started intent, and its data is the Baidu web URL.
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString();
        // The origin is the device location and the destination is the store at 39.9151,116.4039;
        // the first argument prints the whole URL if the check fails.
        assertTrue(url, url.startsWith("http://api.map.baidu.com/direction?origin=latlng:39.916,116.4045&destination=latlng:39.9151,116.4039"));
        // The two points are 0.0009° of latitude and 0.0006° of longitude apart, roughly 110 m,
        // and the test expects that distance to give walking.
        assertTrue(url, url.contains("mode=walking"));
    }

    // the developer screen uploads its list of three; the server keeps all three
    @Test
    public void developerTestUploadsTheArray() {
        HelpertestActivity test = open(HelpertestActivity.class, new Intent(caller, HelpertestActivity.class));
        click(test.findViewById(R.id.btn_submit));
        // Only the first row of testArrays is read, once the table is no longer empty.
        until(() -> !server.state.table("testArrays").isEmpty());
        JsonArray a = server.state.table("testArrays").get(0).getAsJsonArray("a");
        assertEquals(3, a.size());
        // All three items must be the same string, so sending the list as one joined string would
        // fail the size check.
        a.forEach(item -> assertEquals("asdfadsf", item.getAsString()));
    }

    // the demo hosts the pay-password form; paying an order ends in Alipay's "cancelled", shown as a toast
    @Test
    public void alipayDemoShowsTheCancelledPayment() {
        // Built through a controller rather than open so the test can later drive it to destroy.
        ActivityController<AlipayDemoActivity> controller =
                Robolectric.buildActivity(AlipayDemoActivity.class, new Intent(caller, AlipayDemoActivity.class)).setup();
        AlipayDemoActivity demo = controller.get();
        assertTrue(screen(demo).contains("支付"));
        // isShown also needs every parent to be visible, so this proves the password form is on
        // screen and not just inflated.
        assertTrue(demo.findViewById(R.id.edit_input_password_again).isShown());

        ((EditText) demo.findViewById(R.id.edit_code)).setText("app_id=2021000000000000&biz_content=%7B%22total_amount%22%3A%220.01%22%7D"
                + "&method=alipay.trade.app.pay&notify_url=" + android.net.Uri.encode(server.url() + "pay/ali/notifyUrl"));
        // Uri.encode escapes the ':' and '/' of the notify URL so that it stays one parameter of
        // the order string.
        click(demo.findViewById(R.id.btn_pay));
        until(() -> toast() != null);
        // The PayTask in this build answers 6001 unless setResultForTest was given a map, and the
        // toast must carry that status.
        assertTrue(toast(), toast().contains("resultStatus=6001"));
        // closed, it no longer takes the payment results that other screens post
        controller.pause().stop().destroy();
        // Registration on the default EventBus is process-wide, so one left behind would outlive
        // the activity and the test.
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(demo));
    }

    /**
     * Permissions are granted on the application before the form opens, so both the form and the
     * map it starts find them already granted; user 2 is the account whose row the save is later
     * checked in.
     */
    private StoreInfoUpdateActivity storeAddress() {
        loginAs(2);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StoreInfoUpdateActivity.show(caller, StoreInfoUpdateActivity.STORE_ADDRESS);
        return next(caller, StoreInfoUpdateActivity.class);
    }

    // the map centres on the device location; the place there goes back to the store address form and is saved
    @Test
    public void shopLocationIsPickedOnTheMap() {
        // The saved row and the shown texts all derive from these numbers; 39.9288 is shown as
        // 39.928800, with six decimals.
        locatedAt(39.9288, 116.4164, "北京市");
        StoreInfoUpdateActivity address = storeAddress();
        click(address.findViewById(R.id.tv_shop_address));
        // The map is started for a result, so the request is taken from the form's shadow and the
        // map is built from that request's intent.
        ShadowActivity.IntentForResult started = shadowOf(address).getNextStartedActivityForResult();
        ChoseAreaMapActivity map = open(ChoseAreaMapActivity.class, started.intent);
        RecyclerView places = map.findViewById(R.id.recycler_view);
        until(() -> places.getAdapter().getItemCount() > 0);
        // The located city is 北京市, but the label drops the trailing 市.
        assertEquals("北京", ((TextView) map.findViewById(R.id.tv_map_city)).getText().toString());
        // The first place is the device point itself: its coordinates to six decimals, then the
        // city.
        assertEquals(List.of("39.928800,116.416400", "北京市"), texts(row(places, 0)));

        click(row(places, 0));
        assertTrue(map.isFinishing());
        // Robolectric does not pass results between activities by itself, so the map's result code
        // and intent are handed to the form here.
        shadowOf(address).receiveResult(started.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The address is the city directly followed by the coordinates, with no separator.
        assertEquals("北京市39.928800,116.416400", ((TextView) address.findViewById(R.id.tv_shop_address)).getText().toString());

        click(address.findViewById(R.id.btn_submit));
        until(address::isFinishing);
        JsonObject shop = server.state.byId("users", 2);
        assertEquals("北京市39.928800,116.416400", shop.get("shopAddress").getAsString());
        // Compared within 1e-6 because the server returns lat and lng as doubles.
        assertEquals(39.9288, shop.get("lat").getAsDouble(), 1e-6);
        assertEquals(116.4164, shop.get("lng").getAsDouble(), 1e-6);
    }

    // rules: a city must be typed; the picked city is shown and searched; a keyword that finds nothing says so
    @Test
    public void cityIsChosenAndKeywordSearchReportsNothingFound() {
        locatedAt(39.9288, 116.4164, "北京市");
        StoreInfoUpdateActivity address = storeAddress();
        click(address.findViewById(R.id.tv_shop_address));
        // A controller is used here because the map must be paused, stopped and later restarted
        // around the city picker.
        ActivityController<ChoseAreaMapActivity> controller =
                Robolectric.buildActivity(ChoseAreaMapActivity.class, shadowOf(address).getNextStartedActivityForResult().intent).setup();
        ChoseAreaMapActivity map = controller.get();
        TextView city = map.findViewById(R.id.tv_map_city);
        until(() -> city.getText().toString().equals("北京"));

        click(city);
        // Stopped by hand, as it would be while the city screen covers it; the new city is checked
        // only after the restart sequence below.
        controller.pause().stop();
        ChoseCityMapActivity chose = next(map, ChoseCityMapActivity.class);
        click(chose.findViewById(R.id.btn_submit));
        assertEquals("请输入城市", toast());
        // An empty field keeps the city screen open and only toasts.
        assertFalse(chose.isFinishing());
        ((EditText) chose.findViewById(R.id.edit_map_search)).setText("上海市");
        click(chose.findViewById(R.id.btn_submit));
        assertTrue(chose.isFinishing());
        controller.restart().start().resume();
        // 上海市 was typed, and the label again drops 市.
        assertEquals("上海", city.getText().toString());

        click(map.findViewById(R.id.txt_map_search));
        assertTrue(map.findViewById(R.id.layout_poi).isShown());
        ((EditText) map.findViewById(R.id.edit_map_search)).setText("咖啡");
        // Nothing is tapped after typing, so the search is expected to start from the text change
        // itself.
        until(() -> "换个词试试︿(￣︶￣)︿".equals(toast()));
        assertEquals(0, ((RecyclerView) map.findViewById(R.id.recycler_view_poi)).getAdapter().getItemCount());
    }
}
