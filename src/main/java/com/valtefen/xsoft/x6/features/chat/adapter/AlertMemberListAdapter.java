/*
 * Fills a ListView with group members grouped under sort-letter headers, each row showing name or
 * phone, an optional nickname, activation status and a checkbox. The first row of each section
 * shows the header, and a "☆" section is labelled as the group owner. Clicks on a row or its
 * checkbox only reach the ListItemClickHelp callback. The checked state is drawn from the selected
 * list, which the adapter never changes, so the callback's owner must update getSelected() and
 * refresh the adapter. MemberFilter narrows the list by phone or name substring and replaces it.
 */
package com.valtefen.xsoft.x6.features.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class AlertMemberListAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * The list being shown; setList replaces it without redrawing, while updateListView and the
     * filter replace it and redraw.
     */
    private List<GroupMember> list = null;
    private ListItemClickHelp mCallback;
    private Context mContext;
    private MemberFilter memberFilter;
    /**
     * Members drawn as checked, matched by contains, so it relies on GroupMember's equals; it
     * starts empty and is filled only by callers through getSelected().
     */
    private List<GroupMember> selected;
    private User loginUser;

    static final class ViewHolder {
        CheckBox cbCcheck;
        SimpleDraweeView ivMember;
        LinearLayout llContact;
        RelativeLayout llCheck;
        TextView tvActivated;
        TextView tvLetter;
        TextView tvName;
        TextView tvRemark;
        LinearLayout vLine;
        View vTopLine;
        View vBottomLine;
        View vEndLine;
    }

    public interface ListItemClickHelp {
        void onListItemClick(GroupMember groupMember);
    }

    public AlertMemberListAdapter(Context mContext, List<GroupMember> list, ListItemClickHelp callback, User loginUser) {
        this.mContext = mContext;
        this.list = list;
        this.mCallback = callback;
        this.selected = new ArrayList();
        this.loginUser = loginUser;
    }

    /**
     * Does not call notifyDataSetChanged; use updateListView when the visible rows must change.
     */
    public void setList(List<GroupMember> list) {
        this.list = list;
    }

    public List<GroupMember> getList() {
        return this.list;
    }

    public List<GroupMember> getSelected() {
        return this.selected;
    }

    public void updateListView(List<GroupMember> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Reuses the recycled view's ViewHolder from its tag and inflates a new row only when there is
     * nothing to reuse; each branch below sets both states, because recycled rows keep old values.
     */
    public View getView(int position, View view, ViewGroup parent) {
        final GroupMember groupMember = this.list.get(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_alert_member_list_item, parent, false);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            holder.ivMember = (SimpleDraweeView) view.findViewById(R.id.iv_member);
            holder.vLine = (LinearLayout) view.findViewById(R.id.v_line);
            holder.llCheck = (RelativeLayout) view.findViewById(R.id.ll_check);
            holder.llContact = (LinearLayout) view.findViewById(R.id.ll_contact);
            holder.tvActivated = (TextView) view.findViewById(R.id.tv_activated);
            holder.tvRemark = (TextView) view.findViewById(R.id.tv_remark);
            holder.cbCcheck = (CheckBox) view.findViewById(R.id.cb_check);
            holder.vBottomLine = view.findViewById(R.id.v_bottom_line);
            holder.vTopLine = view.findViewById(R.id.v_top_line);
            holder.vEndLine = view.findViewById(R.id.v_end_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Shows the header only on the first position that has this section character: with sort
        // letters A, A, B, position 1 gives section 'A', whose first position is 0, so there is no
        // header, while position 2 gives 'B' and maps back to 2, so it gets one.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            // The "☆" sort letter marks the group owner's section, so the header shows a label in
            // place of the symbol.
            if (groupMember.getSortLetters().equals("☆")) {
                holder.tvLetter.setText("群主");
            } else {
                holder.tvLetter.setText(groupMember.getSortLetters());
            }
            holder.vLine.setVisibility(View.GONE);
            holder.vTopLine.setVisibility(View.VISIBLE);
            holder.vBottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvLetter.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.VISIBLE);
            holder.vTopLine.setVisibility(View.GONE);
            holder.vBottomLine.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(groupMember.getNickname())) {
            holder.tvRemark.setText("");
        } else {
            holder.tvRemark.setText("(" + groupMember.getNickname() + ")");
        }
        // The row and the checkbox both report the same member, and the checkbox's own toggle is
        // reset from selected on the next bind.
        holder.llContact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                AlertMemberListAdapter.this.mCallback.onListItemClick(groupMember);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.cbCcheck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                AlertMemberListAdapter.this.mCallback.onListItemClick(groupMember);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (this.selected.contains(groupMember)) {
            holder.cbCcheck.setChecked(true);
        } else {
            holder.cbCcheck.setChecked(false);
        }
        // Falls back to the phone number when the member has no name.
        if (TextUtils.isEmpty(groupMember.getName())) {
            holder.tvName.setText(groupMember.getPhone());
        } else {
            holder.tvName.setText(groupMember.getName());
        }
        FrescoUtil.loadThumbAvatar(groupMember.getLogo(), null, holder.ivMember);
        // Any activated value other than 1 counts as inactive.
        int status = groupMember.getActivated() == 1 ? 1 : 0;
        holder.tvActivated.setText(status != 0 ? R.string.activated : R.string.inactivated);
        // The check area is hidden (INVISIBLE, keeping its space) for the logged-in user's own row
        // and for inactive members; the own row's status text uses the primary colour and inactive
        // rows use grey.
        if (status == 0 || groupMember.getEmUsername().equals(loginUser.getEmUsername())) {
            if (groupMember.getEmUsername().equals(loginUser.getEmUsername())) {
                holder.tvActivated.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            } else {
                holder.tvActivated.setTextColor(ContextCompat.getColor(mContext, R.color.c999999));
            }
            holder.llCheck.setVisibility(View.INVISIBLE);
        } else {
            holder.tvActivated.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.llCheck.setVisibility(View.VISIBLE);
        }
        // The closing divider appears only under the last row.
        if (getList().size() == position + 1) {
            holder.vEndLine.setVisibility(View.VISIBLE);
        } else {
            holder.vEndLine.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The section number is the char code of the member's first sort letter, for example 'B' gives
     * 66; an empty or null list gives 0.
     */
    public int getSectionForPosition(int position) {
        if (this.list == null || this.list.isEmpty()) {
            return 0;
        }
        return this.list.get(position).getSortLetters().charAt(0);
    }

    @SuppressLint({"DefaultLocale"})
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (this.list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public Object[] getSections() {
        return null;
    }

    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        }
        return "#";
    }

    /**
     * Created on first use and then reused for every later filter request.
     */
    public Filter getFilter() {
        if (this.memberFilter == null) {
            this.memberFilter = new MemberFilter();
        }
        return this.memberFilter;
    }

    class MemberFilter extends Filter {
        MemberFilter() {
        }

        /**
         * Searches the adapter's current list, which publishResults replaces, so a second filter
         * searches only the result of the previous one.
         */
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            List<GroupMember> filterMembers = new ArrayList();
            for (GroupMember chatGroupMember : AlertMemberListAdapter.this.list) {
                // The phone is tested first and the name only when the phone does not match, so
                // each member is added at most once.
                if (chatGroupMember.getPhone().contains(prefix)) {
                    filterMembers.add(chatGroupMember);
                } else if (chatGroupMember.getName() != null && chatGroupMember.getName().contains(prefix)) {
                    filterMembers.add(chatGroupMember);
                }
            }
            results.values = filterMembers;
            results.count = filterMembers.size();
            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the filtered members and redraws it.
            AlertMemberListAdapter.this.updateListView((List) results.values);
            AlertMemberListAdapter.this.notifyDataSetChanged();
        }
    }
}
