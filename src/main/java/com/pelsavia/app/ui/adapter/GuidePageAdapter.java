/*
 * Supplies one ViewPager page per GuideBean. instantiateItem inflates a page, fills its
 * background, texts and close button from the bean at that position, adds the view to the
 * container and returns that same view as the page key. isViewFromObject and destroyItem depend on
 * the key being the view itself. Five indicator views on each page mark the current position by
 * colour. Close-button clicks are forwarded with their position to the listener set through
 * setOnClickListener.
 */
package com.pelsavia.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelsavia.app.R;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.callback.GuideClickListener;
import com.pelsavia.app.ui.bean.GuideBean;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class GuidePageAdapter extends PagerAdapter {

    private Activity context;
    private List<GuideBean> resources;
    private GuideClickListener listener;

    public GuidePageAdapter(Activity context, List<GuideBean> resources) {
        super();
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return resources == null ? 0 : resources.size();
    }

    /**
     * A new holder is made for each page and is not stored on the view; it only groups lookups
     * inside instantiateItem.
     */
    public static class ViewHolder {
        View guideBg;
        TextView guideTitle;
        TextView guideDesc;
        ImageView closeButton;
        View guideTag;
        View guideTag2;
        View guideTag3;
        View guideTag4;
        View guideTag5;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewHolder viewHolder = new ViewHolder();
        // The view is inflated without a parent, so layout params on the layout's root are dropped
        // and addView applies the container's defaults.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_guide_page, null);
        viewHolder.guideBg = convertView.findViewById(R.id.guide_bg);
        viewHolder.guideTitle = convertView.findViewById(R.id.tv_guide_title);
        viewHolder.guideDesc = convertView.findViewById(R.id.tv_guide_desc);
        viewHolder.closeButton = convertView.findViewById(R.id.iv_guide_close);

        viewHolder.guideTag = convertView.findViewById(R.id.view_guide_tag);
        viewHolder.guideTag2 = convertView.findViewById(R.id.view_guide_tag2);
        viewHolder.guideTag3 = convertView.findViewById(R.id.view_guide_tag3);
        viewHolder.guideTag4 = convertView.findViewById(R.id.view_guide_tag4);
        viewHolder.guideTag5 = convertView.findViewById(R.id.view_guide_tag5);
        // An indicator gets color_292927 only when its index matches the page. For example, at
        // position 2 only guideTag3 gets it and the other four get color_50292929. At position 5
        // or higher all five get color_50292929.
        if (position == 0) {
            viewHolder.guideTag.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_292927));
        } else {
            viewHolder.guideTag.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_50292929));
        }
        if (position == 1) {
            viewHolder.guideTag2.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_292927));
        } else {
            viewHolder.guideTag2.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_50292929));
        }
        if (position == 2) {
            viewHolder.guideTag3.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_292927));
        } else {
            viewHolder.guideTag3.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_50292929));
        }
        if (position == 3) {
            viewHolder.guideTag4.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_292927));
        } else {
            viewHolder.guideTag4.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_50292929));
        }
        if (position == 4) {
            viewHolder.guideTag5.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_292927));
        } else {
            viewHolder.guideTag5.setBackgroundColor(Utils.getContext().getResources().getColor(R.color.color_50292929));
        }

        // position stays below getCount, so this get stays inside the list.
        GuideBean guideBean = resources.get(position);
        viewHolder.guideBg.setBackgroundResource(guideBean.getImage());
        // A resource ID of 0 skips setText, keeping the layout's own text.
        if (guideBean.getTitle() != 0) {
            viewHolder.guideTitle.setText(context.getString(guideBean.getTitle()));
        }
        if (guideBean.getSubtitle() != 0) {
            viewHolder.guideDesc.setText(context.getString(guideBean.getSubtitle()));
        }

        viewHolder.closeButton.setVisibility(guideBean.isShowButton() ? View.VISIBLE : View.GONE);
        // The listener field is read at click time, so a listener set after pages exist still
        // receives clicks.
        viewHolder.closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGuideClickListener(v, position);
            }
        });
        // The page is attached to the container before being returned as its key.
        container.addView(convertView);
        return convertView;
    }

    public void setOnClickListener(GuideClickListener listener) {
        this.listener = listener;
    }
}
