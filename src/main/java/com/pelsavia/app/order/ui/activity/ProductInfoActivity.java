package com.pelsavia.app.order.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.output.OrderDetailGoodsOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.order.ui.adapter.ProductInfoAdapter;
import com.pelsavia.app.services.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringResources3;

/**
 * The goods of an order, one row each (image, name, description, quantity, amount). The list comes
 * in the "orderList" extra; nothing is loaded.
 */
@Route(path = "/order/ProductInfoActivity")
public class ProductInfoActivity extends ToolbarActivity {

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);
        setTitle(StringResources3.product_list);
        initView();
        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_product_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Without goods there is nothing to show, so the screen closes.
     */
    @SuppressWarnings("unchecked")
    private void initData() {
        List<OrderDetailGoodsOutput> orderList = (ArrayList<OrderDetailGoodsOutput>) getIntent().getSerializableExtra("orderList");
        if (CollectionUtils.isEmpty(orderList)) {
            finish();
            return;
        }
        recyclerView.setAdapter(new ProductInfoAdapter(orderList));
    }
}
