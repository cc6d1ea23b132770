/*
 * Feeds rows to JDAdverView from a list of ObjectBean items. getCount and getItem read the list.
 * getView inflates a blank row, and setItem then fills it with the driver phone and amount and
 * picks a text color from the isme flag.
 */
package com.velnotor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnotor.R;
import com.velnotor.model.HomeMoudel;
import com.velnotor.view.JDAdverView;

import java.util.List;

/**
 * JDAdverView 的适配器
 */
public class JDViewAdapter {

    private List<HomeMoudel.ObjectBean> mDatas;
    private Context mContext;

    /**
     *
     * @param datas 数据源
     */
    public JDViewAdapter(List<HomeMoudel.ObjectBean> datas, Context mContext) {
        // The list is stored before the check, but construction fails on null or empty data, so a
        // built adapter always has at least one item.
        this.mDatas = datas;

        this.mContext = mContext;
        if (datas == null || datas.isEmpty()) {
            throw new RuntimeException("nothing to show");
        }
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public HomeMoudel.ObjectBean getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 返回每一个view item的view对象
     */
    public View getView(JDAdverView parent) {
        // Inflated with no parent, so the caller must attach the row itself; each call builds a
        // new view and nothing is reused.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_jdview,null);
        return convertView;
    }

    /**
     * 设置子视图数据
     */
    public void setItem(final View convertView, final HomeMoudel.ObjectBean bean) {
        TextView tvContent = convertView.findViewById(R.id.jdview_content);
        // Text is only written when a phone is present, so a reused view keeps whatever text it
        // already had.
        if (bean.getDriverPhone()!=null){
            tvContent.setText(bean.getDriverPhone() + " "+bean.getDrivingMoney()+"元");
        }
        // An isme of exactly 1 gets the c_FF5252 color; every other value gets text3333.
        if (bean.getIsme() == 1) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.c_FF5252));
        } else{
            tvContent.setTextColor(mContext.getResources().getColor(R.color.text3333));
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
