/*
 * One adapter class with two behaviours picked by the constructor. In mode 0 it inflates three
 * learn-basics pages for a LearnBasicsFragment, using a LayoutInflater kept in delegate. In mode 1
 * it forwards its overridden calls to a QMUIPagerAdapter in delegate, with the QMUIViewPager in
 * host. In mode 1, when the pager loops, getCount reports an inflated count, and instantiateItem,
 * destroyItem and getPageTitle fold positions back to the real pages with modulo. host and
 * delegate are typed Object and cast per branch, so each branch depends on the constructor that
 * set mode.
 */
package com.evdanor.itb.business.ui.onboarding;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

/**
 * Mode 0 shows the learn-basics pages; mode 1 wraps a {@link QMUIPagerAdapter} for a {@link QMUIViewPager}.
 */
public final class LearnBasicsPagerAdapter extends PagerAdapter {
    /**
     * Set only by the constructors, to 0 or 1. Each switch treats any value other than its listed
     * case as the other mode.
     */
    public final int mode;
    public final Object host;
    public final Object delegate;

    public LearnBasicsPagerAdapter(QMUIViewPager qMUIViewPager, QMUIPagerAdapter qMUIPagerAdapter) {
        this.mode = 1;
        this.host = qMUIViewPager;
        this.delegate = qMUIPagerAdapter;
    }

    public LearnBasicsPagerAdapter(LearnBasicsFragment learnBasicsFragment) {
        this.mode = 0;
        this.host = learnBasicsFragment;
        // The inflater is taken from the fragment's context at construction and reused for every
        // page.
        this.delegate = LayoutInflater.from(learnBasicsFragment.getContext());
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Mode 0 pages are plain views added in instantiateItem, so destroying one just removes it
        // from the container.
        switch (this.mode) {
            case 0:
                viewGroup.removeView((View) obj);
                return;
            default:
                // A looping pager asks for positions beyond the real count. For example, with 5
                // real pages, position 12 becomes 12 % 5 = 2 before the delegate sees it. The zero
                // check avoids a division by zero on an empty delegate.
                if (((QMUIViewPager) host).isEnableLoop()) {
                    QMUIPagerAdapter qMUIPagerAdapter = (QMUIPagerAdapter) delegate;
                    if (qMUIPagerAdapter.getCount() != 0) {
                        i %= qMUIPagerAdapter.getCount();
                    }
                }
                ((QMUIPagerAdapter) delegate).destroyItem(viewGroup, i, obj);
                return;
        }
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        switch (mode) {
            case 1:
                ((QMUIPagerAdapter) delegate).finishUpdate(viewGroup);
                return;
            default:
                super.finishUpdate(viewGroup);
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                // Fixed at three pages, which matches the index 2 that instantiateItem and
                // LearnBasicsPageChangeListener treat as the last page.
                return 3;
            default:
                int count = ((QMUIPagerAdapter) delegate).getCount();
                // Only with more than 3 pages is the count multiplied by the pager's infinite ratio; e.g. 5
                // pages and a factor of 100 report 500.
                return (((QMUIViewPager) host).isEnableLoop() && count > 3) ? ((QMUIViewPager) host).getInfiniteRatio() * count : count;
        }
    }

