// Stand-in for citypicker (com.lljjcoder): the province/city/district picker. Reads the region list from the app asset china_city_data1.json (the
// file the app's own screens read), shows a Dialog with cancel/confirm, starts at the config's names, and select(...)
// stands in for turning the wheels. confirm() reports the selection, cancel() reports onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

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

    public List<ProvinceBean> getProvinces() {
        return provinces;
    }

    public void showCityPicker() {
        select(config.getDefaultProvinceName(), config.getDefaultCityName(), config.getDefaultDistrict());
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> confirm());
        bar.addView(cancel);
        bar.addView(ok);
        dialog = new Dialog(context);
        dialog.setContentView(bar);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Selects by name; a name not found falls back to the first entry of its level. */
    public void select(String provinceName, String cityName, String districtName) {
        province = find(provinces, provinceName);
        List<CityBean> cities = province == null ? null : province.getCityList();
        city = find(cities, cityName);
        List<DistrictBean> districts = city == null ? null : city.getCityList();
        district = config.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS ? find(districts, districtName) : null;
    }

    public void confirm() {
        dismiss();
        if (listener != null && province != null && city != null) {
            listener.onSelected(province, city, district);
        }
    }

    public void cancel() {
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
