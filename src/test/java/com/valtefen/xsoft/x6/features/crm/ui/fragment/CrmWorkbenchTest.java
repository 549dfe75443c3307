/*
 * Tests the CRM tab of the main screen against the stub server, logged in as different fixture
 * users. openTab logs in, launches the main screen, selects the third tab, waits for a counter to
 * be filled and clears what was started so far. The web tile tests follow the tile's intent into
 * the in-app browser and then call the bridge object that the WebView registers as "app", just as
 * the page's script would. The two tree searches find the first WebView under a window, and
 * findWebView is shared with another test of this package. Counters, the permission refusal,
 * WeChat binding, links to other sites, map picks, share targets and sending an article into a
 * chat are all covered.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.common.QRCodeCreateActivity;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.ui.activity.MyCustomersActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.ShareDialogFragment;
import com.valtefen.xsoft.x6.features.location.ui.activity.LocationActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.listener.SimpleJsListener;
import com.valtefen.xsoft.x6.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import x6server.StubServer;

/**
 * The CRM tab of the main screen: counters, tiles checked against the cached role permissions, and
 * the web pages of its tiles with what they ask of the app (window.app).
 */
@RunWith(RobolectricTestRunner.class)
public class CrmWorkbenchTest {

    /**
     * Gives the base URL that the expected page addresses are built from.
     */
    private StubServer server;
    /**
     * Null until a test calls openTab, which tearDown checks.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Only the server starts here; each test logs in as its own user through openTab.
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void openTab(String phone) {
        CrmTestSupport.login(phone);
        controller = AppTestSupport.launch(MainActivity.class);
        activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        // The counter is filled from the server response, so its text becoming non-empty shows
        // that the tab has loaded.
        TextView measure = activity.findViewById(R.id.tv_not_measure_house);
        AppTestSupport.await(() -> measure.getText().length() > 0);
        AppTestSupport.settle();
        // What the main screen started on its own (the runtime permission request) is done.
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void countersComeFromTheServerAndATileOpensItsScreen() throws Exception {
        openTab(AppTestSupport.ZHANG_WEI);
        // 3 and 1 are the counts the server gives this user.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_not_measure_house)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_waiting_audit)).getText().toString());

        activity.findViewById(R.id.ll_my_customers).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCustomersActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tileWithoutPermissionShowsTheRefusal() throws Exception {
        openTab(AppTestSupport.LI_NA);
        // The second fixture user lacks the permission for the dispatch tile, so the tile shows
        // the refusal toast and starts nothing.
        activity.findViewById(R.id.ll_dispatch_worker).performClick();

        assertEquals("您没有权限执行此操作！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The WeChat code that binds comes from the app's own WeChat answer, not from a broadcast of any app. */
    @Test
    public void onlyTheAppsOwnWeChatAnswerBindsWeChat() {
        openTab(AppTestSupport.ZHANG_WEI);
        // The marketing tile asks for confirmation first, and the positive button starts the
        // binding.
        activity.findViewById(R.id.ll_marketing_change).performClick();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.settle();
        // A broadcast that any app could send with a code must not complete the binding.
        activity.sendBroadcast(new Intent("WeChatLogin").putExtra("code", "other"));
        AppTestSupport.settle();
        // This only checks that the success toast did not appear.
        assertNotEquals("微信绑定成功！", ShadowToast.getTextOfLatestToast());

        // The auth response is passed straight to the onResp of the app's WeChat entry activity,
        // and only after that must the success toast appear.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "own";
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(answer);
        AppTestSupport.await(() -> "微信绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page of a web tile, loaded. */
    private WebViewBrowserActivity openWebTile(int tile) {
        openTab(AppTestSupport.ZHANG_WEI);
        // Each web tile starts the in-app browser; the intent is checked before the browser is
        // built from it.
        activity.findViewById(tile).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewBrowserActivity.class.getName(), next.getComponent().getClassName());

        WebViewBrowserActivity browser = Robolectric.buildActivity(WebViewBrowserActivity.class, next).setup().get();
        // The wait needs the content view, a WebView in the tree and a loaded URL, so callers get
        // a page whose request has been made.
        AppTestSupport.await(() -> browser.findViewById(R.id.content) != null && findWebView(browser) != null
                && shadowOf(findWebView(browser)).getLastLoadedUrl() != null);
        return browser;
    }

    private static SimpleJsListener app(WebViewBrowserActivity page) {
        // The object under the name "app" is the one the page calls, so tests call its methods as
        // the page's script would.
        return (SimpleJsListener) shadowOf(findWebView(page)).getJavascriptInterface("app");
    }

    @Test
    public void webTileLoadsItsPageFromTheServer() throws Exception {
        WebViewBrowserActivity browser = openWebTile(R.id.ll_construction_manage);
        // The page address is the server base URL plus H5/#/construction-manage.
        assertEquals(server.url() + "H5/#/construction-manage", shadowOf(findWebView(browser)).getLastLoadedUrl());
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideThePage() {
        WebViewBrowserActivity page = openWebTile(R.id.ll_construction_manage);
        WebView view = findWebView(page);
        // The client's override hook is called directly with an address on another host; the
        // loaded URL stays the tile's, and a started intent carries that address instead.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/");
        assertEquals(server.url() + "H5/#/construction-manage", shadowOf(view).getLastLoadedUrl());
        assertEquals("https://other.example/", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPageGetsThePlacePickedOnTheMap() {
        WebViewBrowserActivity page = openWebTile(R.id.ll_construction_manage);
        // The JSON names onPlace as the JavaScript function the app must call with the picked
        // place.
        app(page).onAppLocation("{\"callback\":\"onPlace\"}");
        // The map picker is started by the bridge call, not by the test.
        Intent pick = AppTestSupport.awaitStarted();
        LocationActivity picker = AppTestSupport.show(pick);
        ListView places = picker.findViewById(R.id.list);
        // More than one row is required because row 1 is picked below.
        AppTestSupport.await(() -> places.getChildCount() > 1);
        places.getChildAt(1).findViewById(R.id.ll_address).performClick();
        // The address shown on the picked row is read so the callback can be matched against it.
        String address = AppTestSupport.text(places.getChildAt(1), R.id.tv_detail_address);
        shadowOf(picker).clickMenuItem(R.id.menu_ok);

        // The picker's result code and intent are fed back to the page as the system would deliver
        // them.
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String callback = shadowOf(findWebView(page)).getLastLoadedUrl();
        // The callback is loaded as a javascript: URL calling onPlace with the place as JSON; only
        // the start, with a latitude of 31., and the address closing the object are checked.
        assertTrue(callback, callback.startsWith("javascript:onPlace({\"mLatitude\":31.")
                && callback.endsWith("\"mAddrStr\":\"" + address + "\"})"));
    }

    @Test
    public void aPageOffersItsOwnShareTargets() {
        WebViewBrowserActivity page = openWebTile(R.id.ll_construction_manage);
        // shared_type lists two targets, so the grid holds two entries, and the first one opens
        // the QR code screen with the page URL.
        app(page).onAppShare("{\"title\":\"工地日报\",\"url\":\"https://h5.example/daily\",\"type\":1001,\"shared_type\":[\"copy\",\"qrCode\"]}");
        AppTestSupport.await(() -> page.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment") != null);
        ShareDialogFragment share = (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        GridView targets = share.getDialog().findViewById(R.id.gridview_share);
        assertEquals(2, targets.getAdapter().getCount());

        // performItemClick with a null view still reaches the grid's item click listener.
        targets.performItemClick(null, 0, 0);
        QRCodeCreateActivity qrCode = AppTestSupport.next();
        assertEquals("https://h5.example/daily", qrCode.getIntent().getStringExtra("url"));
    }

    /** An article of the 知识库 page sent to 李娜 shows as a card in the chat; she opens its link at her login. */
    @Test
    @Config(qualifiers = AppTestSupport.TALL)
    public void aPageSendsAnArticleToAColleagueWhoOpensItsLink() {
        // The knowledge tile's page shares an article with a title, content, image and link; the
        // second entry of the share grid starts the screen that sends it into a chat.
        WebViewBrowserActivity page = openWebTile(R.id.ll_knowledge);
        app(page).onAppShare("{\"title\":\"瓷砖铺贴验收要点\",\"content\":\"空鼓率不超过5%\",\"img_url\":\"http://doc.example/kb/42.png\","
                + "\"url\":\"http://doc.example/kb/article?id=42\",\"type\":1001}");
        AppTestSupport.await(() -> page.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment") != null);
        ShareDialogFragment share = (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        GridView targets = share.getDialog().findViewById(R.id.gridview_share);
        targets.performItemClick(null, 1, 1);
        Activity toChat = AppTestSupport.next();
        // The colleague group is opened, the second fixture user is chosen, and the confirm dialog
        // sends the card.
        AppTestSupport.tap(toChat, "同事");
        AppTestSupport.tap(toChat, "李娜");
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.await(toChat::isFinishing);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // The sender opens the chat from the main screen's second tab and waits for the article's
        // content line on the card.
        AppTestSupport.tap(activity, "李娜");
        Activity chat = AppTestSupport.next();
        AppTestSupport.awaitText(chat, "空鼓率不超过5%");

        // Logging out and back in as the recipient gives a new main screen, from which the chat
        // with the sender is opened.
        MainActivity hers = AppTestSupport.logOutAndLogIn(activity, AppTestSupport.LI_NA);
        AppTestSupport.tap(hers, "张伟");
        Activity herChat = AppTestSupport.next();
        // Tapping the card by its title must open the in-app browser with the article link as
        // "data" in the fragment arguments.
        AppTestSupport.tap(herChat, "瓷砖铺贴验收要点");
        Intent article = AppTestSupport.awaitStarted();
        assertEquals(WebViewBrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://doc.example/kb/article?id=42", article.getBundleExtra("fragment_arguments").getString("data"));
    }

    /**
     * Package-visible so the claim test can reuse it; starting at the decor view also finds a
     * WebView outside the content view.
     */
    static WebView findWebView(android.app.Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first WebView it meets, shown or not, or null.
     */
    private static WebView find(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
