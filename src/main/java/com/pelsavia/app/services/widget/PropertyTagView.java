/*
 * Shows a chain of dependent property rows, one PropertyButton per level of a GoodsItemDataOutput
 * tree whose children come from getItems. itemsArray maps a level number to that level's list and
 * a title taken from its selected item. iterationItems or selectDefaultItems fills it, and
 * setItemsArray then turns the stored levels into rows. A tap in a row drops every deeper level,
 * refills them with first-item defaults under the new choice and rebuilds all rows.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.widget.LinearLayout;

import com.pelsavia.app.api.input.PropertyInput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.services.callback.PropertyDataListener;
import com.pelsavia.app.services.callback.PropertyTagCallback;

import java.util.List;

public class PropertyTagView extends LinearLayout {




    private Context context;

    /**
     * 遍历类
     */
    private LongSparseArray<PropertyInput> itemsArray=new LongSparseArray<>();
    /**
     * 选中的数据
     */
    private GoodsItemDataOutput selectGoodsItemVo;
    public PropertyTagView(Context context) {
        this(context,null);
    }

    /**
     * Goes down one level per call, following the first selected non-null item, and stops at a
     * level with no selected item or no children. Example: top list [A selected, B] with A holding
     * [A1, A2 selected]: count 0 stores level 0 titled by A, then level 1 titled by A2, reporting
     * A and then A2, so selectGoodsItemVo ends as A2.
     */
    public void iterationItems(List<GoodsItemDataOutput> items,int count){
        if (items==null){
            return;
        }
        if (items.size()==0){
            return;
        }
        PropertyInput input = new PropertyInput();
        input.setItems(items);

        for (GoodsItemDataOutput goodsItemVo:items) {
            if (goodsItemVo != null) {
                if (goodsItemVo.getSelected()){
                    input.setName(goodsItemVo.getPropertyName());
                    itemsArray.put(count,input);
                    // True when the array holds exactly count+1 levels, as when filling from level
                    // 0 into an empty array; if deeper levels from an earlier pass remain above a
                    // full run from 0 to count, nothing is reported.
                    if (count==itemsArray.size()-1){
                        this.selectGoodsItemVo = goodsItemVo;
                        if (propertyDataListener!=null){
                            propertyDataListener.setData(goodsItemVo);
                        }
                    }
                    iterationItems(goodsItemVo.getItems(),count+1);
                    break;
                }
            }
        }
    }

    /**
     * Same walk as iterationItems, except that the first item of each level is made selected and
     * the rest unselected beforehand, so the path always runs through index 0.
     */
    public void selectDefaultItems(List<GoodsItemDataOutput> items,int count){
        if (items==null){
            return;
        }
        if (items.size()==0){
            return;
        }



        PropertyInput input = new PropertyInput();
        input.setItems(items);

        for (int i = 0; i < items.size(); i++) {
            GoodsItemDataOutput goodsItemVo = items.get(i);
            if (i==0){
                goodsItemVo.setSelected(true);
            }else {
                goodsItemVo.setSelected(false);
            }
        }

        for (GoodsItemDataOutput goodsItemVo:items) {
            if (goodsItemVo != null) {
                if (goodsItemVo.getSelected()){
                    input.setName(goodsItemVo.getPropertyName());
                    itemsArray.put(count,input);
                    if (count==itemsArray.size()-1){
                        this.selectGoodsItemVo = goodsItemVo;
                        if (propertyDataListener!=null){
                            propertyDataListener.setData(goodsItemVo);
                        }
                    }
                    selectDefaultItems(goodsItemVo.getItems(),count+1);
                    break;
                }
            }
        }
    }

    /**
     * valueAt returns levels in ascending key order, and each row receives the loop index i, which
     * matches the level key when the levels run from 0 without gaps.
     */
    public void setItemsArray(){
        if (itemsArray!=null){
            if (itemsArray.size()==0){
                return;
            }
            removeAllViews();
            for (int i = 0; i < itemsArray.size(); i++) {
                PropertyInput input = itemsArray.valueAt(i);
                String title = input.getName();
                List<GoodsItemDataOutput> items = input.getItems();
                PropertyButton propertyButton= new PropertyButton(context,i);
                propertyButton.setTitle(title);
                propertyButton.setItemList(items, i, new PropertyTagCallback<GoodsItemDataOutput>() {
                    @Override
                    public void callback(GoodsItemDataOutput goodsItemVo, int position) {
                        List<GoodsItemDataOutput> items = goodsItemVo.getItems();
                        if (items==null){
                            selectGoodsItemVo=goodsItemVo;
                            if (propertyDataListener!=null){
                                propertyDataListener.setData(selectGoodsItemVo);
                            }
                        }else {
                            if (items.size()==0){
                                selectGoodsItemVo=goodsItemVo;
                                if (propertyDataListener!=null){
                                    propertyDataListener.setData(selectGoodsItemVo);
                                }
                            }
                        }
                        // Walking backwards keeps removeAt from shifting entries not yet checked.
                        // Example: with levels 0, 1 and 2 stored, a tap in row 0 gives position 1,
                        // so levels 2 and 1 are dropped and the chosen item's children become the
                        // new level 1.
                        for (int k = itemsArray.size() - 1; k >= 0; k--) {
                            if (itemsArray.keyAt(k) >= position) {
                                itemsArray.removeAt(k);
                            }
                        }
                        selectDefaultItems(items,position);
                        // Rebuilds every row, including the tapped one, so its tags are drawn
                        // again with the new flags.
                        setItemsArray();
                    }
                });
                addView(propertyButton);
            }
        }

    }

    private PropertyDataListener<GoodsItemDataOutput> propertyDataListener;

    public void setSelectClickListener(PropertyDataListener<GoodsItemDataOutput> listener){
        propertyDataListener=listener;
    }

    public PropertyTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor stores the context that setItemsArray passes to each
        // PropertyButton.
        this.context=context;
        setBackgroundColor(0xffffffff);
        setOrientation(LinearLayout.VERTICAL);
    }

}
