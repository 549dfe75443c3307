/*
 * Builds the message tab, with one toolbar switching between a chat list and a pager of notice
 * categories. The chat list is a child fragment added once under a tag. The notice pages are
 * NoticeCategoryFragment instances, one for each EnumNoticeCategory value, whose tab titles are
 * set only in updateUnreadCount. MainActivity-level events arrive through updateUnreadCount,
 * onNotifyChanged and onMessageReceived, which pass them on to the child fragments and refresh the
 * badges. The field isShowNotices outlives the view, so a recreated view returns to the side shown
 * last.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutConversationMoreBinding;
import com.valtefen.xsoft.x6.databinding.LayoutConversationToolbarBinding;
import com.valtefen.xsoft.x6.features.chat.ui.EnumNoticeCategory;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.AddGroupActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.SearchAddFriendActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.android.common.fragment.BaseFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;

/**
 * The message tab of MainActivity. Its toolbar switches between the chats
 * (ConversationMessageFragment) and the notices: feedback, system alerts and approvals, one
 * NoticeCategoryFragment each in a pager. Both switches show their unread counts. Its "more" item
 * opens a panel to add a contact, start a chat or create a group.
 */
public class ConversationsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tag used to find the chat list again, so it is not added twice when the fragment is
     * recreated.
     */
    private static final String TAG_MESSAGES = "conversation_messages";

    /**
     * Pager position i, notice tab i and NOTICE_TITLES[i] all refer to the enum value at index i.
     */
    private static final EnumNoticeCategory[] NOTICE_CATEGORIES = EnumNoticeCategory.values();

    /**
     * Must keep the enum's order and have at least as many entries as EnumNoticeCategory has
     * values, because updateUnreadCount indexes this array by category index.
     */
    private static final int[] NOTICE_TITLES = {R.string.conversation_tab_feedback,
            R.string.conversation_tab_sys_alerts, R.string.conversation_tab_approval};

    private LayoutConversationToolbarBinding mToolbarBinding;

    private View vMessages;

    private View vNotices;

    private TabLayout mNoticeTabs;

    /**
     * Survives view recreation because it is a fragment field, and onCreateView reapplies it.
     */
    private boolean isShowNotices;

    /**
     * Created anew by each showMore; it stays null until the panel has been opened once.
     */
    private PopupWindow mMorePopup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_conversations, container, false);
        // The toolbar is a bound include, so the badge numbers are set through the binding.
        mToolbarBinding = LayoutConversationToolbarBinding.bind(contentView.findViewById(R.id.v_conversation_toolbar));
        vMessages = contentView.findViewById(R.id.v_conversation_messages);
        vNotices = contentView.findViewById(R.id.v_conversation_notices);
        mNoticeTabs = (TabLayout) contentView.findViewById(R.id.tabs_notice);
        ViewPager noticePager = (ViewPager) contentView.findViewById(R.id.vp_notice);

        // Both switches go to the default branch of onClick.
        mToolbarBinding.actionBarMsg.setOnClickListener(this);
        mToolbarBinding.actionBarAlert.setOnClickListener(this);
        mToolbarBinding.actionBar.inflateMenu(R.menu.menu_conversations);
        // Every menu item opens the "more" panel, because the handler ignores which item was
        // tapped.
        mToolbarBinding.actionBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showMore();
                return true;
            }
        });

        // After a recreation the child manager restores the chat list itself, so it is added only
        // when the tag is missing.
        if (getChildFragmentManager().findFragmentByTag(TAG_MESSAGES) == null) {
            // Commits at once, so the chat list is among the child fragments before onCreateView
            // returns.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.v_conversation_messages, new ConversationMessageFragment(), TAG_MESSAGES)
                    .commitNowAllowingStateLoss();
        }

        // Uses the child manager so the pages live and are restored with this fragment; getItem
        // runs only for a page the manager does not already hold.
        noticePager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return NoticeCategoryFragment.newInstance(NOTICE_CATEGORIES[position]);
            }

            @Override
            public int getCount() {
                return NOTICE_CATEGORIES.length;
            }
        });
        // Makes one tab per page; the adapter gives no titles, so updateUnreadCount fills them in.
        mNoticeTabs.setupWithViewPager(noticePager);

        // Restores the side shown last, which is messages on first creation.
        showNotices(isShowNotices);
        updateUnreadCount();
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_contact:
                startActivity(new Intent(getContext(), SearchAddFriendActivity.class));
                break;
            case R.id.tv_create_chat:
                startActivity(AddGroupActivity.newIntent(getContext(), AddGroupActivity.START_GROUP));
                break;
            case R.id.tv_create_group:
                startActivity(AddGroupActivity.newIntent(getContext(), AddGroupActivity.CREATE_NEW_GROUP));
                break;
            // A tap on the panel's top area does nothing but close it.
            case R.id.v_top:
                break;
            // Only the two toolbar switches reach this branch; action_bar_alert shows notices and
            // anything else shows messages.
            default:
                showNotices(v.getId() == R.id.action_bar_alert);
                // Returns before the dismiss, since mMorePopup may still be null here.
                return;
        }
        // a choice in the "more" panel (or its top edge) closes it
        mMorePopup.dismiss();
    }

    /**
     * The "more" panel, dropped down at the end of the toolbar.
     */
    private void showMore() {
        // The panel's views are inflated anew on each opening, and their clicks route to onClick.
        LayoutConversationMoreBinding more = LayoutConversationMoreBinding.inflate(getLayoutInflater());
        more.vTop.setOnClickListener(this);
        more.tvAddContact.setOnClickListener(this);
        more.tvCreateChat.setOnClickListener(this);
        more.tvCreateGroup.setOnClickListener(this);
        // Focusable, so the panel takes key and touch focus while it is shown.
        mMorePopup = new PopupWindow(more.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Opens under the toolbar, aligned to its end edge.
        mMorePopup.showAsDropDown(mToolbarBinding.actionBar, 0, 0, Gravity.END);
    }

    private void showNotices(boolean show) {
        isShowNotices = show;
        vMessages.setVisibility(show ? View.GONE : View.VISIBLE);
        vNotices.setVisibility(show ? View.VISIBLE : View.GONE);
        // The side being shown takes the primary text color and the other turns grey.
        mToolbarBinding.tvMsg.setTextColor(ContextCompat.getColor(getContext(), show ? R.color.c999999 : R.color.textColorPrimary));
        mToolbarBinding.tvAlert.setTextColor(ContextCompat.getColor(getContext(), show ? R.color.textColorPrimary : R.color.c999999));
    }

    /**
     * Refreshes the counts: the notices badge counts the unread notices, the messages badge the
     * rest of the unread messages that MainActivity counts; each notice tab shows its own count.
     */
    public void updateUnreadCount() {
        // Skipped before the view exists or when the fragment is detached, since getString and the
        // binding need both.
        if (mToolbarBinding == null || getContext() == null) {
            return;
        }
        int noticeCount = 0;
        for (int i = 0; i < NOTICE_CATEGORIES.length; i++) {
            // No conversation exists for a notice account until it has had a message, so a null
            // counts as 0 unread.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(NOTICE_CATEGORIES[i].getAccount());
            int count = conversation != null ? conversation.getUnreadMsgCount() : 0;
            noticeCount += count;
            TabLayout.Tab tab = mNoticeTabs.getTabAt(i);
            if (tab != null) {
                String title = getString(NOTICE_TITLES[i]);
                // Example: 3 unread gives the title followed by "(3)"; 0 gives the plain title.
                tab.setText(count > 0 ? title + "(" + count + ")" : title);
            }
        }
        // Example: with 10 unread in total and 4 of them notices, the messages badge shows 6.
        mToolbarBinding.setNumberMsg(MainActivity.getUnreadMsgCount() - noticeCount);
        mToolbarBinding.setNumberAlert(noticeCount);
        // Applies the new numbers now rather than on the next frame.
        mToolbarBinding.executePendingBindings();
    }

    /**
     * The conversation list is read again (a notification was opened); the notice pages redraw
     * their newest row.
     */
    public void onNotifyChanged() {
        // The child list holds both the chat list and any notice pages the pager has created.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // The chat list reloads only while it is attached; notice pages are told to redraw
            // their newest row.
            if (fragment instanceof ConversationMessageFragment && fragment.getContext() != null) {
                ((ConversationMessageFragment) fragment).loadData();
            } else if (fragment instanceof NoticeCategoryFragment) {
                ((NoticeCategoryFragment) fragment).onNotifyChanged();
            }
        }
    }

    public void onMessageReceived(ArrayList<EMMessage> messages) {
        // getChildFragmentManager throws when the fragment is not attached, so messages that
        // arrive then are ignored.
        if (!isAdded()) {
            return;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Each child of the base type gets the same batch of messages.
            if (fragment instanceof BaseConversationsFragment) {
                ((BaseConversationsFragment) fragment).onMessageReceived(messages);
            }
        }
        // Badges are refreshed after the children have taken the messages.
        updateUnreadCount();
    }
}