    @Override
    public int getItemPosition(Object obj) {
        switch (mode) {
            case 1:
                // Position changes are reported by the delegate, so its own rules decide whether
                // pages move or are dropped.
                return ((QMUIPagerAdapter) delegate).getItemPosition(obj);
            default:
                return super.getItemPosition(obj);
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        switch (this.mode) {
            case 1:
                // The position is reduced modulo the delegate's count before asking for a title.
                // For example, position 7 with 5 pages asks for title 2.
                return ((QMUIPagerAdapter) this.delegate).getPageTitle(i % ((QMUIPagerAdapter) this.delegate).getCount());
            default:
                return super.getPageTitle(i);
        }
    }

    @Override
    public float getPageWidth(int i) {
        switch (this.mode) {
            case 1:
                // The width is asked for with the raw position, unlike the title, instantiate and
                // destroy paths.
                return ((QMUIPagerAdapter) this.delegate).getPageWidth(i);
            default:
                return super.getPageWidth(i);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // The page is inflated without a parent and added to viewGroup below. The view
                // itself is returned as the page key, which isViewFromObject compares by identity.
                View inflate = ((LayoutInflater) this.delegate).inflate(R.layout.item_learn_basics, null);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_learn_basics_image);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_learn_basic_title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_learn_basic_subtitle);
                TextView textView3 = (TextView) inflate.findViewById(R.id.tv_learn_basics_content);
                // The next button is only needed for its label and click, so it is held as a
                // TextView.
                TextView textView4 = (Button) inflate.findViewById(R.id.btn_learn_basics_next);
                // The four resource arrays on LearnBasicsFragment are indexed by page position, so
                // each needs at least three entries.
                textView.setText(LearnBasicsFragment.titleResIds[i]);
                textView2.setText(LearnBasicsFragment.subtitleResIds[i]);
                textView3.setText(LearnBasicsFragment.contentTextResIds[i]);
                imageView.setImageResource(LearnBasicsFragment.contentImageResIds[i]);
                // The last page, index 2, gets the done label, and the other pages get next.
                if (i == 2) {
                    textView4.setText(R.string.action_done);
                } else {
                    textView4.setText(R.string.action_next);
                }
                // Clicks pass through ClickThrottle and go to a LearnBasicsButtonClick that gets
                // this adapter and the page index.
                ClickThrottle.subscribeThrottledClicks(textView4, new androidx.media3.common.LearnBasicsButtonClick(this, i, 3));
                viewGroup.addView(inflate);
                return inflate;
            default:
                if (((QMUIViewPager) host).isEnableLoop()) {
                    QMUIPagerAdapter qMUIPagerAdapter = (QMUIPagerAdapter) delegate;
                    if (qMUIPagerAdapter.getCount() != 0) {
                        i %= qMUIPagerAdapter.getCount();
                    }
                }
                // Uses the same folding as destroyItem, so a looping pager's page N and page N +
                // count share one delegate page.
                return ((QMUIPagerAdapter) delegate).instantiateItem(viewGroup, i);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (mode) {
            case 0:
                // Mode 0 keys are the inflated views themselves, so identity is enough.
                return view == obj;
            default:
                return ((QMUIPagerAdapter) delegate).isViewFromObject(view, obj);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        switch (mode) {
            case 1:
                // super notifies the observers this adapter tracks itself. The delegate then
                // notifies those that registerDataSetObserver forwarded to it.
                super.notifyDataSetChanged();
                ((QMUIPagerAdapter) delegate).notifyDataSetChanged();
                return;
            default:
                super.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        switch (mode) {
            case 1:
                ((QMUIPagerAdapter) delegate).registerDataSetObserver(dataSetObserver);
                return;
            default:
                super.registerDataSetObserver(dataSetObserver);
                return;
        }
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        switch (mode) {
            case 1:
                ((QMUIPagerAdapter) delegate).restoreState(parcelable, classLoader);
                return;
            default:
                super.restoreState(parcelable, classLoader);
                return;
        }
    }

    @Override
    public Parcelable saveState() {
        switch (mode) {
            case 1:
                return ((QMUIPagerAdapter) delegate).saveState();
            default:
                return super.saveState();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        switch (mode) {
            case 1:
                ((QMUIPagerAdapter) delegate).setPrimaryItem(viewGroup, i, obj);
                return;
            default:
                super.setPrimaryItem(viewGroup, i, obj);
                return;
        }
    }

    @Override
    public void startUpdate(ViewGroup viewGroup) {
        switch (mode) {
            case 1:
                ((QMUIPagerAdapter) delegate).startUpdate(viewGroup);
                return;
            default:
                super.startUpdate(viewGroup);
                return;
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        switch (mode) {
            case 1:
                ((QMUIPagerAdapter) delegate).unregisterDataSetObserver(dataSetObserver);
                return;
            default:
                super.unregisterDataSetObserver(dataSetObserver);
                return;
        }
    }
}
