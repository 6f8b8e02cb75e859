// Stand-in for citypicker (com.lljjcoder): the province/city/district picker. Reads the region list from the app asset
// china_city_data1.json (the file the app's own screens read) and shows a Dialog with cancel/confirm over three lists
// (Android's ListView, one a level) in place of the wheels: it starts at the config's names (the first entry of a
// level where a name is not found), a tap on a row chooses it and resets the levels below to their first entry.
// Confirm reports the choice to OnCityItemClickListener.onSelected, cancel reports onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.utils.utils;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    public static final String DATA_ASSET = "china_city_data1.json";

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces = new ArrayList<>();
    private ProvinceBean province;
    private CityBean city;
    private DistrictBean district;
    private Dialog dialog;
    private ListView provinceList, cityList, districtList;

    public void init(Context context) {
        this.context = context;
        List<ProvinceBean> list = null;
        try {
            list = new Gson().fromJson(utils.getJson(context, DATA_ASSET), new TypeToken<ArrayList<ProvinceBean>>() {
            }.getType());
        } catch (RuntimeException ignored) {
            // unreadable data: the picker has no regions
        }
        provinces = list == null ? new ArrayList<>() : list;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        province = find(provinces, config.getDefaultProvinceName());
        city = find(province == null ? null : province.getCityList(), config.getDefaultCityName());
        district = find(districts(), config.getDefaultDistrict());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> confirm());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout levels = new LinearLayout(context);
        provinceList = level(levels, position -> {
            province = provinces.get(position);
            city = find(province.getCityList(), null);
            district = find(districts(), null);
        });
        // The city level is built for every wheel type, PRO included, whereas citypicker shows
        // only the province wheel for PRO.
        cityList = level(levels, position -> {
            city = province.getCityList().get(position);
            district = find(districts(), null);
        });
        if (config.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS) {
            districtList = level(levels, position -> district = districts().get(position));
        }
        root.addView(levels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (240 * context.getResources().getDisplayMetrics().density)));
        showLevels();
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.show();
    }

    private interface Choice {
        void chosen(int position);
    }

    private ListView level(LinearLayout parent, Choice choice) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener((adapterView, view, position, id) -> {
            choice.chosen(position);
            showLevels();
        });
        parent.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private void showLevels() {
        show(provinceList, provinces, province);
        show(cityList, province == null ? null : province.getCityList(), city);
        if (districtList != null) {
            show(districtList, districts(), district);
        }
    }

    private <T> void show(ListView list, List<T> items, T chosen) {
        List<T> shown = items == null ? new ArrayList<>() : items;
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, shown));
        if (chosen != null) {
            list.setItemChecked(shown.indexOf(chosen), true);
        }
    }

    private List<DistrictBean> districts() {
        return city == null || config.getWheelType() != CityConfig.WheelType.PRO_CITY_DIS ? null : city.getCityList();
    }

    private void confirm() {
        dismiss();
        if (listener != null && province != null && city != null) {
            listener.onSelected(province, city, district);
        }
    }

    private void cancel() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static <T> T find(List<T> list, String name) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (T item : list) {
            if (item != null && String.valueOf(item).equals(name)) {
                return item;
            }
        }
        return list.get(0);
    }
}
