/*
 * A debug dialog for choosing which backend environment the app uses, jumping to a typed deep
 * link, or starting a batch translation. initData builds five environment rows and marks the row
 * whose domain matches the stored choice, falling back to API.getCurrentEnvironment(). Row taps go
 * through updateSelectStatus, which changes both the rows and mSelectEnvironment. The confirm
 * button then saves that domain under the "current_environment" key. On the translation path,
 * createAllTranslate calls createTranslate once per language code, and each API response passes
 * through updateMap to writeFile.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.TranslateInput;
import com.pelsavia.app.base.util.FileUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.entity.EnvironmentInfo;
import com.pelsavia.app.services.enums.EnvironmentEnum;
import com.pelsavia.app.services.ui.adapter.EnvironmentAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SwitchEnvironmentDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private EnvironmentAdapter adapter;
    private TextView tvConfirmSwitch,tvTranslate;
    /**
     * The adapter shows this same list, so updateSelectStatus changes the select flags of its
     * items in place and then only needs to notify the adapter.
     */
    private List<EnvironmentInfo> list;

    /**
     * 更改Scheme
     */
    private EditText etScheme;
    private TextView tvDelete;
    private TextView tvSkip;
    private Activity activity;
    /**
     * Holds the domain string of the chosen row. initData seeds it with the stored or current
     * environment, so confirming without tapping a row saves that same value again.
     */
    private String mSelectEnvironment;

    public SwitchEnvironmentDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_switch_environment;
    }

    private TextView tvTitle;

    @Override
    public void initView(View mRootView) {
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        tvConfirmSwitch = mRootView.findViewById(R.id.tv_confirm_switch);
        tvTitle = mRootView.findViewById(R.id.tv_title);

        etScheme = mRootView.findViewById(R.id.et_scheme_url);
        tvDelete = mRootView.findViewById(R.id.tv_scheme_clear);
        tvSkip = mRootView.findViewById(R.id.tv_scheme_skip);
        tvTranslate = mRootView.findViewById(R.id.tv_translate);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new EnvironmentAdapter();
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is created and tvTitle is found, because initData calls
        // setNewData and setText on them.
        initData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateSelectStatus(position);
            }
        });

        tvConfirmSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put("current_environment", mSelectEnvironment);
                dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etScheme.setText("");
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scheme is tested with contains, not as a prefix, so any text with that
                // substring anywhere is accepted. Empty or unrelated text only shows a toast and
                // keeps the dialog open.
                if (etScheme.getText() != null && etScheme.getText().toString().contains("pelsavia://")) {
                    dismiss();
                    // The intent carries only a data URI, with no action or component, so the
                    // system resolves the target from the URI alone. The dialog is dismissed
                    // before the activity starts.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(etScheme.getText().toString()));
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showLong("请输入正确的路由");
                }
            }
        });

        tvTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception from parsing or building requests is caught and printed here, and
                // the dialog is dismissed either way.
                try {
                    createAllTranslate();//创建所有语言包
                }catch (Exception e){
                    e.printStackTrace();
                }

                dismiss();
             }
        });
    }

    // 计算多语言
    private void createAllTranslate() {
        String content = "";

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("翻译的字符串不能为空");
            return;
        }
        ToastUtils.showLong("正在翻译，请前往本地/Download/translate/文件查看");
        // One request per code, twenty in total. Each response writes its own file on its own, so
        // the files may finish in any order.
        List<String> langList = Arrays.asList("da", "de", "el", "es", "et", "fi", "fr", "is", "it", "lt", "lv", "mt", "nl", "no", "pl", "pt", "sk", "sl", "sv", "tr");
        for (String lang : langList) {
            createTranslate(lang, content);
        }
    }

    /**
     * Expects content to be a JSON object of string keys to string values. Only the values are
     * sent, in map iteration order. The callback captures originMap and later changes it, and
     * since each call parses its own map, languages do not share one.
     */
    private void createTranslate(String lang, String content) {
        //调用翻译接口
        TranslateInput translateInput = new TranslateInput();
        translateInput.setLang(lang);
        List<String> contentList = new ArrayList<>();

        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Malformed JSON throws here, and the throw reaches the catch in the translate click
        // handler.
        Map<String, String> originMap = gson.fromJson(content, type);
        for (Map.Entry<String, String> entry : originMap.entrySet()) {
            contentList.add(entry.getValue());
        }
        translateInput.setContentList(contentList);

        // From its use in updateMap, the response map is keyed by source text and valued by the
        // translation.
        API.getTranslateData(context, translateInput, new ResponseListener<JsonResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(JsonResponse<Map<String, String>> response) {
                if (response != null) {
                    Map<String, String> data = response.getData();
                    updateMap(originMap, data, lang);
                }
            }
        });
    }

    private void initData() {
        String current_environment = SPUtils.getInstance().getString("current_environment", "");
        // An empty or missing stored value falls back to the environment the API layer reports.
        if (TextUtils.isEmpty(current_environment)) {
            current_environment = API.getCurrentEnvironment();
        }
        mSelectEnvironment = current_environment;
        list=new ArrayList<>();
        // Each row is selected only when its domain equals current_environment. If the value
        // matches no enum, no row is selected and the title keeps its layout text.
        list.add(new EnvironmentInfo(EnvironmentEnum.TEST, TextUtils.equals(EnvironmentEnum.TEST.getEnvironmentDomain(), current_environment)));
        list.add(new EnvironmentInfo(EnvironmentEnum.PRE, TextUtils.equals(EnvironmentEnum.PRE.getEnvironmentDomain(), current_environment)));
        list.add(new EnvironmentInfo(EnvironmentEnum.GRAY, TextUtils.equals(EnvironmentEnum.GRAY.getEnvironmentDomain(), current_environment)));
        list.add(new EnvironmentInfo(EnvironmentEnum.FORMAL_GCP, TextUtils.equals(EnvironmentEnum.FORMAL_GCP.getEnvironmentDomain(), current_environment)));
        list.add(new EnvironmentInfo(EnvironmentEnum.FORMAL, TextUtils.equals(EnvironmentEnum.FORMAL.getEnvironmentDomain(), current_environment)));
        adapter.setNewData(list);
        // The title names the first matching environment and then stops searching.
        for (EnvironmentInfo info:list) {
            if (TextUtils.equals(info.getItem().getEnvironmentDomain(), current_environment)) {
                tvTitle.setText("环境选择: (当前环境为："+info.getItem().getEnvironmentName()+")");
                break;
            }
        }
    }

    /**
     * Works like radio buttons: tapping position 2 leaves only GRAY selected and sets
     * mSelectEnvironment to GRAY's domain. A position outside the list clears every row and leaves
     * mSelectEnvironment unchanged.
     */
    private void updateSelectStatus(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(position == i);
            if (position == i) {
                mSelectEnvironment=list.get(i).getItem().getEnvironmentDomain();
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Replaces original texts with their translations while keeping the original keys. For
     * example, originMap {"title":"Hello"} and translateMap {"Hello":"Hallo"} give
     * {"title":"Hallo"}. Only the first entry whose value equals a source text is replaced, so a
     * text repeated under two keys is translated once. Translation keys with no matching value are
     * ignored.
     */
    public void updateMap(Map<String, String> originMap, Map<String, String> translateMap, String lang) {
        //根据translateMap把originMap值更新
        for (Map.Entry<String, String> entry : translateMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            for (Map.Entry<String, String> originEntry : originMap.entrySet()) {
                if (TextUtils.equals(key, originEntry.getValue())) {
                    originEntry.setValue(value);
                    break;
                }
            }
        }
        //更新完后生成map文件
        writeFile(originMap, lang);
    }

    private void writeFile(Map<String, String> map, String lang) {
        FileUtils.writeResourceToFileByLine(map, lang);
    }
}
