/*
 * Shows a four-column grid of chat attachment actions and turns each tap into a gallery, camera,
 * video, location or file picker, an in-panel service-script view, or a web page. Picked results
 * come back through onActivityResult and are forwarded to the OnSendMessageListener. The contact
 * given to newInstance is read in onCreate; it decides whether the service-script entry appears
 * and which id goes into the web page query. The menu is rebuilt on every onResume. When
 * setUnionId has set a non-empty value, the menu holds only gallery and camera. The camera photo
 * path is written in onSaveInstanceState and read back in onCreate, so it is still known when the
 * camera result arrives after the fragment is recreated.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.ChatMoreMenuItem;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.adapter.ChatMoreMenuAdapter;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.features.file.ui.activity.FileListActivity;
import com.valtefen.xsoft.x6.features.location.ui.fragment.ChatLocationFragment;
import com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.valtefen.xsoft.x6.listener.OnSendMessageListener;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.widget.ChatBottomToolbar;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

import okhttp3.HttpUrl;

/**
 * 更多菜单
 */
@NBSInstrumented
public class ChatMoreMenuFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * 知识库
     */
    public static final int MENU_KNOWLEDGE_BASE = 7;
    /**
     * Menu ids are the values each ChatMoreMenuItem carries and onItemClick switches on, so they
     * must stay distinct from the private MENU_ ids below.
     */
    public static final int MENU_PROJECT_SHARE = 6;
    public static final int MENU_CALL_SCRIPT = 5;
    /**
     * Bundle key that carries mCurrentPhotoPath across recreation.
     */
    private static final String KEY_CAMERA_SAVE_URI = "cameraSaveUri";
    /**
     * 打开图库
     */
    private static final int MENU_GALLERY = 0;
    /**
     * 打开照相机
     */
    private static final int MENU_CAMERA = 1;
    /**
     * 视频
     */
    private static final int MENU_VIDEO = 2;
    /**
     * 位置
     */
    private static final int MENU_LOCATION = 3;
    /**
     * 文件
     */
    private static final int MENU_FILE = 4;
    /**
     * Each request code pairs one startActivityForResult call with its branch in onActivityResult,
     * so the codes must stay distinct.
     */
    private static final int REQUEST_PICTURE_CODE = 257;
    private static final int REQUEST_CAMERA_CODE = 258;
    private static final int REQUEST_VIDEO_CODE = 259;
    private static final int REQUEST_FILE_CODE = 260;
    private static final int REQUEST_LOCATION_CODE = 261;
    private static final int REQUEST_PROJECT_SHARE_CODE = 262;
    public NBSTraceUnit _nbs_trace;
    private ChatMoreMenuAdapter mAdapter;
    private RecyclerView recyclerView;
    private OnSendMessageListener mListener;
    private Contacts mContacts;
    private ChatBottomToolbar mChatBottomToolbar;
    private Bundle mSavedInstanceState;
    /**
     * Set when the camera is launched and sent as the image when REQUEST_CAMERA_CODE returns OK,
     * because that branch never reads the result intent.
     */
    private String mCurrentPhotoPath;

    /**
     * When non-empty, loadData shows only gallery and camera. Since the list is rebuilt in
     * onResume, a value set later takes effect at the next resume.
     */
    private String unionId;

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * onCreate reads getArguments() with no null check, so the fragment needs arguments set, as
     * this factory does under the key "data".
     */
    public static ChatMoreMenuFragment newInstance(Contacts contacts) {
        Bundle args = new Bundle();
        args.putParcelable("data", contacts);
        ChatMoreMenuFragment fragment = new ChatMoreMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mContacts = getArguments().getParcelable("data");

        // Restores the camera path after recreation, so a photo taken before the fragment was
        // rebuilt can still be sent.
        if (mSavedInstanceState != null) {
            mCurrentPhotoPath = mSavedInstanceState.getString(KEY_CAMERA_SAVE_URI);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatMoreMenuFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated once and returned again on later onCreateView calls. initView runs
        // only on that first inflation.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) inflater.inflate(R.layout.layout_chat_send_more, container, false);
            initView();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatMoreMenuFragment");
        return recyclerView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAMERA_SAVE_URI, mCurrentPhotoPath);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatMoreMenuFragment");
        super.onResume();
        // Rebuilding here picks up any change to unionId made while the fragment was paused.
        loadData();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatMoreMenuFragment");
    }

    private void initView() {
        // Looked up from the host activity, so its layout must contain R.id.chat_toolbar; this
        // toolbar later hosts the service-script panel.
        mChatBottomToolbar = (ChatBottomToolbar) getActivity().findViewById(R.id.chat_toolbar);

        // Four columns: with six entries, the first row holds gallery, camera, video and location,
        // and the second holds the rest.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void loadData() {
        ArrayList<ChatMoreMenuItem> list = new ArrayList<>();
        // 图库
        list.add(new ChatMoreMenuItem(MENU_GALLERY, "图库", R.drawable.ic_chat_tool_gallery));
        // 拍照
        list.add(new ChatMoreMenuItem(MENU_CAMERA, "拍照", R.drawable.ic_chat_tool_camera));
        // With an empty unionId the list grows to five items, or to six when addServiceCallScript
        // adds its entry. Otherwise it stays at two.
        if (TextUtils.isEmpty(unionId)) {
            // 视频
            list.add(new ChatMoreMenuItem(MENU_VIDEO, "视频", R.drawable.ic_chat_tool_video));

            // 位置
            list.add(new ChatMoreMenuItem(MENU_LOCATION, "定位", R.drawable.ic_chat_tool_gps));

            addServiceCallScript(list);

            //知识库
            list.add(new ChatMoreMenuItem(MENU_KNOWLEDGE_BASE, "知识库", R.drawable.ic_chat_konwledge_base));
        }

        // The first call creates the adapter and registers this fragment as its click listener.
        // Later calls only swap the data, keeping the same adapter.
        if (mAdapter == null) {
            mAdapter = new ChatMoreMenuAdapter(getContext(), list);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(list);
        }
    }

    /**
     * Adds the entry for a BaseUser of type 1, a UserGroup of type 4, or a contact that is neither
     * class, including null, since instanceof is false for null. Any other BaseUser or UserGroup
     * type returns early.
     */
    private void addServiceCallScript(ArrayList<ChatMoreMenuItem> list) {
        //服务话术
        if (mContacts instanceof BaseUser) {
            if (((BaseUser) mContacts).getType() != 1) {
                return;
            }
        }

        if (mContacts instanceof UserGroup) {
            if (((UserGroup) mContacts).getType() != 4) {
                return;
            }
        }

        list.add(new ChatMoreMenuItem(MENU_CALL_SCRIPT, "服务话术", R.drawable.ic_chat_tool_call_script));
    }

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        mListener = listener;
    }

    /**
     * Reuses a fragment already registered under the tag, so repeated taps do not stack new
     * instances. Otherwise it creates one for the current contact.
     */
    private ServiceCallScriptFragment getCallScriptFragment(String tag) {
        ServiceCallScriptFragment fragment = (ServiceCallScriptFragment) getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = ServiceCallScriptFragment.newInstance(mContacts);
        }
        return fragment;
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // Dispatch uses the item's id rather than its position, so the varying list layouts from
        // loadData still map each tap to the right action.
        ChatMoreMenuItem item = mAdapter.getItem(position);
        int id = item.getId();
        switch (id) {
            case MENU_GALLERY: {
                // 图库
                Intent intent = new AlbumPreviewFragment.Builder(getContext())
                        .setMaxSelectedNumber(9)
                        .setType(AlbumPreviewFragment.Builder.TYPE_IMAGE)
                        .build();
                startActivityForResult(intent, REQUEST_PICTURE_CODE);
            }
            break;
            // AppUtils.startCameraActivity returns the target path; it is kept in
            // mCurrentPhotoPath for the result branch and for onSaveInstanceState.
            case MENU_CAMERA: {
                // 相机
                mCurrentPhotoPath = AppUtils.startCameraActivity(this, REQUEST_CAMERA_CODE);
            }
            break;
            case MENU_VIDEO: {
                // 视频
                Intent intent = new AlbumPreviewFragment.Builder(getContext())
                        .setType(AlbumPreviewFragment.Builder.TYPE_VIDEO_OR_CAMERA)
                        .setMaxSelectedNumber(1)
                        .build();
                startActivityForResult(intent, REQUEST_VIDEO_CODE);
            }
            break;
            case MENU_LOCATION: {
                // 位置
                Intent intent = ChatLocationFragment.newIntent(getContext());
                startActivityForResult(intent, REQUEST_LOCATION_CODE);
            }
            break;
            case MENU_FILE: {
                // 文件
                Intent intent = FileListActivity.newMenuFileIntent(getContext(), mContacts.getId());
                startActivityForResult(intent, REQUEST_FILE_CODE);
            }
            break;
            case MENU_CALL_SCRIPT: {
                // The tag is the id as text, "5", so getCallScriptFragment finds the same panel on
                // later taps.
                String key = String.valueOf(id);
                mChatBottomToolbar.showFragment(getCallScriptFragment(key), key);
            }
            break;
            case MENU_PROJECT_SHARE: {
                // The page title is the contact's name.
                startH5Activity(mContacts.getName(), "H5/#/customer-center");
            }
            break;
            case MENU_KNOWLEDGE_BASE:
                startH5Activity("知识库", "H5/#/knowledge");
                break;
        }
    }

    /**
     * Appends the path to BASE_HTTP_URL. For a group, the query carries groupID and the intent
     * carries its hxGroupId extra. Every other contact is cast to BaseUser for userID, and
     * hxGroupId stays null.
     */
    private void startH5Activity(String name, String path) {
        HttpUrl.Builder builder = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                .addPathSegments(path);
        String hxGroupId = null;
        if (mContacts instanceof UserGroup) {
            hxGroupId = ((UserGroup) mContacts).getEmGroupId();
            builder.addQueryParameter("groupID", String.valueOf(mContacts.getId()));
        } else {
            builder.addQueryParameter("userID", String.valueOf(((BaseUser) mContacts).getUid()));
        }
        Intent intent = CrmWebViewFragment.newIntent(getContext(), name, builder.build());
        intent.putExtra("hxGroupId", hxGroupId);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. With no listener set, OK results are dropped too, so
        // setOnSendMessageListener must be called before the picker returns.
        if (resultCode == Activity.RESULT_OK) {
            // 相机保存的，在onSaveInstanceState中有保存
            if (mListener == null) {
                return;
            }

            if (requestCode == REQUEST_PICTURE_CODE) {
                //图库
                ArrayList<MediaImage> list = data.getParcelableArrayListExtra("resultData");
                // Each selected image is sent as its own message, in the order the picker returned
                // them.
                for (MediaImage media : list) {
                    mListener.onSendImage(media.getOriginalPath(), false);
                }
            } else if (requestCode == REQUEST_CAMERA_CODE) {
                // Sends the path stored at launch; the intent is not read for camera results.
                mListener.onSendImage(mCurrentPhotoPath, false);
            } else if (requestCode == REQUEST_FILE_CODE) {
                if (data != null) {
                    mListener.onSendFile(data.getStringExtra("resultData"));
                }
            } else if (requestCode == REQUEST_LOCATION_CODE) {
                if (data != null) {
                    LatLngAddress address = data.getParcelableExtra("resultData");
                    mListener.onSendLocation(address);
                }
            } else if (requestCode == REQUEST_VIDEO_CODE && data != null) {
                //视频
                ArrayList<MediaVideo> list = data.getParcelableArrayListExtra("resultData");
                // Only the first video is sent, matching the picker's limit of one selection.
                if (!list.isEmpty()) {
                    MediaVideo video = list.get(0);
                    mListener.onSendVideo(video.getOriginalPath(), video.getThumbnails(), video.getDuration());
                }
            }
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatMoreMenuFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatMoreMenuFragment");
    }

}
