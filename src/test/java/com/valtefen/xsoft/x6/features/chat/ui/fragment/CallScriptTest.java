package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.await;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.contact;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.valtefen.xsoft.x6.features.chat.ChatTestSupport;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import x6server.StubServer;

/** Service call scripts in a chat with a customer, and managing the personal ones. */
@RunWith(RobolectricTestRunner.class)
public class CallScriptTest {

    /** 周先生 (uid 106) is a customer's account: chats with him offer the call scripts. */
    private final User customer = contact(106, "x6_106", "周先生");
    private StubServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private ChatActivity chat;
    private RecyclerView scripts;

    @Before
    public void setUp() throws Exception {
        server = ChatTestSupport.startServer();
        ChatTestSupport.login(ChatTestSupport.ZHANG_WEI);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        customer.setType(1);
        chat = open(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), customer, 1));
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        await(() -> messages.getAdapter() != null && !chat.isFinishing());

        chat.findViewById(R.id.btn_send_more).performClick();
        RecyclerView menu = (RecyclerView) ((ViewGroup) chat.findViewById(R.id.v_bottom_content)).getChildAt(0);
        await(() -> menu.getChildCount() > 0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("服务话术".equals(((TextView) menu.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        await(() -> chat.findViewById(R.id.list_script_view) != null);
        scripts = chat.findViewById(R.id.list_script_view);
        await(() -> scripts.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private <T extends Activity> T open(Intent intent) {
        ActivityController<T> controller = ChatTestSupport.show(intent);
        opened.add(controller);
        return controller.get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private List<CallScript> personalScripts() throws Exception {
        Map<String, Object> query = new HashMap<>();
        query.put("page", 0);
        query.put("size", 20);
        query.put("type", 501L);
        return AppRetrofitFactory.getApiService().getPersonalCallScriptList(query).toBlocking().first().getData();
    }

    @Test
    public void aTappedScriptGoesIntoTheInput() {
        assertEquals("问候", text(scripts.getChildAt(0).findViewById(R.id.tv_script_title)));
        assertEquals("添加/编辑开场白话术", text(scripts.getChildAt(2)));

        scripts.getChildAt(0).performClick();

        assertEquals("您好，我是青松装饰的张伟，很高兴为您服务。",
                ((EditText) chat.findViewById(R.id.et_send_message)).getText().toString());
    }

    @Test
    public void managesThePersonalScripts() throws Exception {
        scripts.getChildAt(2).performClick();
        Activity manager = open(shadowOf(chat).getNextStartedActivityForResult().intent);
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 2);

        // add: a title is required
        manager.findViewById(R.id.btn_add).performClick();
        Intent addIntent = shadowOf(manager).getNextStartedActivityForResult().intent;
        Activity add = open(addIntent);
        ((EditText) add.findViewById(R.id.et_content)).setText("装修前请先确认物业的施工时间。");
        shadowOf(add).clickMenuItem(0);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("物业");
        shadowOf(add).clickMenuItem(0);
        await(add::isFinishing);
        shadowOf(manager).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        await(() -> list.getChildCount() == 3);
        assertEquals("物业", text(list.getChildAt(0).findViewById(R.id.tv_content)));
        assertEquals("物业", personalScripts().get(0).getTitle());
        assertEquals(3, personalScripts().size());
    }
}
