/*
 * Robolectric tests for editing ZHANG_WEI's profile through the info screen of the My tab: the
 * name, gender, birthday, city and avatar. Each test opens a row's editor, makes a change, and
 * waits for the editor to finish. It then checks the result in two places: onServer fetches the
 * user from the stub server, and the DAO holds the local login user. The name test also follows
 * the new value back up to the info screen and the My tab. The avatar test plays the part of both
 * the picture picker and the crop screen by handing back their results.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitStarted;
import static com.valtefen.xsoft.x6.AppTestSupport.open;
import static com.valtefen.xsoft.x6.AppTestSupport.showController;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.features.my.MyTestSupport.openMyTab;
import static com.valtefen.xsoft.x6.features.my.MyTestSupport.pauseAndResumeMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.photo.AlbumPreviewActivity;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EditMyInfoTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    /** 张伟 as the server has him now. */
    private static User onServer() throws Exception {
        // Fetches uid 101 with Retrofit's synchronous execute, so each assertion reads the
        // server's current record and not the app's cache.
        Map<String, Long> uid = new HashMap<>();
        uid.put("uid", 101L);
        return AppRetrofitFactory.getApiService().getUserDetail(uid).execute().body().getData().getPersonal();
    }

    private static Activity openMyInfo() throws Exception {
        Activity info = open(openMyTab(ZHANG_WEI), R.id.v_item_user);
        assertEquals(EditMyInfoActivity.class, info.getClass());
        return info;
    }

    private static String value(Activity activity, int row) {
        // A profile row is a ViewGroup whose child at index 1 is the value text, so a row with
        // another layout would fail the cast.
        return ((TextView) ((android.view.ViewGroup) activity.findViewById(row)).getChildAt(1)).getText().toString();
    }

    @Test
    public void theRowsShowTheProfileAndANewUsernameIsSaved() throws Exception {
        // The info screen is kept as an ActivityController here, unlike in openMyInfo, so that the
        // test can later return to it and then destroy it.
        View my = openMyTab(ZHANG_WEI);
        my.findViewById(R.id.v_item_user).performClick();
        ActivityController<Activity> infoScreen = showController(awaitStarted());
        Activity info = infoScreen.get();
        assertEquals("男", value(info, R.id.v_gender));
        assertEquals("1982-05-12", value(info, R.id.v_birthday));
        assertEquals("上海", value(info, R.id.v_city));

        Activity name = open(info, R.id.v_username);
        assertEquals("姓名", text(name.getWindow().getDecorView(), R.id.action_bar_title));
        assertEquals("张伟", text(name.getWindow().getDecorView(), R.id.et_name));
        ((TextView) name.findViewById(R.id.et_name)).setText("");
        shadowOf(name).clickMenuItem(R.id.menu_submit);
        assertEquals("没有输入昵称，请重新填写", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        ((TextView) name.findViewById(R.id.et_name)).setText("张大伟");
        shadowOf(name).clickMenuItem(R.id.menu_submit);
        await(name::isFinishing);
        // The new name is checked on the server first, then on the screens that show it.
        assertEquals("张大伟", onServer().getName());
        // back on the info screen, then on the My tab: both show the new name at once
        AppTestSupport.returnTo(infoScreen);
        // Idling the main looper runs the UI work posted on return before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张大伟", value(info, R.id.v_username));
        // The info screen is taken down and the main screen paused and resumed, so that the My tab
        // is read as it stands after coming back to the front.
        infoScreen.pause().stop().destroy();
        pauseAndResumeMain();
        assertEquals("张大伟", text(my, R.id.tv_username));
    }

    @Test
    public void pickingTheOtherGenderSavesItAtOnce() throws Exception {
        Activity gender = open(openMyInfo(), R.id.v_gender);
        // Tapping female saves at once, with no confirm step, and the editor finishes after the
        // save.
        gender.findViewById(R.id.btn_female).performClick();
        await(gender::isFinishing);
        assertEquals("女", onServer().getGender());
        assertEquals("女", DaoHelper.getUserDao().getLoginUser().getGender());
    }

    @Test
    public void aDatePickedForTheBirthdayIsSaved() throws Exception {
        Activity birthday = open(openMyInfo(), R.id.v_birthday);
        birthday.findViewById(R.id.tv_birthday).performClick();
        // The picker is a DialogFragment added on the tap, so the test waits until the fragment
        // manager holds one and then takes the first.
        AppTestSupport.await(() -> !((AppCompatActivity) birthday).getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment picker = (DialogFragment) ((AppCompatActivity) birthday).getSupportFragmentManager().getFragments().get(0);
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // DatePicker months count from zero, so (1983, 5, 9) is June 9 and is stored as
        // 1983-06-09.
        dialog.updateDate(1983, 5, 9);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();

        await(birthday::isFinishing);
        assertEquals("1983-06-09", onServer().getBirthday());
        assertEquals("1983-06-09", DaoHelper.getUserDao().getLoginUser().getBirthday());
    }

    @Test
    public void aPopularCityIsChosenWithATap() throws Exception {
        Activity cities = open(openMyInfo(), R.id.v_city);
        // The popular grid is the list's header, attached once the cities have loaded.
        await(() -> {
            RecyclerView grid = cities.findViewById(R.id.list_popular);
            // The grid counts as ready only when it is attached and shows all six popular cities.
            return grid != null && grid.isAttachedToWindow() && grid.getChildCount() == 6;
        });
        RecyclerView popular = cities.findViewById(R.id.list_popular);
        assertEquals("北京", text(popular.getChildAt(0), R.id.tv_popular_city));

        // In the popular grid, index 0 is 北京 and index 4 is 杭州, as the assertions that follow
        // show.
        popular.getChildAt(4).performClick();
        await(cities::isFinishing);
        assertEquals("杭州", onServer().getCity());
        assertEquals("杭州", DaoHelper.getUserDao().getLoginUser().getCity());
    }

    @Test
    public void aPickedPictureIsCroppedAndUploadedAsTheAvatar() throws Exception {
        Activity info = openMyInfo();
        info.findViewById(R.id.v_item_avatar).performClick();
        // Tapping the avatar starts AlbumPreviewActivity, and the test then plays that picker by
        // handing back a result.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumPreviewActivity.class.getName(), picker.getComponent().getClassName());

        // A small file is written at the camera path so that the picked path exists when the app
        // goes on to crop it.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_1.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        MediaImage image = new MediaImage();
        image.setOriginalPath(photo.getPath());
        // The picker's result travels under the resultData key as a list of MediaImage objects,
        // here holding only the one photo.
        Intent picked = new Intent().putParcelableArrayListExtra("resultData", new ArrayList<>(Collections.singletonList(image)));
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, picked);

        // the crop screen writes the square picture where it is told
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The crop request names its output in MediaStore.EXTRA_OUTPUT, as a Uri whose first path
        // segment, external_files, stands for getExternalFilesDir(null).
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("external_files", output.getPathSegments().get(0));
        // Removing the /external_files/ prefix leaves the path relative to that directory:
        // /external_files/a/b.jpg becomes a/b.jpg under the external files dir.
        File cropped = new File(info.getExternalFilesDir(null), output.getPath().substring("/external_files/".length()));
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, 6});
        }
        // The crop result carries an empty Intent, because the app reads the picture from the
        // output file it chose.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());

        String before = "902,4f1a8c0e3b";
        // The login user's logo before the upload is the value in before, and a changed logo in
        // the DAO marks the upload as done.
        await(() -> !before.equals(DaoHelper.getUserDao().getLoginUser().getLogo()));
        // After the upload, the local logo and the server's logo must be the same value.
        assertEquals(DaoHelper.getUserDao().getLoginUser().getLogo(), onServer().getLogo());
        assertNotEquals(View.GONE, info.findViewById(R.id.avatar).getVisibility());
    }
}
