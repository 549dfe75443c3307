/*
 * Lists a group's members under alphabetical letter headers, marking the current lord with tvLord.
 * The Group passed in supplies both the member list and the lord id, and setData replaces both
 * together so the marker and rows stay consistent. A row opens a new letter section when its
 * letter differs from the previous member's; such rows use a layout holding the header plus an
 * embedded member item, and both kinds are bound with the same user, name and lord marker. Clicks
 * go through the ClickHandlers variable set in the view holder.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChangeTeamLordItemBinding;
import com.valtefen.xsoft.x6.databinding.ListChangeTeamLordLetterItemBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ChangeTeamLordAdapter extends BaseRecyclerViewAdapter<GroupMember, ChangeTeamLordAdapter.ChangeTeamLordViewHolder> {

    private static final int TYPE_LETTER_VIEW = 0;
    private static final int TYPE_DEFAULT_VIEW = 1;

    private Group mGroup;

    /**
     * Reads from the stored group, so it requires a non-null group whenever rows are bound.
     */
    public long getLordId() {
        return mGroup.getLordId();
    }

    public ChangeTeamLordAdapter(Context context, Group group) {
        super(context, group == null ? null : group.getMembers());
        this.mGroup = group;
    }

    public void setData(Group group) {
        mGroup = group;
        super.setData(group == null ? null : group.getMembers());
    }

    /**
     * Returns the index of the first member whose letter equals the given one, or 0 when none
     * matches; letter must be non-null because equals is called on it.
     */
    public int getLetterPosition(String letter) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            if (letter.equals(getItem(i).getLetter())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Example: letters A, A, B give types letter, default, letter. Each member's letter must be
     * non-null, since the previous member's letter has equals called on it.
     */
    @Override
    public int getDefaultItemViewType(int position) {
        final GroupMember contact = getItem(position);
        if (position == 0) {
            return TYPE_LETTER_VIEW;
        } else {
            final GroupMember preContact = getItem(position - 1);
            return preContact.getLetter().equals(contact.getLetter()) ? TYPE_DEFAULT_VIEW : TYPE_LETTER_VIEW;
        }
    }


    @Override
    public ChangeTeamLordViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;

        switch (viewType) {
            case TYPE_DEFAULT_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_change_team_lord_item, parent, false);
                break;
            case TYPE_LETTER_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_change_team_lord_letter_item, parent, false);
                break;
            // Unknown types fall back to the plain member layout.
            default:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_change_team_lord_item, parent, false);
                break;
        }

        return new ChangeTeamLordViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ChangeTeamLordViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_LETTER_VIEW) {
            bindDefaultView(holder, position);
        } else {
            bindLetterView(holder, position);
        }
    }

    private void bindDefaultView(ChangeTeamLordViewHolder holder, int position) {
        GroupMember member = getItem(position);
        ListChangeTeamLordItemBinding binding = (ListChangeTeamLordItemBinding) holder.binding;
        binding.setUser(member);
        binding.setName(getName(member.getName(), member.getNickname()));
        binding.executePendingBindings();
        // Shows the lord marker only when this member's uid equals the group's lord id.
        binding.tvLord.setVisibility(getLordId() == member.getUid() ? View.VISIBLE : View.GONE);
    }

    private void bindLetterView(ChangeTeamLordViewHolder holder, int position) {
        GroupMember member = getItem(position);
        // Header rows bind the letter and then the same member fields through the embedded
        // vItemContent binding, so a section's first member appears inside its header row.
        ListChangeTeamLordLetterItemBinding binding = (ListChangeTeamLordLetterItemBinding) holder.binding;
        binding.tvLetter.setText(member.getLetter());

        binding.vItemContent.setUser(member);
        binding.vItemContent.setName(getName(member.getName(), member.getNickname()));
        binding.vItemContent.tvLord.setVisibility(getLordId() == member.getUid() ? View.VISIBLE : View.GONE);

        binding.executePendingBindings();
    }

    /**
     * Without a nickname the plain name is returned; otherwise the nickname is tinted grey and
     * wrapped in parentheses, e.g. name "Li" and nickname "Leo" give "Li(Leo)" with only Leo
     * coloured.
     */
    private CharSequence getName(String name, String nickname) {
        if (StringUtils.isNullOrEmpty(nickname)) return name;
        SpannableString span = new SpannableString(nickname);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c66666)), 0, span.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(name, "(", span, ")");
    }

    /**
     * Data-binding adapter for the teamMemberAvatar attribute, loading the user's thumbnail avatar
     * from logo and gender.
     */
    @BindingAdapter(value = "teamMemberAvatar")
    public static void setAvatar(SimpleDraweeView view, BaseUser baseUser) {
        FrescoUtil.loadThumbAvatar(baseUser.getLogo(), baseUser.getGender(), view);
    }

    static class ChangeTeamLordViewHolder extends BaseViewHolder {

        ViewDataBinding binding;

        public ChangeTeamLordViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // variable id 2 is the click handler of the item layouts
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Forwards the click with the holder's current adapter position and view type,
                    // bracketed by the NBS instrumentation enter and exit calls.
                    ChangeTeamLordViewHolder.this.onItemClick(v, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

    }
}
