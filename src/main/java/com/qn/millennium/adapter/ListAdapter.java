/*
 * Adapts a list of HeadBean entries to ListView rows showing an icon, a name and a checkbox. On
 * construction, setData copies each entry's id, name and icon into a parallel list of maps and
 * records a checked flag per integer id in checkedMap. getView reads the entry and its map at the
 * same position and takes the checkbox state from checkedMap. getFirstLetterPosition supports
 * jumping to the first entry whose letter matches a given one.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qn.millennium.R;
import com.qn.millennium.bean.HeadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListAdapter extends BaseAdapter {

    private List<HeadBean> list = new ArrayList<HeadBean>();
    /**
     * Keyed by the entry id parsed as an integer. Duplicate ids share one flag, and the last put
     * wins.
     */
    public Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
    private ArrayList<HeadBean> selectedUserList = new ArrayList<HeadBean>();
    private ArrayList<HashMap<String, Object>> data;  // HeadBean对象转成的map集合
    private Context context;

    public ListAdapter(Context context, List<HeadBean> lists) {
        this.context = context;
        list = lists;
        setData();
    }




    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }


    public ArrayList<HashMap<String, Object>> getData() {
        return data;
    }

    /**
     * 初始化阶段执行 确定哪些item被选中
     */
    public void setData() {
        this.data = queryContact();
        for (HashMap<String, Object> map : data) {
            if (isContains(map)) {
                // The id is turned into a string and then parsed, so a non-numeric id throws
                // NumberFormatException during construction.
                checkedMap.put(Integer.parseInt(map.get("id") + ""), true);
            } else {
                checkedMap.put(Integer.parseInt(map.get("id") + ""), false);
            }
        }
    }

    /**
     * 判断map是否在selectedUserList存在
     */
    public boolean isContains(HashMap<String, Object> map) {
        for (HeadBean headBean : selectedUserList) {
            // Ids are compared as strings, so the map value is converted with toString before the
            // equals check.
            if (headBean.getId().equals(map.get("id").toString())) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<HashMap<String, Object>> queryContact() {
        ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        for (int i =0 ;i<list.size();i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", list.get(i).getId());
            map.put("name",list.get(i).getName());
            map.put("touxiang", list.get(i).getIcon());
            data.add(map);
        }
        return data;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HeadBean getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Position doubles as the id, which matches the fact that this adapter does not override
        // hasStableIds.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        HashMap<String, Object> map = data.get(position);
        final HeadBean mail = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            // The layout is inflated without a parent, so layout parameters on the row's root are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imgMail.setImageDrawable(getImage(mail.getIcon()));
        holder.tvName.setText(mail.getName());
        // Relies on data and list having the same order and on every id having an entry in
        // checkedMap. A missing key unboxes null and throws.
        holder.checkBox.setChecked(checkedMap.get(Integer.parseInt(map.get("id")+"")));
        return convertView;
    }

    /**
     * Compares only the first character of letter with the first character of each entry's
     * getLetter. For example, with letters A, A, B and letter "B", it returns 2. It returns -1 if
     * nothing matches, and an empty string throws.
     */
    public int getFirstLetterPosition(String letter) {
        int len = list.size();
        for(int i = 0; i < len; i++) {
            // 应返回首字母和传入的letter在ASCII表中的值相同的那个列表项
            char firstLetter = letter.charAt(0);
            char itemLetter = list.get(i).getLetter().charAt(0);
            if(firstLetter == itemLetter) {
                return i;
            }
        }

        return -1;
    }

    class ViewHolder {
        @BindView(R.id.mailTitle)
        TextView mailTitle;
        @BindView(R.id.mailNumber)
        TextView mailNumber;
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.imgMail)
        ImageView imgMail;
        @BindView(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Only icon values 0 to 4 are accepted, and each returns the same drawable. Any other value
     * throws, so a bad icon breaks getView for that row.
     */
    private Drawable getImage(int index) {
        switch (index) {
            case 0:
                return context.getResources().getDrawable(R.mipmap.head_sculpture);
            case 1:
                return context.getResources().getDrawable(R.mipmap.head_sculpture);
            case 2:
                return context.getResources().getDrawable(R.mipmap.head_sculpture);
            case 3:
                return context.getResources().getDrawable(R.mipmap.head_sculpture);
            case 4:
               return  context.getResources().getDrawable(R.mipmap.head_sculpture);
            default:
                throw new IllegalArgumentException("错误的图片索引！");
        }
    }
}
