/*
 * One row of a property picker: a vertical white panel with a title above a TagFlowLayout that
 * shows one tag per GoodsItemDataOutput. setItemList sets an adapter and a click listener on the
 * flow layout. A tap marks the tapped item selected and every other item unselected. Only when the
 * tapped item was not already selected does it report that item to the PropertyTagCallback, with
 * the row position plus one. TagViewAdapter draws each tag's text and picks its style from the
 * item's selected flag.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.PropertyTagCallback;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.List;

public class PropertyButton extends LinearLayout {


    private TagFlowLayout tagFlowLayout;
    private TextView title;
    /**
     * position
     */
    private int itemPosition;
    private Context context;
    /**
     * Chains through the two- and three-argument constructors, so the context is stored and the
     * layout inflated before the row position is saved.
     */
    public PropertyButton(Context context, int position) {
        this(context,null);
        itemPosition=position;
    }


    private void init(Context context) {
        // Inflating with this as root attaches item_property's views directly to this
        // LinearLayout, so the lookups below find them here.
        View view= LayoutInflater.from(context).inflate(R.layout.item_property,this);
        title=view.findViewById(R.id.tv_property_title);
        tagFlowLayout=view.findViewById(R.id.id_tag_flowLayout);
    }


    /**
     * A null or empty list leaves the flow layout with no adapter or listener. The list is not
     * copied: selection flags are written into the caller's objects, and the click listener reads
     * the same list later.
     */
    public void setItemList(final List<GoodsItemDataOutput> items,final  int position,final PropertyTagCallback propertyTagCallback){
        if (items==null){
            return;
        }
        if (items.size()==0){
            return;
        }

        TagViewAdapter adapter = new TagViewAdapter(context,items);
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position1, FlowLayout parent) {
                GoodsItemDataOutput goodsItemVo = items.get(position1);
                if (goodsItemVo==null){
                    return false;
                }
                Boolean selected = goodsItemVo.getSelected();
                for (int i = 0; i < items.size(); i++) {
                    GoodsItemDataOutput vo = items.get(i);
                    if (i==position1){
                        vo.setSelected(true);
                    }else {
                        vo.setSelected(false);
                    }
                }
                if (selected==false){
                    if (propertyTagCallback!=null){
                        propertyTagCallback.callback(goodsItemVo,position+1);
                    }
                }
                return false;
            }
        });


    }

    public void setTitle(String title_){
        title.setText(title_);
    }


    public PropertyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0xffffffff);
        setOrientation(LinearLayout.VERTICAL);
        init(context);
    }


    public class TagViewAdapter extends TagAdapter<GoodsItemDataOutput> {

        private TagViewAdapter(Context context, List<GoodsItemDataOutput> list) {
            super(context,list);
        }

        @Override
        public View getView(FlowLayout parent, int position, GoodsItemDataOutput goodsItemVo) {
            // Builds a new, unattached tag view for each item; a null item keeps the layout's
            // default text and style.
            View view_ = LayoutInflater.from(PropertyButton.this.context).inflate(R.layout.item_textview, parent, false);
            TextView textView= view_.findViewById(R.id.item_text);
            if (goodsItemVo!=null){
                textView.setText(goodsItemVo.getPvalue());
                // Selected items get the corner_property1 background and the first text colour,
                // others corner_property2 and the second, so the flags written by the click
                // listener decide the look when tags are drawn again.
                if (goodsItemVo.getSelected()){
                    textView.setBackgroundResource(R.drawable.corner_property1);
                    textView.setTextColor(0xffe10e2f);
                }else {
                    textView.setBackgroundResource(R.drawable.corner_property2);
                    textView.setTextColor(0xff333333);
                }
            }
            return view_;
        }

    }


}
