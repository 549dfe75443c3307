/*
 * Tests the main screen of a logged-in user against a stub server started before each test.
 * openMain logs in and starts the app, expecting the main screen. receive delivers text messages
 * through the chat client as if they had just arrived, and badge reads the unread count on tab 1.
 * scan feeds a QR result in: it sets the text in a system property, builds the capture screen and
 * hands its result back to the main screen. The tests cover the tabs, unread badges, the newbie
 * guide, start-up work, scan results, notification taps and logout.
 */
package com.valtefen.xsoft.x6.features.main;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.login;
import static com.valtefen.xsoft.x6.AppTestSupport.shows;
import static com.valtefen.xsoft.x6.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.broadcast.NotificationClickReceiver;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.common.QRCodeDetailActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmFragment;
import com.valtefen.xsoft.x6.features.login.ui.LoginActivity;
import com.valtefen.xsoft.x6.update.AppUpdateService;
import com.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import x6server.MainScreen;
import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    private static MainActivity openMain() throws Exception {
        login(ZHANG_WEI, 1);
        Activity activity = start();
        // Fails early if the app opens anything other than the main screen for a stored login.
        assertEquals(MainActivity.class, activity.getClass());
        return (MainActivity) activity;
    }

    private static void receive(int count) {
        List<EMMessage> messages = new ArrayList<>();
        // Each body ends with its index, so the messages differ; all come from the same sender.
        for (int i = 0; i < count; i++) {
            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom("x6_102");
            message.addBody(new EMTextMessageBody("在吗？" + i));
            messages.add(message);
        }
        // The whole list is handed to the chat manager at once, as messages that arrive together.
        EMClient.getInstance().chatManager().deliverMessages(messages);
    }

    private static TextView badge(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tab 1 is the message tab, and its custom view holds the unread count.
        return tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_unread_count);
    }

    /** The QR code scanner, as CrmFragment starts it for the main screen, and its answer. */
    private static void scan(MainActivity activity, String text) {
        // The text the capture screen answers with is set through this property before the screen
        // is built below.
        System.setProperty("x6.scan.result", text);
        Intent scanner = new Intent(activity, CaptureActivity.class);
        // Uses CrmFragment's request code, so the main screen routes the result as it would a scan
        // started from that fragment.
        activity.startActivityForResult(scanner, CrmFragment.REQUEST_QR_CODE);
        // Takes the scanner intent off the started-activity queue, so a later nextStarted sees
        // what the result handler starts.
        AppTestSupport.nextStarted();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).create().get();
        // The capture screen's result code and intent are delivered to the main screen's result
        // handling through receiveResult.
        shadowOf(activity).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void aLoggedInUserStartsOnTheFiveTabs() throws Exception {
        MainActivity activity = openMain();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Five tabs, titled from main_tab_titles; the title at index 2 is checked against its
        // exact text.
        assertEquals(5, tabs.getTabCount());
        String[] titles = activity.getResources().getStringArray(R.array.main_tab_titles);
        assertEquals("应用", titles[2]);
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString());
        }
        // Tab fragments are tagged with their title: the first exists at start, and the fifth is
        // looked up after its tab is selected.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(titles[0]));
        tabs.getTabAt(4).select();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(titles[4]));
    }

    @Test
    public void unreadMessagesShowOnTheMessageTab() throws Exception {
        MainActivity activity = openMain();
        receive(3);

        // The badge updates after delivery, so it is polled; three messages give the text 3 with
        // the badge visible.
        await(() -> "3".equals(badge(activity).getText().toString()));
        assertEquals(View.VISIBLE, badge(activity).getVisibility());
    }

    @Test
    public void aHundredUnreadMessagesShowAsNinetyNinePlus() throws Exception {
        MainActivity activity = openMain();
        receive(100);

        // At 100 unread the badge shows the number_more string instead of the count.
        await(() -> activity.getString(R.string.number_more).equals(badge(activity).getText().toString()));
    }

    @Test
    public void theNewbieGuideWalksOverTheFirstThreeTabs() throws Exception {
        login(ZHANG_WEI, 1);
        // An empty JSON list is stored for the guide key before start, so the guide begins at its
        // first step.
        AppPreference.getInstance().setKeyGuide("[]");
        MainActivity activity = (MainActivity) start();
        View decor = activity.getWindow().getDecorView();
        TabLayout tabs = activity.findViewById(R.id.tabs);

        // The guide lives in the decor view: iv_i_knwo_it is the first step's button and iv_i_know
        // serves the later ones. Each press moves the selected tab, first to 1 and then to 2, and
        // the last press removes the guide text.
        decor.findViewById(R.id.iv_i_knwo_it).performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
        decor.findViewById(R.id.iv_i_know).performClick();
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(shows(decor, activity.getString(R.string.guide_page_application)));
        decor.findViewById(R.id.iv_i_know).performClick();

        assertFalse(shows(decor, activity.getString(R.string.guide_page_application)));
    }

    @Test
    public void startingFetchesTheWatermarkAndChecksForAnUpdate() throws Exception {
        login(ZHANG_WEI, 1);
        Map<String, Object> caption = new HashMap<>();
        caption.put("title", "青松装饰 工地实拍");
        // The caption is saved on the server first, synchronously with execute, so that the main
        // screen can fetch it when it starts.
        AppRetrofitFactory.getApiService().saveWaterData(caption).execute();
        start();

        // The fetch runs after start, so the stored caption is polled for.
        await(() -> "青松装饰 工地实拍".equals(AppPreference.getInstance().getKeyWater()));
        // The update check is the next service started on the application, as its shadow records
        // it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void aScannedSiteCodeOpensTheSitePageAndRecordsTheVisit() throws Exception {
        MainActivity activity = openMain();
        // Advances the main looper by one second, so posted start-up tasks due within that time
        // run before the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String site = "http://www.scansite.example/site?customer_id=301&business_id=1";
        scan(activity, site);

        Intent page = AppTestSupport.nextStarted();
        assertEquals(WebViewBrowserActivity.class.getName(), page.getComponent().getClassName());
        // The page receives the scanned URL with &token=appid appended.
        assertEquals(site + "&token=appid", page.getBundleExtra("fragment_arguments").getString("data"));
        // The visit is recorded under customer_id 301 from the URL, asynchronously, so the
        // server's list is polled until it has one entry; that entry's latitude must be 31.1939
        // within 0.001.
        await(() -> MainScreen.siteViews(mServer, 301).size() == 1);
        assertEquals(31.1939, MainScreen.siteViews(mServer, 301).get(0).get("latitude").getAsDouble(), 0.001);
    }

    @Test
    public void aScannedTextIsShownAsItIs() throws Exception {
        MainActivity activity = openMain();
        scan(activity, "青松装饰 3号样板间");

        Intent page = AppTestSupport.nextStarted();
        // Scanned text that is not a site URL opens QRCodeDetailActivity.
        assertEquals(QRCodeDetailActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void tappingAMessageNotificationOpensTheChat() throws Exception {
        login(ZHANG_WEI, 1);
        User sender = new User(102);
        sender.setEmUsername("x6_102");
        sender.setName("李娜");
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("x6_102");
        message.addBody(new EMTextMessageBody("在吗？"));
        // The receiver is called directly with the message and the sender, the extras a
        // notification tap delivers.
        new NotificationClickReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("message", message).putExtra("contact", sender));

        // The tap starts the main screen first; once the main looper has run, the main screen
        // starts the chat.
        Activity main = AppTestSupport.next();
        assertEquals(MainActivity.class, main.getClass());
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = AppTestSupport.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // chatType is read with a default of 0, so a missing extra fails the check for 1.
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void loggingOutReturnsToTheLoginScreen() throws Exception {
        login(ZHANG_WEI, 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainApplication.logout(true);
        // singleTask: the running main screen gets the intent
        main.newIntent(AppTestSupport.nextStarted());

        // Handling that intent finishes the main screen, the next activity is the login screen,
        // and the stored login is cleared.
        assertTrue(main.get().isFinishing());
        assertEquals(LoginActivity.class, AppTestSupport.next().getClass());
        assertFalse(AppPreference.getInstance().isLogin());
    }
}
