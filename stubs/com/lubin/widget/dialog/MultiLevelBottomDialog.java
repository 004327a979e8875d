/*
 * Stand-in for LubinWidget's MultiLevelBottomDialog (com.lubin.widget, not served here): a bottom
 * dialog that picks a region level by level (province, city, county, street). The caller loads
 * each level with loadData(list, level); a pick asks for the next level through
 * onSelectedCallBack(code, name, level + 1). Picking the last level, or getting an empty next
 * level, ends with onFullSelectedCallBack and closes the dialog. Loading level 1 starts over.
 */
package com.lubin.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lubin.widget.dialog.data.CityData;

import java.util.ArrayList;
import java.util.List;

public class MultiLevelBottomDialog extends DialogFragment {
    private static final int MAX_LEVEL = 4;

    private int dialogHeight;
    private String topTitle;
    private OnMultilevelCallBack listener;

    //当前显示的级别和数据
    private int currentLevel;
    private List<CityData.DateBean> currentData = new ArrayList<>();
    //每一级选中的项，下标 0 为省
    private final CityData.DateBean[] picked = new CityData.DateBean[MAX_LEVEL];

    private TextView pathView;
    private ArrayAdapter<String> listAdapter;

    public static MultiLevelBottomDialog newInstance() {
        return new MultiLevelBottomDialog();
    }

    public MultiLevelBottomDialog initDialogHeight(int height) {
        this.dialogHeight = height;
        return this;
    }

    public MultiLevelBottomDialog initTopTitle(String title) {
        this.topTitle = title;
        return this;
    }

    public void setListener(OnMultilevelCallBack listener) {
        this.listener = listener;
    }

    public void loadData(List<CityData.DateBean> data, int level) {
        //未选完的一级没有下级数据时，以已选的部分结束
        if (data.isEmpty() && level > 1 && picked[level - 2] != null) {
            finishSelection();
            return;
        }
        currentLevel = level;
        currentData = new ArrayList<>(data);
        for (int i = level - 1; i < MAX_LEVEL; i++) {
            picked[i] = null;
        }
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(getContext());
        titleView.setText(topTitle);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setPadding(padding, padding, padding, padding);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        pathView = new TextView(getContext());
        pathView.setPadding(padding, 0, padding, padding);
        root.addView(pathView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(getContext());
        listAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(currentData.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pathView = null;
        listAdapter = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = dialogHeight > 0 ? dialogHeight : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void pick(CityData.DateBean bean) {
        picked[currentLevel - 1] = bean;
        if (currentLevel >= MAX_LEVEL) {
            finishSelection();
            return;
        }
        //等调用方加载下一级
        currentData = new ArrayList<>();
        refresh();
        if (listener != null) {
            listener.onSelectedCallBack(bean.getCode(), bean.getName(), currentLevel + 1);
        }
    }

    private void finishSelection() {
        String unionCode = "";
        String[] names = new String[MAX_LEVEL];
        for (int i = 0; i < MAX_LEVEL; i++) {
            names[i] = picked[i] == null ? "" : picked[i].getName();
            if (picked[i] != null) {
                unionCode = picked[i].getCode();
            }
        }
        if (listener != null) {
            listener.onFullSelectedCallBack(names[0], names[1], names[2], names[3], unionCode);
        }
        if (isAdded()) {
            dismiss();
        }
    }

    private void refresh() {
        if (listAdapter == null) {
            return;
        }
        List<String> path = new ArrayList<>();
        for (CityData.DateBean bean : picked) {
            if (bean != null) {
                path.add(bean.getName());
            }
        }
        pathView.setText(TextUtils.join(" ", path));
        listAdapter.clear();
        for (CityData.DateBean bean : currentData) {
            listAdapter.add(bean.getName());
        }
        listAdapter.notifyDataSetChanged();
    }
}
