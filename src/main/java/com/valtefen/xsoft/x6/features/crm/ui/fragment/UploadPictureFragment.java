/*
 * Shows a three-column grid of attached pictures, lets the user add more through the album picker
 * or remove existing ones, and returns the changes as JSON. newIntent packs the title, the
 * starting list and the watermark flag into the arguments. initData fills UploadPictureAdapter
 * from those arguments, or from saved state after recreation. Pictures uploaded by
 * UploadAlbumPreviewFragment arrive in onActivityResult and are stored as the adapter's new-added
 * list, while deletions go through the adapter. On OK, onClickOk puts kept and new pictures under
 * "saveImgs" and deletions under "delImages", then finishes with that JSON as "resultData".
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.crm.adapter.UploadPictureAdapter;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;
import com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class UploadPictureFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener, View.OnClickListener
{
    /**
     * Argument key for the watermark flag, which onItemClick forwards to the album picker.
     */
    private static final String KEY_IS_ADD_WATERMARK = "isAddWatermark";
    private static final int REQUEST_UPLOAD_IMAGE_CODE = 1;

    private View contentView;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private RecyclerView recyclerView;
    private UploadPictureAdapter mAdapter;
    /**
     * Kept from onCreate so that initData, which runs later from onCreateView, can tell a fresh
     * start from a restore.
     */
    private Bundle mSavedInstanceState;
    /**
     * Saved-state keys for the adapter's added and deleted lists; the full list is saved under
     * "data", the same key newIntent uses for the starting list.
     */
    private final static String KEY_NEW_ADDED_LIST = "newAddedList";
    private final static String KEY_DELETED_LIST = "deletedList";

    /**
     * Opens this fragment inside NoActionBarFragmentActivity; photoItemList becomes the starting
     * grid content and name becomes the toolbar title.
     */
    public static Intent newIntent(Context context, String name, boolean isAddWatermark, ArrayList<WebPhoto.PhotoItem> photoItemList)
    {
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        bundle.putParcelableArrayList("data", photoItemList);
        bundle.putBoolean(KEY_IS_ADD_WATERMARK, isAddWatermark);
        return NoActionBarFragmentActivity.newIntent(context, UploadPictureFragment.class, bundle);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        activity.getWindow().setBackgroundDrawableResource(R.color.white);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Nothing is saved if the adapter was never created.
        if (mAdapter != null)
        {
            outState.putParcelableArrayList(KEY_DELETED_LIST, mAdapter.getDeletedPictures());
            outState.putParcelableArrayList(KEY_NEW_ADDED_LIST, mAdapter.getNewAddedPictures());
            outState.putParcelableArrayList("data", mAdapter.getData());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and set up only once per instance; later calls return the same view
        // without running initView or initData again.
        if (contentView == null)
        {
            contentView = inflater.inflate(R.layout.fragment_upload_picture, container, false);
            initView();
            initData();
        }
        return contentView;
    }

    private void initView()
    {
        toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        toolbarTitle = (TextView) contentView.findViewById(R.id.toolbar_title);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new DividerItemDecoration(10.0F));
        toolbarTitle.setText(getArguments().getString("title"));
        toolbar.inflateMenu(R.menu.menu_uplaod_piture);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                if (item.getItemId() == R.id.menu_ok)
                {
                    onClickOk();
                }
                return true;
            }
        });
    }

    private void initData()
    {
        // A fresh start takes the list from the arguments. After recreation all three lists come
        // from saved state, and the new and deleted lists are set after setAdapter because they
        // live on the adapter it creates.
        if (mSavedInstanceState == null)
        {
            setAdapter(getArguments().<WebPhoto.PhotoItem>getParcelableArrayList("data"));
        }
        else
        {
            ArrayList<WebPhoto.PhotoItem> list = mSavedInstanceState.getParcelableArrayList("data");
            ArrayList<WebPhoto.PhotoItem> deletedList = mSavedInstanceState.getParcelableArrayList(KEY_DELETED_LIST);
            ArrayList<WebPhoto.PhotoItem> newList = mSavedInstanceState.getParcelableArrayList(KEY_NEW_ADDED_LIST);
            setAdapter(list);
            mAdapter.setNewAddedPictures(newList);
            mAdapter.setDeletedPictures(deletedList);
        }
    }

    private void onClickOk()
    {
        if (mAdapter == null)
        {
            getActivity().finish();
        }
        else
        {
            ArrayList<WebPhoto.PhotoItem> originalList = mAdapter.getData();
            ArrayList<WebPhoto.PhotoItem> deletedList = mAdapter.getDeletedPictures();

            // New pictures are appended to the list returned by getData, so "saveImgs" holds kept
            // and added items together; for example, 4 kept plus 2 uploaded gives 6.
            if (mAdapter.getNewAddedPictures() != null)
            {
                originalList.addAll(mAdapter.getNewAddedPictures());
            }

            // A missing deletion list is sent as an empty array, so "delImages" is always present
            // in the JSON.
            if (deletedList == null)
            {
                deletedList = new ArrayList<>(0);
            }
            Intent intent = new Intent();
            Map<String, Object> map = new HashMap<String, Object>(2);
            map.put("saveImgs", originalList);
            map.put("delImages", deletedList);
            intent.putExtra("resultData", JsonUtil.bean2Json(map));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    public void setAdapter(ArrayList<WebPhoto.PhotoItem> items)
    {
        // The first call creates the adapter and attaches it to the grid; later calls only pass
        // the new items to the existing adapter through setData.
        if (mAdapter == null)
        {
            mAdapter = new UploadPictureAdapter(getContext(), items);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        }
        else
        {
            mAdapter.setData(items);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_cancel)
        {
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewType)
    {
        // The delete check and the viewType check are independent, so a click that matches both
        // removes the item and also opens the picker.
        if (view.getId() == R.id.btn_delete)
        {
            mAdapter.remove(position);
        }
        if (viewType == 1)
        {
            // Opens the album picker hosting UploadAlbumPreviewFragment with up to 9 selectable
            // pictures and this screen's watermark flag; its uploaded items come back under
            // REQUEST_UPLOAD_IMAGE_CODE.
            startActivityForResult(new AlbumPreviewFragment.Builder(getContext())
                    .setType(2)
                    .setMaxSelectedNumber(9)
                    .isAddWatermark(getArguments().getBoolean(KEY_IS_ADD_WATERMARK))
                    .setFragmentClass(UploadAlbumPreviewFragment.class)
                    .build(), REQUEST_UPLOAD_IMAGE_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_UPLOAD_IMAGE_CODE && data != null)
        {
            ArrayList<WebPhoto.PhotoItem> imgItemList = data.getParcelableArrayListExtra("resultData");
            // The uploaded items, read from "resultData" as UploadAlbumPreviewFragment sets them,
            // are handed to the adapter as its new-added pictures.
            mAdapter.setNewAddedPictures(imgItemList);
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
