/*
 * Shows a set of emoji as swipeable grid pages with a tab-strip indicator, and routes taps into
 * the focused text field. onCreateView inflates the layout once, finds the pager and tab strip,
 * then calls initData. Subclasses override initData to build an ItemAdapter and pass it to
 * setAdapter, which needs those views to be found first. ItemAdapter slices the emoji list into
 * pages, each a grid RecyclerView whose item clicks come back to onItemClick. Normal emoji and the
 * delete entry edit the focused TextView; other types go to the hosting activity's listener.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.EmojiItemAdapter;
import com.valtefen.xsoft.x6.entity.EmojiIcon;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class EmojiItemFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {
    private static final String TAG = "EmojiItemFragment";

    private ViewPager mViewPager;
    private TabLayout vIndicator;
    private View mContentView;
    private ItemAdapter mAdapter;

    /**
     * Set in onAttach only when the activity implements the interface; otherwise it stays null and
     * taps on non-normal emoji are dropped.
     */
    private OnEmojiItemClickListener emojiItemClickListener;

    public interface OnEmojiItemClickListener {
        void onItemClick(EmojiIcon emoji);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnEmojiItemClickListener) {
            this.emojiItemClickListener = (OnEmojiItemClickListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiItemFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate and wire up only on the first call, so later calls return the same view with its
        // pager and adapter; initView must run before initData because setAdapter uses the views
        // it finds.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_emoji_item, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container,"com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiItemFragment");
        return mContentView;
    }

    private void initView() {
        mViewPager = (ViewPager) mContentView.findViewById(R.id.v_pager);
        vIndicator = (TabLayout) mContentView.findViewById(R.id.v_indicator);
    }

    /**
     * Makes this fragment the click target for every page, then links the tab strip so it creates
     * one tab per page before initIndicator restyles those tabs.
     */
    public void setAdapter(ItemAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnItemClickListener(this);
        mViewPager.setAdapter(mAdapter);
        vIndicator.setupWithViewPager(mViewPager);
        initIndicator();
    }

    /**
     * Replaces each tab's content with an ImageView showing the indicator selector;
     * duplicateParentStateEnabled lets the image follow the tab's state so the current page can be
     * drawn differently. After setCustomView, the image's parent is the tab's own view, which gets
     * 4 px side padding and is disabled.
     */
    private void initIndicator() {
        int count = vIndicator.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = vIndicator.getTabAt(i);
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.circle_indicator_width), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.TOP;
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setDuplicateParentStateEnabled(true);
            imageView.setImageResource(R.drawable.selector_emoji_indicator);
            tab.setCustomView(imageView);
            ViewGroup viewGroup = (ViewGroup) imageView.getParent();
            viewGroup.setPadding(4, 0, 4, 0);
            viewGroup.setEnabled(false);
        }
    }

    /**
     * Empty hook called once from onCreateView after initView; subclasses override it to supply
     * data through setAdapter.
     */
    public void initData() {

    }

    /**
     * One listener serves every page, so the page's adapter is found through the tapped view's
     * parent RecyclerView, and position is an index within that page, not within the whole list.
     */
    @Override
    public void onItemClick(View view, int position, int type) {
        RecyclerView parent = (RecyclerView) view.getParent();
        EmojiItemAdapter adapter = (EmojiItemAdapter) parent.getAdapter();

        EmojiIcon data = adapter.getItem(position);
        View focus = getActivity().getCurrentFocus();
        // With nothing focused, a delete entry or a normal emoji has nowhere to go and is ignored;
        // other types still reach the activity listener.
        if (focus == null && (data == null || data.getType() == EmojiIcon.Type.NORMAL))
            return;
        if (data == null) {
            // A null item is the delete key
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            // No matching up event is sent.
            focus.dispatchKeyEvent(event);
        } else {
            // A normal emoji tapped while focus is on a view that is not a TextView falls through
            // to the listener.
            if (data.getType() == EmojiIcon.Type.NORMAL && focus instanceof TextView) {
                TextView textView = (TextView) focus;
                int cursor = textView.getSelectionStart();
                Editable editable = textView.getEditableText();
                try {
                    // getSelectionStart is -1 when there is no selection, and a cursor equal to
                    // the length is at the end; both cases append. With length 5, cursor 2 inserts
                    // after the second character.
                    if(cursor >= 0 && cursor < textView.length()) {
                        editable.insert(cursor, data.getEmojiText());
                    }else {
                        editable.append(data.getEmojiText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (emojiItemClickListener != null)
                    emojiItemClickListener.onItemClick(data);
            }
        }
    }

    /**
     * Page p shows items p*pageSize up to (p+1)*pageSize, clipped to the list size, in a grid of
     * spanCount columns.
     */
    public static class ItemAdapter extends PagerAdapter {
        private ArrayList<EmojiIcon> mData;
        private int pageSize = 20;
        private int pageCount;
        private int spanCount = 7;
        /**
         * Page views built so far, keyed by page index; they are kept after removal from the pager
         * and reused when the page returns.
         */
        private SparseArray<RecyclerView> views;
        private BaseRecyclerViewAdapter.OnItemClickListener itemClickListener;

        public ItemAdapter(ArrayList<EmojiIcon> mData, int pageSize, int maxColumn) {
            this.mData = mData;
            this.pageSize = pageSize;
            this.spanCount = maxColumn;
            // Rounds up so a partial last page still gets a page: 45 items at 20 per page gives
            // 2.25, so 3 pages; an empty list gives 0 pages.
            pageCount = (int) Math.ceil(((float) this.mData.size()) / pageSize);
            views = new SparseArray<>(pageCount);
        }

        public ItemAdapter(ArrayList<EmojiIcon> mData) {
            this(mData, 20, 7);
        }

        public EmojiItemAdapter getItemAdapter(int position) {
            RecyclerView view = views.get(position);
            return (EmojiItemAdapter) view.getAdapter();
        }

        public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView view = views.get(position);
            // Build a page only the first time; later calls re-add the cached RecyclerView with
            // its adapter.
            if (view == null) {
                int count = mData.size();
                int start = position * pageSize;
                int end = start + pageSize;

                Context context = container.getContext();

                view = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_emoji_list, container, false);
                view.setLayoutManager(new GridLayoutManager(context, spanCount));

                // On the last page of 45 items, start 40 and end 60 become subList(40, 45), which
                // is five emoji.
                EmojiItemAdapter adapter = new EmojiItemAdapter(context, mData.subList(start, end < count ? end : count));
                // Takes the listener present at build time, so setOnItemClickListener has to come
                // before the pager asks for pages, as the fragment's setAdapter does.
                adapter.setOnItemClickListener(this.itemClickListener);
                view.setAdapter(adapter);

                views.append(position, view);

            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the entry in views stays so instantiateItem can re-add it.
            container.removeView(views.get(position));
        }
    }

    public  NBSTraceUnit _nbs_trace;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing-agent calls bracket the lifecycle super calls in this and the following methods,
        // keyed by the runtime class name.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiItemFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiItemFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiItemFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiItemFragment");
    }
}
