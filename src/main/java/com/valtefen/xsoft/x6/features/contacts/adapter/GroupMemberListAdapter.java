/*
 * Backs a ListView of group members that arrive already sorted by their sort letter. Rows use a
 * swipe-to-delete layout when the viewer is an admin and a plain layout otherwise. getView shows a
 * letter header on the first member of each letter and shows the delete icon according to
 * showDeleteIc, except on the manager's row. Taps go to ListItemClickHelp. The swipe row that is
 * open is held in openItemView: onPanelOpened sets it, and a press on any contact area closes it
 * first. Call setAdmin before rows are built, because the layout is chosen only when a view is
 * inflated, not when it is recycled.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.widget.SlideItemLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class GroupMemberListAdapter extends BaseAdapter implements SectionIndexer, SlideItemLayout.OnPanelSlideListener {

    /**
     * getCount and getView use this directly, so it must be non-null by the time the list asks for
     * rows.
     */
    private List<GroupMember> list = null;
    private Context mContext;
    private boolean showDeleteIc;
    private GroupMember groupManager;
    private boolean isAdmin;
    /**
     * The swipe row that is open now. onPanelOpened sets it and only closeOpenedItemView clears
     * it; onPanelClosed leaves it as it is.
     */
    private SlideItemLayout openItemView;
    private ListItemClickHelp mCallback;

    public GroupMemberListAdapter(Context mContext, List<GroupMember> list, ListItemClickHelp callback) {
        this.mContext = mContext;
        this.list = list;
        this.mCallback = callback;
    }

    public void setShowDeleteIc(boolean showDeleteIc) {
        this.showDeleteIc = showDeleteIc;
    }

    public void setGroupManager(GroupMember groupManager) {
        this.groupManager = groupManager;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    /**
     * Unlike updateListView, this does not call notifyDataSetChanged, so the caller must refresh
     * the list.
     */
    public void setList(List<GroupMember> list) {
        this.list = list;
    }

    public void updateListView(List<GroupMember> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list is reordered.
        return position;
    }


    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final GroupMember mContent = list.get(position);

        // Inflation and findViewById run only for new views, and the holder caches them for reuse.
        // In the non-admin layout btnDel and silDel stay null, which the null checks further down
        // depend on.
        if (view == null) {
            viewHolder = new ViewHolder();
            if (!isAdmin) {    //非管理员，没有侧滑
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_member_list_item, parent, false);
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.list_group_member_item, parent, false);
                viewHolder.btnDel = (Button) view.findViewById(R.id.btn_del);
                viewHolder.silDel = (SlideItemLayout) view.findViewById(R.id.sil_del);
            }

            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.ivMember = (SimpleDraweeView) view.findViewById(R.id.iv_member);
            viewHolder.vLine = (LinearLayout) view.findViewById(R.id.v_line);
            viewHolder.llDelete = (RelativeLayout) view.findViewById(R.id.ll_delete);
            viewHolder.llContact = (LinearLayout) view.findViewById(R.id.ll_contact);
            viewHolder.tvManager = (TextView) view.findViewById(R.id.tv_manager);
            viewHolder.tvRemark = (TextView) view.findViewById(R.id.tv_remark);

            viewHolder.vBottomLine = view.findViewById(R.id.v_bottom_line);
            viewHolder.vTopLine = view.findViewById(R.id.v_top_line);
            viewHolder.vEndLine = view.findViewById(R.id.v_end_line);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // This is the first row with its letter. For sort letters A, B, B, rows 0 and 1 get a
            // header and row 2 does not.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
            viewHolder.vLine.setVisibility(View.GONE);

            viewHolder.vTopLine.setVisibility(View.VISIBLE);
            viewHolder.vBottomLine.setVisibility(View.VISIBLE);

        } else {
            // Rows inside a letter group hide the header and the top and bottom lines, and show
            // the inner divider instead.
            viewHolder.tvLetter.setVisibility(View.GONE);
            viewHolder.vTopLine.setVisibility(View.GONE);
            viewHolder.vBottomLine.setVisibility(View.GONE);
            viewHolder.vLine.setVisibility(View.VISIBLE);
        }

        if (showDeleteIc) {
            viewHolder.llDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llDelete.setVisibility(View.GONE);
        }

        // This runs after the showDeleteIc branch, so the manager's row never shows the delete
        // icon. On every other row tvManager is cleared; the manager's row keeps the layout's
        // text. groupManager.getPhone() must not be null.
        if (groupManager != null) {
            if (groupManager.getPhone().equals(mContent.getPhone())) {
                viewHolder.llDelete.setVisibility(View.GONE);
            } else {
                viewHolder.tvManager.setText(null);
            }
        }

        // This is the same element as mContent.
        final GroupMember contact = list.get(position);
        if (!TextUtils.isEmpty(contact.getNickname())) {
            // The nickname is trimmed and wrapped in brackets, for example " Ann " becomes
            // "(Ann)".
            String nickname = "(" + contact.getNickname().trim() + ")";
            viewHolder.tvRemark.setText(nickname);
        } else {
            viewHolder.tvRemark.setText("");
        }

        viewHolder.tvName.setText(contact.getName());
        FrescoUtil.loadThumbAvatar(contact.getLogo(), null, viewHolder.ivMember);

        // Listeners are recreated on each bind so they capture this row's member and position
        // rather than those of an earlier row that used the recycled view.
        viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                mCallback.onDeleteClick(mContent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        viewHolder.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mCallback.onListItemClick(contact, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Only the admin layout has a slide item. Registering the adapter here lets onPanelOpened
        // record which row is open.
        if (viewHolder.silDel != null) {
            viewHolder.silDel.setOnPanelSlideListener(this);
        }

        if (viewHolder.btnDel != null) {
            viewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    mCallback.onBtnDel(mContent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // On ACTION_DOWN, if another row is open it is closed and true is returned, so that press
        // is consumed and does not also reach the row's own click handling. All other actions
        // return false.
        viewHolder.llContact.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return closeOpenedItemView(v);
                }
                return false;
            }
        });

        // Only the last row shows the end line; for example, with 5 members that is position 4.
        if (list.size() == position + 1) {
            viewHolder.vEndLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vEndLine.setVisibility(View.GONE);
        }

        return view;

    }

    @Override
    public void onPanelOpened(SlideItemLayout slideItemLayout) {
        openItemView = slideItemLayout;
    }

    @Override
    public void onPanelClosed(SlideItemLayout slideItemLayout) {

    }

    /**
     * Compares by identity. Returns true only when an open row other than targetView was found and
     * closed.
     */
    public boolean closeOpenedItemView(View targetView) {
        if (openItemView != null && openItemView != targetView) {
            openItemView.closePane();
            openItemView = null;
            return true;
        }
        return false;
    }

    static final class ViewHolder {
        TextView tvName;
        TextView tvLetter;
        TextView tvRemark;
        TextView tvManager;
        SimpleDraweeView ivMember;
        LinearLayout llContact;
        LinearLayout vLine;
        RelativeLayout llDelete;
        View vTopLine;
        View vBottomLine;
        View vEndLine;

        SlideItemLayout silDel;
        Button btnDel;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, for example 'B' gives 66, or 0 for
        // an empty list. getSortLetters must be non-empty.
        return list != null && !list.isEmpty() ? list.get(position).getSortLetters().charAt(0) : 0;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @SuppressLint("DefaultLocale")
    public int getPositionForSection(int section) {
        // Linear scan on each call, and getView calls it for every row. The first character is
        // upper-cased before comparing, and -1 is returned when no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        // For example " bob" gives "B" and "张" gives "#". If the string is empty after trimming,
        // substring throws.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied.
        return null;
    }

    /**
     * onDeleteClick comes from the llDelete icon area, onBtnDel from the swipe button, and
     * onListItemClick from the contact area, with the row position.
     */
    public interface ListItemClickHelp {
        void onDeleteClick(GroupMember content);

        void onBtnDel(GroupMember content);

        void onListItemClick(GroupMember groupMember, int position);
    }
}
